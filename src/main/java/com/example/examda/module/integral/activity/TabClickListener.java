package com.example.examda.module.integral.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 选项卡点击事件
 */
class TabClickListener implements View.OnClickListener {

	final I02_integralDetails	activity;

	TabClickListener(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each tab id maps to one page index, 0 to 2; any other id is ignored.
		switch( v.getId() ) {
			case R.id.i_detail_title_str1:
				activity.viewPager.setCurrentItem( 0 );
				break;
			case R.id.i_detail_title_str2:
				activity.viewPager.setCurrentItem( 1 );
				break;
			case R.id.i_detail_title_str3:
				activity.viewPager.setCurrentItem( 2 );
				break;
		}
	}
}
