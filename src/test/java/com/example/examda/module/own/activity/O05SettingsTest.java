/*
 * Walks the settings screen reached from the mine tab. The push switch is toggled twice and must
 * flip isExtEnabled and then restore it. The 下载目录 row leads to O08, where a new folder is made and
 * set as the download path. Then 检查更新 and 关于我们 are checked. The same O05 instance serves all three
 * parts, so its rows are tapped again after O08 has opened. External storage is marked mounted
 * first, because the folder steps write to it.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings from the mine tab: push switched off and on; on a fresh install (no download folder yet) a new folder is made and set as the download folder; the update check offers the newer version and the about screen shows the version. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O05SettingsTest {
	@Test
	public void pushDownloadFolderAndAbout() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ApiServer.startAsProxy();
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "设置");
		O05_SettingsActivity settings = (O05_SettingsActivity) next(mine);
		AppPreferences pref = AppPreferences.getInstance(settings);
		// The starting state is read instead of assumed, so the toggle checks hold whatever the
		// stored default is.
		boolean on = pref.isExtEnabled();
		tap(settings, "接收推送消息");
		assertEquals(!on, pref.isExtEnabled());
		tap(settings, "接收推送消息");
		assertEquals(on, pref.isExtEnabled());
		png(settings, "O05");

		Screens.tapRow(settings, "下载目录");
		O08_DownloadWaypointActivity folder = (O08_DownloadWaypointActivity) next(settings);
		// The System.nanoTime suffix gives a new folder name on each run, so the folder is not
		// expected to exist before it is created.
		String start = pref.getVideoRoad(), name = "dl" + System.nanoTime();
		// The default download path must not exist yet. That is the fresh-install case the folder
		// creation has to handle.
		assertFalse(new File(start).exists());
		tap(folder, "新建文件夹");
		Dialog input = ShadowDialog.getLatestDialog();
		// Confirming with an empty input comes first and must be refused with 请输入内容 before any
		// name is typed.
		input.findViewById(R.id.btn_sure).performClick();
		assertTrue(Ui.shown("请输入内容"));
		((EditText) input.findViewById(R.id.input)).setText(name);
		// The refused confirm leaves the dialog open, which is shown by its 取消 button still being
		// found.
		assertNotNull(seen(input.getWindow().getDecorView(), "取消"));
		input.findViewById(R.id.btn_sure).performClick();
		// After the second confirm, O08 moves into the new folder. So currentPath ends in the name
		// and exists on disk as a directory.
		assertTrue(folder.currentPath.endsWith("/" + name));
		assertTrue(new File(folder.currentPath).isDirectory());
		tap(folder, "设为下载目录");
		assertEquals(folder.currentPath, pref.getVideoRoad());
		// Comparing with start proves the preference really changed and did not already hold this
		// path.
		assertNotEquals(start, pref.getVideoRoad());
		assertTrue(Ui.shown(folder.getString(R.string.o08_already_set_downloadfolder)));
		png(folder, "O08");

		Screens.tapRow(settings, "检查更新");
		// Only the release-note text of the offered update is checked, not a version number.
		assertTrue(Ui.shown("新增题库功能")); // the stand-in offers 3.0.0
		Screens.tapRow(settings, "关于我们");
		O07_AboutActivity about = (O07_AboutActivity) next(settings);
		// The about screen must show exactly the version name the preferences report, after the
		// 版本： prefix.
		assertNotNull(seen(about.getWindow().getDecorView(), "版本：" + pref.getVersionName()));
	}
}
