/*
 * Click handler for an action in a comment's popup on the evaluation screen. It closes the popup
 * and, for a comment not yet liked, either sends a praise request or opens the reply dialog,
 * depending on the text of the praise button in the given row. Users without a profile are sent to
 * login instead.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.view.animation.AnimationButton;

class EvalReplyClickListener implements View.OnClickListener {

    final NQ24_QuestEvaluationActivity activity;

    private final PopupWindow popupWindow;
    private final ViewGroup group;
    private final String content;

    EvalReplyClickListener(final NQ24_QuestEvaluationActivity activity, final PopupWindow popupWindow, final ViewGroup group, final String content) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.group = group;
        this.content = content;
    }

    @Override
    public void onClick(final View view) {
        // The popup is dismissed first, so it closes in every branch, including the already-liked
        // one.
        popupWindow.dismiss();
        // getIsDigg is compared with the string "true"; a null value would throw a
        // NullPointerException here.
        if (activity.items.get(activity.selectedPosition).getIsDigg().equals("true")) {
            //已经点过不让再点
        } else {
            if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
                // A praise is sent only when the row's praise button shows that string resource;
                // any other label opens the reply dialog.
                if (((AnimationButton) group.findViewById(R.id.log10_praise)).getText().equals(activity.getString(2131165679))) {
                    // 4: praise
                    activity.loader.load(4, activity.loadCallback);
                } else {
                    // The comment text is passed as the "content" extra, and this dialog uses
                    // request code 1, while EvalAnswerClickListener uses 0.
                    final Intent intent1 = new Intent(activity.activity, NQ26_DialogActivity.class);
                    intent1.putExtra("content", content);
                    activity.startActivityForResult(intent1, 1);
                }
            } else {
                activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
            }
        }
    }
}
