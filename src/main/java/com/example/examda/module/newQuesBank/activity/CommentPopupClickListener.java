/*
 * Handles a tap inside a popup for the comment at the screen's stored commentIndex. It closes the
 * popup and copies that comment's nick name and id into the screen's selection fields. A user
 * without a profile goes to the login screen. Otherwise a button labelled with the comment string
 * opens NQ26_DialogActivity for a result with request code 0, and any other label runs request
 * code 6 through the screen's loader.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.view.animation.AnimationButton;

class CommentPopupClickListener implements View.OnClickListener {

    final NQ25_MoreComments comments;
    private final PopupWindow popupWindow;
    private final ViewGroup container;

    CommentPopupClickListener(NQ25_MoreComments comments, PopupWindow popupWindow2, ViewGroup container2) {
        this.comments = comments;
        this.popupWindow = popupWindow2;
        this.container = container2;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        // commentIndex must already point inside the list, as set by an earlier row tap.
        comments.selectedNickName = ((Comment) this.comments.comments.get(this.comments.commentIndex)).getNickName();
        comments.selectedId = ((Comment) this.comments.comments.get(this.comments.commentIndex)).getId();
        if (!this.comments.appManager.isUserProfileEmpty(this.comments.mContext)) {
            // The branch depends on the AnimationButton's current text, so changing that label or
            // its string resource changes which path runs.
            if (((AnimationButton) this.container.findViewById(R.id.tv_login)).getText().equals(this.comments.getString(R.string.ns10_button_comment))) {
                this.comments.startActivityForResult(new Intent(this.comments.mContext, NQ26_DialogActivity.class), 0);
            } else {
                this.comments.loader.execute(6, this.comments.listener);
            }
        } else {
            this.comments.startActivity(new Intent(this.comments.mContext, O01_UserLoginActivity.class));
        }
    }

}
