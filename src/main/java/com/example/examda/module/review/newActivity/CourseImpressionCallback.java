/*
 * Request callback behind the course impression screen, where the activity's loader type picks the
 * job: 1 loads the comment labels, 2 votes for one label and 3 adds a new label. request calls the
 * matching NewsApi method with ids taken from the launch intent. onSuccess updates the two label
 * lists and redraws their flow layouts. It reads state that the click listeners set before
 * starting the loader: the list and position to vote on, the selected name and the list a new
 * label goes to.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.Discussion;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.Collection;
import java.util.Map;

class CourseImpressionCallback extends RequestCallback {

    final NR09_CourseImpressionActivity activity;

    CourseImpressionCallback(NR09_CourseImpressionActivity course_impression_activity) {
        super();
        activity = course_impression_activity;
    }

    /**
     * For type 1, each failure callback shows a full-screen status with a retry action. For other
     * types, the calls fall through onEmpty, onNetworkError and onFailure in turn, so a vote that
     * returns no data ends as a toast of the message text.
     */
    public void onNoData(Message message) {
        if (activity.loader.getType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_no_datas), activity.getString(R.string.old_loadnodata), activity.dataListener, true);
        } else {
            onEmpty(message);
        }
    }

    public void onEmpty(Message message) {
        if (activity.loader.getType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_no_datas), activity.getString(R.string.old_loadnodata), activity.dataListener, true);
        } else {
            onNetworkError(message);
        }
    }

    public void onNetworkError(Message message) {
        if (activity.loader.getType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_network_not_avaliable), activity.getString(R.string.old_loaderror), activity.dataListener, true);
        } else {
            onFailure(message);
        }
    }

    public void onFailure(Message message) {
        if (activity.loader.getType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.func_bad_network), activity.getString(R.string.old_errorretry), activity.dataListener, true);
        } else {
            ToastUtil.show(activity.activity, (String) message.obj);
        }
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Message message) {
        // A null message or a loader type above 3 changes nothing.
        if (message != null && activity.loader.getType() <= 3) {
            if (activity.loader.getType() == 1) {
                // The result map carries the course labels under "course" and the teacher labels
                // under "teacher". They are appended to the existing lists rather than replacing
                // them.
                Map map = (Map) message.obj;
                activity.firstItems.addAll((Collection) map.get("course"));
                activity.secondItems.addAll((Collection) map.get("teacher"));
                activity.hideProgress();
                activity.fillFlowLayout(activity.firstItems, activity.firstFlowLayout, 1);
                activity.fillFlowLayout(activity.secondItems, activity.secondFlowLayout, 2);
                return;
            }
            if (activity.loader.getType() == 2) {
                // unusedCountA names the list (1 for the first, 2 for the second) and unusedCountB
                // the index. The vote is recorded locally by marking the label voted and adding
                // one to its count, so a count of 4 becomes 5. Other values of unusedCountA change
                // nothing.
                if (activity.unusedCountA == 1) {
                    ((Discussion) activity.firstItems.get(activity.unusedCountB)).setVoted(true);
                    ((Discussion) activity.firstItems.get(activity.unusedCountB)).setVoteCount(1 + ((Discussion) activity.firstItems.get(activity.unusedCountB)).getVoteCount());
                    activity.fillFlowLayout(activity.firstItems, activity.firstFlowLayout, 1);
                    return;
                } else if (activity.unusedCountA == 2) {
                    ((Discussion) activity.secondItems.get(activity.unusedCountB)).setVoted(true);
                    ((Discussion) activity.secondItems.get(activity.unusedCountB)).setVoteCount(1 + ((Discussion) activity.secondItems.get(activity.unusedCountB)).getVoteCount());
                    activity.fillFlowLayout(activity.secondItems, activity.secondFlowLayout, 2);
                    return;
                }
            } else if (activity.loader.getType() == 3) {
                Discussion discussion = (Discussion) message.obj;
                // A new label goes to the first list only when selectedListIndex is 1. Any other
                // value sends it to the second list.
                if (activity.selectedListIndex == 1) {
                    activity.firstItems.add(discussion);
                    activity.fillFlowLayout(activity.firstItems, activity.firstFlowLayout, 1);
                    return;
                } else {
                    activity.secondItems.add(discussion);
                    activity.fillFlowLayout(activity.secondItems, activity.secondFlowLayout, 2);
                    return;
                }
            }
        }
    }

    public void onStart() {
        // Progress is shown only for the first load, so the lists stay visible during votes and
        // additions.
        if (activity.loader.getType() == 1) {
            activity.showProgress();
        }
    }

    public void onFinish() {
    }

    public Message request() {
        if (activity.loader.getType() == 1) {
            return (new NewsApi()).loadCommentLabels(activity.activity, activity.getIntent().getStringExtra("myclassid"), activity.getIntent().getStringExtra("teacherid"));
        }
        if (activity.loader.getType() == 2) {
            return (new NewsApi()).updateReviewCount(activity.activity, activity.getIntent().getStringExtra("myclassid"), activity.selectedName);
        }
        if (activity.loader.getType() == 3) {
            return (new NewsApi()).addCommentLabels(activity.activity, activity.getIntent().getStringExtra("dcourseid"), activity.editTextResult, activity.selectedName);
        } else {
            // Unknown loader types send no request.
            return null;
        }
    }
}
