/*
 * Drives C22_ExamCheck's progress bar from the WebView's load progress. Below 100 the bar is shown
 * and updated; at 100 it is filled, faded and hidden.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.examda.R;

class WebProgressClient extends WebChromeClient {
	private Animation animation;

	final C22_ExamCheck owner;

	WebProgressClient(C22_ExamCheck owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The max is reset to 100 on every call, so the WebView's percentage maps straight onto
		// the bar.
		owner.progressBar.setMax(100);
		// For example, 40 makes the bar visible at 40, and only 100 takes the finishing branch.
		if (newProgress < 100) {
			if (owner.progressBar.getVisibility() == View.GONE) {
				owner.progressBar.setVisibility(View.VISIBLE);
			}
			owner.progressBar.setProgress(newProgress);
		} else {
			owner.progressBar.setProgress(100);
			animation = AnimationUtils.loadAnimation(owner.activity,
					R.anim.fade);
			owner.progressBar.startAnimation(animation);
			// GONE is set right after the fade starts.
			owner.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
