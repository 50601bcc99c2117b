/*
 * Click handler whose onClick does nothing, so a click on the view it is attached to has no
 * effect.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {
	final NQ04_NewExActivity activity;

	EmptyClickListener2(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	public void onClick(View paramView) {
	}
}
