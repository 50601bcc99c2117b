/*
 * Settings screen that wires row clicks, the login/logout button, three preference checkboxes and
 * a version label. initViews runs from onCreate and again from onResume, so the button text and
 * checkbox states are rebuilt from preferences whenever the screen returns. deleteFile recursively
 * removes a file or directory tree.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.view.animation.AnimationButton;

import java.io.File;

public class O05_SettingsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setting);
		showTitleById(R.string.viewheader_setting, R.color.whiteTitleColor, R.color.blue_background_color);
		showBackIcon(R.drawable.selector_btn_back_grey);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initViews();
	}

	final void initViews() {
		AnimationButton button = (AnimationButton) findViewById(R.id.setting_logout);
		findViewById(R.id.linearLayout1).setOnClickListener(new ClearCacheClickListener(this));
		findViewById(R.id.linearLayout2).setOnClickListener(new ClearDataClickListener(this));
		findViewById(R.id.linearLayout3).setOnClickListener(new DownloadWaypointClickListener(this));
		findViewById(R.id.linearLayout4).setOnClickListener(new FeedbackClickListener(this));
		findViewById(R.id.linearLayout6).setOnClickListener(new AboutClickListener(this));
		button.setOnClickListener(new LogoutClickListener(this));
		findViewById(R.id.linearLayout5).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.linearLayout7).setOnClickListener(new MarketClickListener(this));
		// An empty profile means no user is logged in, so the same button offers login instead of
		// logout.
		if (appManager.isUserProfileEmpty(activity)) {
			button.setText(getString(R.string.action_login));
		} else {
			button.setText(getString(R.string.action_logout));
		}

		CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
		CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
		CheckBox checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
		// On the first pass the checked states are set before any listener exists; on later passes
		// the listeners from the earlier pass are still attached when setChecked runs.
		checkBox4.setChecked(AppPreferences.getInstance(activity).isWifiOr3g());
		checkBox2.setChecked(AppPreferences.getInstance(activity).isExtEnabled());
		checkBox3.setChecked(AppPreferences.getInstance(activity).isShipinEnabled());
		checkBox4.setOnCheckedChangeListener(new NotifyToggleListener(this));
		checkBox2.setOnCheckedChangeListener(new PushSwitchListener(this));
		// This listener is also given the checkbox it watches.
		checkBox3.setOnCheckedChangeListener(new PushToggleConfirmListener(this, checkBox3));
		((TextView) findViewById(R.id.textView3)).setText("v" + AppPreferences.getInstance(activity).getVersionName());
	}

	/**
	 * Depth-first delete: files are removed directly, directories are emptied and then removed,
	 * and a directory whose listFiles is null or empty is deleted at once. A path that is neither
	 * a file nor a directory is left alone, and the results of delete are ignored.
	 */
	public void deleteFile(File file) {
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]);
			}
			file.delete();
		}
	}

}
