/*
 * Click handler that opens the points rules page in the shared web screen, passing the page
 * address and title as extras.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O04_PublicWebActivity;

/**
 * 进入积分规则的监听器
 */
class RuleClickListener implements View.OnClickListener {

	final I02_integralDetails	activity;

	RuleClickListener(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent( activity.activity, O04_PublicWebActivity.class );
		// The web screen reads these extras under the keys url and title.
		intent.putExtra( "url", "http://m.wx.points.example/integral/appraffle/explain" );
		intent.putExtra( "title", "积分规则" );
		activity.startActivity( intent );
	}
}
