/*
 * Request callback that loads the banner list for the current course into the question-bank
 * activity. onStart marks the activity as loaded, doInBackground fetches the advertisement list,
 * and onComplete replaces the activity's banner items and shows or hides the banner pager. The
 * activity's fields are shared state, so they must be set up before the request runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import java.util.List;

import com.example.examda.api.AccountApi;
import com.ruking.library.core.task.RequestCallback;

class QuestionDbHandler extends RequestCallback {

    QuestionDbHandler(NQ01_NewQuestionDbActivity nQ01NewQuestionDbActivity) {
        this.activity = nQ01NewQuestionDbActivity;
    }

    final NQ01_NewQuestionDbActivity activity;

    @Override
    public void onStart() {
        activity.loaded = true;
    }

    @Override
    public void onProgress(Message msg) {
    }

    @Override
    public void onComplete(Message msg) {
        // Clearing first means a second load replaces the banners instead of appending duplicates;
        // msg.obj must be the List returned by the request.
        activity.bannerItems.clear();
        activity.bannerItems.addAll((List) msg.obj);
        // Banner pages are loaded only for a non-empty list, but both branches refresh the views.
        if(activity.bannerItems.size()>0){
            activity.bannerPager.setVisibility(View.VISIBLE);
            activity.loadBanners();
            activity.refreshViews();
        }else{
            activity.bannerPager.setVisibility(View.GONE);
            activity.refreshViews();
        }
    }

    @Override
    public Message doInBackground() {
        AccountApi api = new AccountApi();
        // Requires a current course; its id and the fixed argument 1 are passed to the
        // advertisement request.
        return api.getAdvertisementList(activity.mContext, activity.appManager.getCurrentCourse(activity.mContext).getId(), 1);
    }
}
