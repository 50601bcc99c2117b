/*
 * Request callback that loads one course for the details activity and decides what the screen
 * shows. While the request runs, the activity shows progress and is locked to portrait. On success
 * the result is stored in courseData and checked for content before the views are built. Every
 * failure or empty result shows a status message with the activity's retry callback and stops the
 * video player.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.module.review.model.PackageGroup;
import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;

class CourseDetailsCallback extends RequestCallback {

    final NR10_CourseDetailsActivity activity;

    CourseDetailsCallback(NR10_CourseDetailsActivity courseDetailsActivity) {
        super();
        activity = courseDetailsActivity;
    }

    public void onStart() {
        activity.showProgress();
        activity.setRequestedOrientation(1);
    }

    /**
     * courseType 1 asks the free endpoint with courseId and myClassId. Any other type asks the
     * detail endpoint, which also takes teacherId.
     */
    public Message request() {
        if (activity.courseType == 1) {
            return (new MyClassApi()).getFree(activity.activity, activity.courseId, activity.myClassId);
        } else {
            return (new MyClassApi()).getDetail(activity.activity, activity.courseId, activity.myClassId, activity.teacherId);
        }
    }

    public void onSuccess(Message message) {
        activity.courseData = message.obj;
        // The result type follows courseType: type 1 holds a PackageGroup, and types 0 and 3 hold
        // a MyClassInfo. With no children or no details, the screen stays on a no-data message.
        // Other types skip both checks.
        if (activity.courseType == 1 && ((PackageGroup) activity.courseData).getChildren().size() <= 0) {
            activity.showStatusMessage(Integer.valueOf(R.drawable.func_nodatas1), activity.getString(R.string.coursedetails_no_hyrule));
            stopPlayer();
            return;
        }
        if ((activity.courseType == 0 || activity.courseType == 3) && ((MyClassInfo) activity.courseData).getDetails().size() <= 0) {
            activity.showStatusMessage(Integer.valueOf(R.drawable.func_nodatas1), activity.getString(R.string.coursedetails_no_hyrule));
            stopPlayer();
            return;
        }
        // Orientation 4 is the sensor mode. It undoes the portrait lock from onStart, but only
        // once content exists.
        activity.setRequestedOrientation(4);
        activity.hideProgress();
        // Type 1 goes to refresh, type 3 goes to reload, and every other type goes to setupViews.
        if (activity.courseType == 1) {
            activity.refresh();
            return;
        }
        if (activity.courseType == 3) {
            activity.reload();
            return;
        } else {
            activity.setupViews();
            return;
        }
    }

    public void onNoData(Message message) {
        activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_no_datas), activity.getString(R.string.old_loadnodata), activity.callback, true);
        stopPlayer();
    }

    public void onEmpty(Message message) {
        activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_no_datas), activity.getString(R.string.old_loadnodata), activity.callback, true);
        stopPlayer();
    }

    public void onNetworkError(Message message) {
        activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_network_not_avaliable), activity.getString(R.string.old_loaderror), activity.callback, true);
        stopPlayer();
    }

    public void onFailure(Message message) {
        activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_nodatas1), (String) message.obj, activity.callback, true);
        stopPlayer();
    }

    private void stopPlayer() {
        activity.videoPlayer.stopPlayback();
    }
}
