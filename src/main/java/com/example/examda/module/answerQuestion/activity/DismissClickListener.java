package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

/**
 * Closes the popup, then starts loader request 9 on the activity's handler. If any bound row has
 * marked the answer adopted, it shows a toast instead.
 */
class DismissClickListener implements View.OnClickListener{
	 final AQ04_Answer_Details activity;
     DismissClickListener(AQ04_Answer_Details aQ04_Answer_Details) {
		super();
		this.activity = aQ04_Answer_Details;
	}

	public void onClick(View v) {
        activity.popupWindow.dismiss();
        if (!activity.adopted) {
            activity.loader.load(9, activity.handler);
        } else {
            ToastUtil.show(activity.activity, activity.activity.getResources().getString(R.string.cannot_modify_adopted));
        }
    }
}
