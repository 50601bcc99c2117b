/*
 * Handles a location result for E03_HomeActivity. When the result has a non-empty province and a
 * study info is saved whose name is not found in that province, it shows a ConfirmDialog2 whose
 * listener opens city selection. After each callback, with or without a dialog, it stops
 * homeActivity.locationClient.
 */
package com.example.examda.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * 定位监听
 * 
 */
class LocationReceiver implements BDLocationListener {
	final E03_HomeActivity homeActivity;
	LocationReceiver(E03_HomeActivity activity) {
		homeActivity = activity;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		if(location != null && location.getProvince() !=null && !location.getProvince().equals("")) {
			String s1 = location.getProvince().replace(homeActivity.getString(R.string.sheng), "").replace(homeActivity.getString(R.string.shi), "");
			// No dialog when no study info is saved; the test is a substring match on trimmed
			// text, so the saved name only has to appear somewhere in s1.
			if(!homeActivity.appManager.isStudyInfoEmpty(homeActivity.mContext) && !s1.trim().contains(homeActivity.appManager.getStudyInfo(homeActivity.mContext).getName().trim())) {
				ConfirmDialog2.show(homeActivity.mContext, R.string.dialog_title_warning, homeActivity.getString(R.string.Location_city_hint,s1,s1), R.string.continue_change, R.string.Cancel, new CitySelectClickListener(this), null);
			}
		}
		homeActivity.locationClient.stop();
	}
	@Override
	public void onReceivePoi(BDLocation bdLocation) {
		onReceiveLocation(bdLocation);
	}
}
