/*
 * Selects gender value 0 on O11_SetGenderActivity; SetGenderTask later sends the chosen value as
 * its string, "0".
 */
package com.example.examda.module.own.activity;

import android.view.View;

class GenderUnknownListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			owner.selectGender(0);
		}
		final O11_SetGenderActivity owner;
		GenderUnknownListener(O11_SetGenderActivity o11_SetGenderActivity){owner=o11_SetGenderActivity;}
	}
