/*
 * Turns a location fix into the select-city screen's status line. The province from the fix has
 * two suffix strings removed and is looked up as a city. The lookup result picks the status text,
 * its colour and the click listener that goes with it. The location client is then stopped.
 */
package com.example.examda.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.examda.R;
import com.example.examda.model.Area;

class AnswerViewHolder implements BDLocationListener {
	final E11_SelectCityActivity activity;

	AnswerViewHolder(E11_SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null && location.getProvince() != null && !location.getProvince().equals("")) {
			Area area = activity.findCityByName(location.getProvince().replace(activity.getString(R.string.text_municipality), "").replace(activity.getString(R.string.text_autonomous_region), ""));
			if (area != null) {
				// Grey unless saved study info exists and its id matches the found area, in which
				// case the text is white.
				int color = activity.appManager.isStudyInfoEmpty(activity.mContext) || !activity.appManager.getStudyInfo(activity.mContext).getId().equals(area.getId()) ? R.color.cp_grey_mid : R.color.cp_white;
				activity.notifyStatusChanged(new FreeCourseClickListener(this, area), color, area.getAreaName());
			} else {
				activity.notifyStatusChanged(new CourseViewHolder(this), R.color.cp_grey_mid, R.string.msg_city_not_found);
			}
		} else {
			activity.notifyStatusChanged(new CourseAdapter(this), R.color.cp_grey_mid, R.string.msg_unable_to_locate);
		}
		activity.locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		onReceiveLocation(poiLocation);
	}
}
