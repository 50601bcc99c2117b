/*
 * Click listener that LocationReceiver hands to ConfirmDialog2; it starts E11_SelectCityActivity
 * from the home activity with the int extra type set to 1.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

class CitySelectClickListener implements View.OnClickListener {
	final LocationReceiver parent;
	
	CitySelectClickListener(LocationReceiver parent) {
		super();
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.homeActivity.mContext, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        parent.homeActivity.startActivity(intent);
	}
}
