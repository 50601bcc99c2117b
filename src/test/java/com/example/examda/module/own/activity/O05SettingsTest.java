package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J15: on O05 push is turned off and on again; on O08 the folder shown is set, a new one made in it and set; O07 shows the version. */
@RunWith(RobolectricTestRunner.class)
public class O05SettingsTest {
	@Test
	public void pushDownloadFolderAndAbout() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		O05_SettingsActivity settings = Robolectric.buildActivity(O05_SettingsActivity.class).setup().get();
		AppPreferences pref = AppPreferences.getInstance(settings);
		CheckBox push = (CheckBox) settings.findViewById(R.id.checkBox2);
		boolean on = pref.isExtEnabled();
		push.performClick();
		assertEquals(!on, pref.isExtEnabled());
		push.performClick();
		assertEquals(on, pref.isExtEnabled());

		settings.findViewById(R.id.linearLayout3).performClick();
		O08_DownloadWaypointActivity folder = Robolectric.buildActivity(O08_DownloadWaypointActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();
		folder.findViewById(R.id.o08_activity_testfolder).performClick();
		String start = pref.getVideoRoad(), name = "dl" + System.nanoTime();
		folder.findViewById(R.id.o08_activity_share_button).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText(name);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		assertTrue(folder.currentPath.endsWith("/" + name));
		folder.findViewById(R.id.o08_activity_testfolder).performClick();
		assertEquals(folder.currentPath, pref.getVideoRoad());
		assertNotEquals(start, pref.getVideoRoad());
		assertTrue(Ui.shown(folder.getString(R.string.o08_already_set_downloadfolder)));

		settings.findViewById(R.id.linearLayout6).performClick();
		O07_AboutActivity about = Robolectric.buildActivity(O07_AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		assertEquals(about.getString(R.string.o07_version_prefix) + pref.getVersionName(),
				((TextView) about.findViewById(R.id.o07_activity_version)).getText().toString());
	}
}
