/*
 * Request callback for NR11_ScreenActivity that fetches the class's editions via
 * MyClassApi.getEdition with the intent's myclassid. A non-empty list goes straight into the
 * activity's ScreenListAdapter; an empty list shows a status message instead. Failures show a
 * status screen whose action runs the activity's callback, and one failure code also prompts a
 * login dialog.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class ScreenHandler extends RequestCallback {
    final NR11_ScreenActivity screenActivity;
    ScreenHandler(NR11_ScreenActivity screenActivity){
        this.screenActivity = screenActivity;
    }

    @Override
    public void onStart() {
        screenActivity.showProgress();
    }

    @Override
    public Message request() {
        return (new MyClassApi()).getEdition(screenActivity.activity, screenActivity.getIntent().getStringExtra("myclassid"));
    }

    @Override
    public void onSuccess(Message message) {
        List list = (List)message.obj;
        // An empty result shows a status message and leaves the adapter's current groups in place.
        if (list.size() <= 0) {
            screenActivity.showStatusMessage(Integer.valueOf(2130837562), screenActivity.getString(2131165241));
        } else {
            screenActivity.hideProgress();
            screenActivity.adapter.setGroups(list);
        }
    }

    @Override
    public void onError(Message message) {
        screenActivity.showStatusMessageWithAction(Integer.valueOf(2130837587), screenActivity.getString(2131165233), screenActivity.callback, true);
    }

    @Override
    public void onException(Message message) {
        screenActivity.showStatusMessageWithAction(Integer.valueOf(2130837587), screenActivity.getString(2131165233), screenActivity.callback, true);
    }

    @Override
    public void onNetworkError(Message message) {
        screenActivity.showStatusMessageWithAction(Integer.valueOf(2130837584), screenActivity.getString(2131165232), screenActivity.callback, true);
    }

    @Override
    public void onFailure(Message message) {
        // Unlike the other failure paths, this status screen appears only when the loader is on
        // page 1; the arg2 check below runs whatever the page and uses message.obj as the dialog
        // text.
        if (screenActivity.loader.getPage() == 1)
            screenActivity.showStatusMessageWithAction(Integer.valueOf(2130837531), screenActivity.getString(2131165234), screenActivity.callback, true);
        // 10001 asks the user to log in again.
        if (message.arg2 == 10001)
            ConfirmDialog2.show(screenActivity.activity, 2131165226, (String)message.obj, 2131165319, new LoginClickListener(this));
    }
}
