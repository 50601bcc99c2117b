/*
 * Shows the about screen: the title bar, the version prefix string followed by the version name
 * from AppPreferences, and five clickable rows that each get their own listener bound to this
 * activity.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.account.AppPreferences;

public class O07_AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		showTitleById(R.string.o07_activity_name, R.color.top_bar,
				R.color.white);
		showBackIcon(R.drawable.top_bar_icon_back);
		
		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		TextView versionView = (TextView) findViewById(R.id.o07_activity_version);
		versionView.setText(getString(R.string.o07_version_prefix)
				+ AppPreferences.getInstance(activity).getVersionName());

		View empty = findViewById(R.id.o07_activity_empty);
		empty.setOnClickListener(new AboutEmptyClickListener(this));
		
		View noop = findViewById(R.id.o07_activity_noop);
		noop.setOnClickListener(new AboutNoopClickListener(this));
		
		View website = findViewById(R.id.o07_activity_website);
		website.setOnClickListener(new AboutWebsiteClickListener(this));
		
		View jobs = findViewById(R.id.o07_activity_jobs);
		jobs.setOnClickListener(new AboutJobsClickListener(this));
		
		View share = findViewById(R.id.o07_activity_share);
		share.setOnClickListener(new AboutShareClickListener(this));
	}
}
