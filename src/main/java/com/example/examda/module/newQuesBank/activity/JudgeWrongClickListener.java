/*
 * Handles a tap on the wrong mark of one judgement question. It toggles "0" for questionId in the
 * activity's answerMap and resets the right mark beside it. While an answer remains, it saves the
 * answer when a network is up, broadcasts it, queues a message for answerHandler and checks for
 * the last page.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.QuesType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;

class JudgeWrongClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String questionId;
    private final ImageView markIcon;
    private final String answerKey;

    JudgeWrongClickListener(final NQ09_NewExamActivity activity_, final String questionId_, final ImageView markIcon_, final String answerKey_) {
        this.activity = activity_;
        this.questionId = questionId_;
        this.markIcon = markIcon_;
        this.answerKey = answerKey_;
    }

    @Override
    public void onClick(final View view) {
        if (!activity.isLocked) {
            // There are three cases: no entry stores "0"; an entry of "0" is removed, so a second
            // tap deselects; any other value, such as "1", is replaced by "0".
            if (!activity.answerMap.containsKey(this.questionId)) {
                activity.answerMap.put(this.questionId, "0");
                this.markIcon.setImageResource(activity.wrongSelected.resourceId);
            } else if (activity.answerMap.get(this.questionId).equals("0")) {
                this.markIcon.setImageResource(activity.wrongUnselected.resourceId);
                activity.answerMap.remove(this.questionId);
            } else {
                activity.answerMap.put(this.questionId, "0");
                this.markIcon.setImageResource(activity.wrongSelected.resourceId);
            }
            ((ImageView) ((View) view.getParent()).findViewById(R.id.radio_button_true)).setImageResource(activity.rightUnselected.resourceId); // 正确 beside it is not chosen
            // After a deselect the key is gone, so nothing is saved, broadcast or posted.
            if (activity.answerMap.containsKey(this.questionId)) {
                // Without Wi-Fi or mobile data only the save is skipped; the broadcast and the
                // message below still go out.
                if (ConnectionUtils.isWifiConnected(activity.activity)
                        || ConnectionUtils.isMobileConnected(activity.activity)) {
                    activity.saveAnswer(this.questionId, "0", QuesType.JUDGEMENTQUES.code);
                }
                // isLocked is read again here, after saveAnswer has run.
                if (!activity.isLocked) {
                    activity.sendBroadcast("0", this.questionId);
                    final Message message = Message.obtain(activity.answerHandler);
                    message.what = 1;
                    // obj joins the choice and answerKey, e.g. key "A3" gives "0_A3", and
                    // answerHandler receives it 500 ms later with what 1.
                    message.obj = "0_" + this.answerKey;
                    activity.answerHandler.sendMessageDelayed(message, 500L);
                    activity.checkLastPage();
                }
            }
        }
    }
}
