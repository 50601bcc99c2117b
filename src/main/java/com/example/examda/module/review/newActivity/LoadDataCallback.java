/*
 * Request callback that saves a comment for the current course through StudyApi. A loading dialog
 * is created at start and dismissed at finish, and the server message is shown as a toast on
 * success or failure.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class LoadDataCallback extends RequestCallback {

    final NR10_CourseDetailsActivity activity;
    private final String tab;

    LoadDataCallback(NR10_CourseDetailsActivity nr10_coursedetailsactivity, String s) {
        super();
        activity = nr10_coursedetailsactivity;
        tab = s;
    }

    public void onStart() {
        activity.shareDialog = new LoadingDialog(activity.activity, R.string.pdf_data_tips, false);
    }

    public void onFinish() {
        activity.shareDialog.dismiss();
    }

    public void onFailure(Message message) {
        ToastUtil.show(activity.activity, (String) message.obj);
    }

    public void onSuccess(Message message) {
        // Page 2 is the evaluation tab in TabClickListener's mapping. When it is showing, the
        // pager moves to page 1 before the embedded activity kept under the fixed id is destroyed.
        if (activity.pager.getCurrentItem() == 2) {
            activity.pager.setCurrentItem(1);
        }
        activity.getLocalActivityManager().destroyActivity("2131363362", true);
        ToastUtil.show(activity.activity, (String) message.obj);
    }

    public Message request() {
        String courseInfo[] = activity.getCourseInfo(activity.url);
        // Type 1 courses take the course id from slot 1 of the parsed URL info; other types use
        // courseId.
        return (new StudyApi()).saveComment(activity.activity, activity.courseType != 1 ? activity.courseId : courseInfo[1], tab, courseInfo[2], courseInfo[10]);
    }
}
