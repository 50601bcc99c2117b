/*
 * Drives C04_Html's progress bar from the web view's loading progress. Below 100 the bar is shown
 * if hidden and set to the new value. At 100 it is filled, given its out animation and hidden.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.examda.R;

class HtmlProgressChromeClient extends WebChromeClient {

    private Animation hideAnimation;
    final C04_Html activity;
    
    HtmlProgressChromeClient(C04_Html activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The maximum is set to 100 on every call, so progress values map directly to percent.
        activity.progressBar.setMax(100);
        if (newProgress < 100) {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        } else {
            activity.progressBar.setProgress(100);
            hideAnimation = AnimationUtils.loadAnimation(activity.mContext, R.anim.progressbar_bottom_out);
            activity.progressBar.startAnimation(hideAnimation);
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    // 获取Web页中的标题
    public void onReceivedTitle(WebView view, String title) {
        // Only delegates; the page title is not used here.
        super.onReceivedTitle(view, title);
    }
}
