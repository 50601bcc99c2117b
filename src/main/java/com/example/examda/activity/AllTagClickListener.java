/*
 * Sends the user to a chosen city: a click hands the Area captured at construction to the
 * select-city activity's navigateTo.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.model.Area;

class AllTagClickListener implements View.OnClickListener {
	final E11_SelectCityActivity activity;
	private final Area city;

	AllTagClickListener(E11_SelectCityActivity activity, Area item) {
		this.activity = activity;
		this.city = item;
	}

	@Override
	public void onClick(View v) {
		activity.navigateTo(city);
	}
}
