/*
 * Selects gender value 1 on O11_SetGenderActivity through selectGender, which all three gender
 * listeners share.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class GenderMaleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			owner.selectGender(1);
		}

		final O11_SetGenderActivity owner;
		GenderMaleListener(O11_SetGenderActivity o11_SetGenderActivity){owner=o11_SetGenderActivity;}
	}
