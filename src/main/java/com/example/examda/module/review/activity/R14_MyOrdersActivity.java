/*
 * Shows the user's orders in two tabs, each an embedded R23_MyOrdersListActivity started through
 * the local activity manager and placed in the container. Changes in the radio group go to a
 * listener built with this activity. initTabs opens the first tab, whose "isPay" extra is 0; the
 * second tab passes 1.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.ruking.library.core.util.ToastUtil;

public class R14_MyOrdersActivity extends BaseActivityGroup {
	private ViewGroup container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		showTitle(getString(R.string.s_1_msg_422), R.color.colorWhite, R.color.colorIndexBlue);
		showBackIcon(R.drawable.back_icon);
		setRightIconButton(new WechatPayClickListener(this), R.drawable.help_icon);
		initTabs();
	}

	@Override
	protected void onAttachContext(Context arg0, int arg1) {
		switch(arg1) {
		case 2: if (appManager.isUserProfileEmpty(activity)) {
					ToastUtil.show(activity, R.string.msg_9);
					finish();
		        }
		        break;
		}
	}

	public void initTabs() {
		container = (ViewGroup) findViewById(R.id.m_myorder_container);
		RadioGroup rg = (RadioGroup) findViewById(R.id.m_myorder_rg);
		rg.setOnCheckedChangeListener(new OrderTabCheckListener(this));
		switchTab(R.id.m_myorder_rb_01);
	}

	void switchTab(int resId) {
		((RadioButton) findViewById(resId)).setChecked(true);
		container.removeAllViews();
		// The container is cleared first so that only the chosen tab's view is shown.
		container.addView(createTabView(resId));
	}

	private View createTabView(int resId) {
		Intent i = new Intent(activity, R23_MyOrdersListActivity.class);

		switch (resId) {
		case R.id.m_myorder_rb_01:
			i.putExtra("isPay", 0);
			break;
		case R.id.m_myorder_rb_02:
			i.putExtra("isPay", 1);
			break;
		}

		try {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The tab's resource id, as a string, is the embedded activity's id, so each tab keeps
			// its own entry in the local activity manager.
			Window w = getLocalActivityManager().startActivity(resId + "", i);
			View view = w.getDecorView();
			return view;
		} catch (RuntimeException e) {
			// retry after dropping the stale embedded activity
			getLocalActivityManager().destroyActivity(resId + "", true);
			return createTabView(resId);
		}
	}
}
