/*
 * Acts as the action of SetGenderTask's failure dialog: if the user profile is empty, it toasts
 * the logout hint and finishes the gender activity; otherwise the click does nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class RetryFinishListener implements View.OnClickListener {
			final SetGenderTask owner;
			RetryFinishListener(SetGenderTask setGenderTask){owner=setGenderTask;}
		@Override
		public void onClick(View v) {
			if (owner.owner.appManager.isUserProfileEmpty(owner.owner.activity)) {
				ToastUtil.show(owner.owner.activity,
						R.string.common_hint_logout);
				owner.owner.finish();
			}
		}

	}
