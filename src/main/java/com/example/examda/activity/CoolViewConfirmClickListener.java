/*
 * Confirms the ticked items of E04_CoolViewActivity. With a null or empty dataList it only shows a
 * toast and the screen stays open. Otherwise it returns the list to the caller under the extra
 * data with RESULT_OK and finishes the activity.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

import java.io.Serializable;

class CoolViewConfirmClickListener implements View.OnClickListener {
	final E04_CoolViewActivity coolViewActivity;
	CoolViewConfirmClickListener(E04_CoolViewActivity e04cooliewActivity) {
		coolViewActivity = e04cooliewActivity;
	}
	
	@Override
	public void onClick(View v) {
		if(coolViewActivity.dataList ==null || coolViewActivity.dataList.size()==0) {
			ToastUtil.show(coolViewActivity.mContext, R.string.applying_to_receive_the_subject_please_tick_selected);
		} else {
			Intent intent = new Intent();
			// The list's runtime class must implement Serializable, or this cast throws.
			intent.putExtra("data", (Serializable) coolViewActivity.dataList);
			coolViewActivity.setResult(Activity.RESULT_OK, intent);  
			coolViewActivity.finish();
		}
	}
}
