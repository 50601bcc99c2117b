/*
 * Fills the exam point detail screen with two chained requests, chosen by the activity loader's
 * type. Type 1 fetches the study history for sourceId and fills the count and status views. It
 * then starts type 2 through the same loader and dataListener. Type 2 fetches the knowledge
 * content for classId and sourceId and passes it to loadContent. Here c shows the progress only
 * for type 1, and only the type 2 branch of b hides it. Every error override shows a status
 * message with dataListener and true as its action.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ProgressInfo2;

/**
 * 智能巩固-考点解析
 */
class ExamPointCallback extends com.ruking.library.core.task.RequestCallback {

    final VA06_ExamPointDetailActivity activity;

    ExamPointCallback(VA06_ExamPointDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c() {
        if (activity.loader.getLoadType() == 1) {
            activity.showProgress();
        }
    }

    @Override
    public Message a() {
        Message msg = null;
        // Any load type other than 1 or 2 returns a null message.
        switch (activity.loader.getLoadType()) {
            case 1:
                msg = new ExamApi().fetchStudyHistory(activity.activity, activity.sourceId);
                break;
            case 2:
                msg = new ExamApi().fetchKnowledge(activity.activity, activity.classId, activity.sourceId);
                break;
        }

        return msg;
    }

    @Override
    public void b(Message msg) {
        switch (activity.loader.getLoadType()) {

            case 1:
                // Only code 10006 shows the history; any other code skips it and goes straight
                // to step 2, which hides the progress.
                if (msg.arg2 == 10006) {
                    ProgressInfo2 info = (ProgressInfo2) msg.obj;
                    // For example, didCount 3 and vipCount 20 read "3/20题"; both numbers come from
                    // the activity, not from the returned info.
                    activity.vipCountView.setText(activity.didCount + "/" + activity.vipCount + "题");
                    activity.didCountView.setText("已学" + info.getCorrect() + "次");
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_normal);
                    String remark = info.getRemark();
                    int colorResId = activity.getResources().getColor(R.color.name_gray);
                    String str = activity.getString(R.string.ding_msg_state_normal);
                    // A null remark keeps the normal icon, gray color and normal text. With a
                    // remark present, the activity's learningStatus chooses: 0 gives good in blue,
                    // 2 gives weak in red, and any other value gives normal.
                    if (remark != null) {
                        if (activity.learningStatus == 0) {
                            drawable = activity.getResources().getDrawable(R.drawable.ic_good);
                            colorResId = activity.getResources().getColor(R.color.name_blue);
                            str = activity.getString(R.string.ding_msg_state_good);
                        } else if (activity.learningStatus == 2) {
                            drawable = activity.getResources().getDrawable(R.drawable.ic_weak);
                            colorResId = activity.getResources().getColor(R.color.name_red);
                            str = activity.getString(R.string.ding_msg_state_weak);
                        } else {
                            drawable = activity.getResources().getDrawable(R.drawable.ic_normal);
                            colorResId = activity.getResources().getColor(R.color.name_gray);
                            str = activity.getString(R.string.ding_msg_state_normal);
                        }
                    }
                    activity.statusView.setTextColor(colorResId);
                    activity.statusView.setText(str);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first, or the icon would not appear.
                    drawable.setBounds(0, 0, drawable
                            .getMinimumWidth(), drawable.getMinimumHeight());
                    activity.statusView.setCompoundDrawables(drawable, null, null, null);

                    // Starting type 2 here chains the knowledge request after the history has been
                    // shown.
                    activity.loader.load(2, activity.dataListener);
                } else {
                    activity.loader.load(2, activity.dataListener);
                }
                break;
            case 2:
                // The progress is hidden before the code check, so it also goes away when the code
                // is not 10006. In that case loadContent is skipped and the content area stays as
                // it was.
                activity.hideProgress();
                if (msg.arg2 == 10006) {
                    activity.loadContent(msg.obj.toString());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void d(Message msg) {
        // Uses the same no-network icon and text as e.
        activity.showStatusMessageWithAction(R.drawable.ic_nofile, activity.getString(R.string.ding_msg_no_network), activity.dataListener, true);
    }

    @Override
    public void e(Message msg) {
        activity.showStatusMessageWithAction(R.drawable.ic_nofile, activity.getString(R.string.ding_msg_no_network), activity.dataListener, true);

    }

    @Override
    public void f(Message msg) {
        // A timeout uses the offline icon and the timeout text instead.
        activity.showStatusMessageWithAction(R.drawable.ic_offline, activity.getString(R.string.ding_msg_network_timeout), activity.dataListener, true);
    }

    @Override
    public void a(Message msg) {
        // Uses the no-answer icon with the empty-question text.
        activity.showStatusMessageWithAction(R.drawable.ic_noanswer, activity.getString(R.string.ding_msg_quest_empty), activity.dataListener, true);
    }
}
