/*
 * Saves the chosen gender only when it differs from the profile's stored gender and the profile is
 * not empty. An empty profile gets the not-logged-in toast, and an unchanged choice does nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class SaveGenderListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (owner.gender != owner.appManager.getUserProfile(owner.activity).getGender()) {
				if (owner.appManager.isUserProfileEmpty(owner.activity)) {
					ToastUtil.show(owner.activity,
							R.string.common_hint_not_logged_in);
				} else {
					owner.loader.execute(1, owner.task);
				}
			}
		}

		final O11_SetGenderActivity owner;
		SaveGenderListener(O11_SetGenderActivity o11_SetGenderActivity){owner=o11_SetGenderActivity;}

	}
