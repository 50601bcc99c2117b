/*
 * Selects gender value 2 on the owning O11_SetGenderActivity; GenderMaleListener uses 1 and
 * GenderUnknownListener uses 0.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class GenderFemaleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			owner.selectGender(2);
		}
		final O11_SetGenderActivity owner;
		GenderFemaleListener(O11_SetGenderActivity o11_SetGenderActivity){owner=o11_SetGenderActivity;}

	}
