/*
 * Request callback that loads a class's content for NR12_CourseIntroductionActivity: onStart
 * prepares the page, request calls MyClassApi.getContent with the intent's myclassid and courseId,
 * and onSuccess passes the returned ClassDetail to bindCourse. Each failure path shows a status
 * screen with a retry action through the activity's handler, but only when the loader is on page
 * 1; on later pages these callbacks do nothing.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.model.ClassDetail;
import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;

class IntroHandler extends RequestCallback {
    final NR12_CourseIntroductionActivity introActivity;

    IntroHandler(NR12_CourseIntroductionActivity introActivity){
        this.introActivity = introActivity;
    }

    @Override
    public void onStart() {
        introActivity.loadMyClassPage();
        // Progress is shown for the first page only, matching the failure callbacks, which also
        // act only there.
        if (introActivity.loader.getPage() == 1)
            introActivity.showProgress();
    }

    @Override
    public Message request() {
        return (new MyClassApi()).getContent(introActivity.activity, introActivity.getIntent().getStringExtra("myclassid"), introActivity.getIntent().getStringExtra("courseId"));
    }

    @Override
    public void onSuccess(Message message) {
        introActivity.hideProgress();
        // message.obj must be a ClassDetail; any other object fails this cast.
        introActivity.bindCourse((ClassDetail)message.obj);
    }

    @Override
    public void onError(Message message) {
        if (introActivity.loader.getPage() == 1)
            introActivity.showStatusMessageWithAction(Integer.valueOf(2130837587), introActivity.getString(2131165233), introActivity.handler, true);
    }

    @Override
    public void onException(Message message) {
        if (introActivity.loader.getPage() == 1)
            introActivity.showStatusMessageWithAction(Integer.valueOf(2130837587), introActivity.getString(2131165233), introActivity.handler, true);
    }

    @Override
    public void onNetworkError(Message message) {
        if (introActivity.loader.getPage() == 1)
            introActivity.showStatusMessageWithAction(Integer.valueOf(2130837584), introActivity.getString(2131165232), introActivity.handler, true);
    }

    @Override
    public void onFailure(Message message) {
        if (introActivity.loader.getPage() == 1)
            introActivity.showStatusMessageWithAction(Integer.valueOf(2130837531), introActivity.getString(2131165234), introActivity.handler, true);
    }
}
