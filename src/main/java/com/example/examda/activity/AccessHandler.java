/*
 * Runs the startup check for the access screen. runTask asks AccountApi to check for an app
 * update. Whatever the result, onSuccess hands off to onFailure and onFailure hands off to
 * onComplete, so both outcomes follow the same navigation path. onComplete picks the next screen
 * from stored preferences and course state, then closes the access screen.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;

class AccessHandler extends RequestCallback {
    final E01_AccessActivity activity;
    AccessHandler(E01_AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Message msg) {
        onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        onComplete(msg);
    }

    @Override
    public void onComplete(Message msg) {
        Intent intent;
        // The checks run in this order, so a changed version shows the web welcome even when the
        // course or the study info is also missing.
        if (AppPreferences.getInstance(activity.activity).isVersionChanged()) {
            intent = new Intent(activity.activity, E08_WebWelcomeActivity.class);
        } else if (activity.appManager.isCurrentCourseEmpty(activity.activity)) {
            intent = new Intent(activity.activity, E10_SelectClustersActivity.class);
            intent.putExtra("type", 0);
        } else if (activity.appManager.isStudyInfoEmpty(activity.activity)) {
            intent = new Intent(activity.activity, E11_SelectCityActivity.class);
            intent.putExtra("type", 0);
        } else {
            intent = new Intent(activity.activity, E03_HomeActivity.class);
        }
        activity.startActivity(intent);
        // Finishing after the launch takes the access screen off the back stack, so back from the
        // next screen does not return here.
        activity.finish();
    }

    @Override
    public Message runTask() {
        new AccountApi().checkAppUpdate(activity.activity);
        // The Message carries no data, and onComplete never reads its argument.
        return new Message();
    }

    @Override
    public void prepare() {
        AppPathProvider paths = new AppPathProvider();
        boolean configured = paths.isConfigured(activity.activity);
        // If the path provider reports no configuration, the calling thread waits one second
        // before the task goes on. An interrupt only ends the wait early.
        if (!configured) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
