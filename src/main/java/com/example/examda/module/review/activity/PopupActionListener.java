/*
 * Handles the popup action on the course evaluation screen. It closes the popup, then, when
 * replyStatus is 0, sets typeIndex to 1 and opens DialogActivity for a result with request code 0,
 * or opens the login screen when no user profile exists. Any other replyStatus only shows a toast.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

class PopupActionListener
    implements android.view.View.OnClickListener
{

    final R07_CourseEvaluationActivity activity;
    private final PopupWindow popupWindow;

    PopupActionListener(R07_CourseEvaluationActivity r07_courseevaluationactivity, PopupWindow popupwindow)
    {
        activity = r07_courseevaluationactivity;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View view)
    {
        // Dismissing first means the popup is gone whichever branch runs.
        popupWindow.dismiss();
        if (activity.replyStatus == 0)
        {
            activity.typeIndex = 1;
            if (!activity.appManager.isUserProfileEmpty(activity.activity))
            {
                activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
            } else
            {
                activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
            }
        } else
        {
            ToastUtil.show(activity.activity, 2131165738);
        }
    }
}
