package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.waitFor;
import static com.example.examda.module.answerQuestion.activity.Rows.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;
import android.view.View;

import com.example.examda.DeviceProvider;
import com.example.examda.R;
import com.example.examda.module.answerQuestion.api.QuestionApi;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The teachers' Q&amp;A (AQ11 → AQ01) narrowed by AQ08's class filter (建筑工程类) to the question asked in its exam 一级建造师 (as AQ02 asks in the current exam), then switched to 会计类; picking images (AQ06 → AQ07). My questions (AQ10 → AQ02) are where asking (AQ03QuestionTest) and answering (AQ04AnswerDetailsTest) start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AQ10ListsTest {
	/** The tabs embed their lists through LocalActivityManager, whose launch asks the (absent) SDK sandbox. */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Test
	public void teachersAnswersFilteredByClass() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AskUser.logIn(app);
		AQ11_TeacherActivity teachers = start(AQ11_TeacherActivity.class, null);
		View screen = teachers.getWindow().getDecorView();
		tapOn(screen, "我的提问");
		AQ01_TeacherAnswerActivity mine = (AQ01_TeacherAnswerActivity) teachers.getLocalActivityManager().getCurrentActivity();
		// a new user has asked nothing yet: the empty message shows
		waitFor(() -> seen(screen, "暂无问答") != null);
		png(teachers, "AQ01_empty");
		new QuestionApi().saveAsk(app, "21", "一级建造师的问题", "", "", "", "", 0);
		new QuestionApi().saveAsk(app, "11", "会计类的问题", "", "", "", "", 0);
		app.sendBroadcast(new Intent("android.intent.action.test"));
		waitFor(() -> mine.items.size() == 2 && seen(screen, "问题") != null);
		View filterButton = teachers.findViewById(R.id.title_rightbutton);
		assertTrue(filterButton.isShown() && filterButton.getWidth() > 0);
		filterButton.performClick();
		Intent open = shadowOf(teachers).getNextStartedActivity();
		AQ08_FilterClassActivity filter = start(AQ08_FilterClassActivity.class, open);
		View classes = filter.getWindow().getDecorView();
		waitFor(() -> seen(classes, "建筑工程类") != null);
		tapOn(classes, "建筑工程类");
		// the courses offered are the chosen class's (建筑工程类 has none)
		assertTrue(seen(classes, "初级会计实务精讲班") == null);
		png(filter, "AQ08_filter");
		tap(filter, "确定");
		assertTrue(filter.isFinishing());
		shadowOf(teachers).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
		waitFor(() -> mine.items.size() == 1);
		assertTrue(seen(screen, "一级建造师的问题") != null && seen(screen, "会计类的问题") == null);
		png(teachers, "AQ11_filtered");

		// reopened on that filter, AQ08 still offers every class: back to 会计类
		filterButton.performClick();
		Intent again = shadowOf(teachers).getNextStartedActivity();
		AQ08_FilterClassActivity refilter = start(AQ08_FilterClassActivity.class, again);
		View classes2 = refilter.getWindow().getDecorView();
		waitFor(() -> seen(classes2, "会计类") != null);
		tapOn(classes2, "会计类");
		waitFor(() -> seen(classes2, "初级会计实务精讲班") != null);
		png(refilter, "AQ08_refilter");
		tap(refilter, "确定");
		shadowOf(teachers).receiveResult(again, Activity.RESULT_OK, shadowOf(refilter).getResultIntent());
		waitFor(() -> seen(screen, "会计类的问题") != null);
		assertTrue(seen(screen, "一级建造师的问题") == null);
		png(teachers, "AQ11_refiltered");

		// opened on 会计类, AQ08 marks that row: back to 全部
		filterButton.performClick();
		Intent all = shadowOf(teachers).getNextStartedActivity();
		AQ08_FilterClassActivity allFilter = start(AQ08_FilterClassActivity.class, all);
		View classes3 = allFilter.getWindow().getDecorView();
		waitFor(() -> seen(classes3, "会计类") != null);
		assertEquals(0xffe13b29, seen(classes3, "会计类").getCurrentTextColor());
		png(allFilter, "AQ08_reopened");
		tapOn(classes3, "全部");
		tap(allFilter, "确定");
		shadowOf(teachers).receiveResult(all, Activity.RESULT_OK, shadowOf(allFilter).getResultIntent());
		waitFor(() -> seen(screen, "一级建造师的问题") != null && seen(screen, "会计类的问题") != null);
		png(teachers, "AQ11_all");
	}

	@Test
	public void pickImagesFromTheAlbum() throws Exception {
		Robolectric.setupContentProvider(Album.class, "media");
		AQ07_GridviewPicLoader.imagePaths.clear();
		AQ06_ImagerLoader folders = start(AQ06_ImagerLoader.class, null);
		tapOn(folders.getWindow().getDecorView(), "Camera");
		Intent open = shadowOf(folders).getNextStartedActivity();
		AQ07_GridviewPicLoader grid = start(AQ07_GridviewPicLoader.class, open);
		GridView images = (GridView) grid.findViewById(R.id.image_grid);
		View second = images.getChildAt(1).findViewById(R.id.imageView1);
		assertTrue(second.isShown() && second.getHeight() > 0);
		second.performClick();
		// the picked image shows its mark
		idle(2);
		assertTrue(images.getChildAt(1).findViewById(R.id.imageView2).isShown());
		png(grid, "AQ07_picked");
		tap(grid, "完成");
		assertEquals("/sdcard/DCIM/2.jpg", AQ07_GridviewPicLoader.imagePaths.get(0));
		shadowOf(folders).receiveResult(open, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		assertEquals(2, shadowOf(folders).getResultCode());
		assertTrue(folders.isFinishing());
		// the grid recreated after the folder list is gone (its static list cleared) shows the folder's pictures
		AQ06_ImagerLoader.imageFolders = null;
		grid = start(AQ07_GridviewPicLoader.class, open);
		assertEquals(2, ((GridView) grid.findViewById(R.id.image_grid)).getCount());
	}

	/** Stands in for the device's photo album (MediaStore): one folder of two photos. */
	public static class Album extends DeviceProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			if (uri.getPath().contains("thumbnails"))
				return cursor;
			for (int i = 1; i <= 2; i++) {
				Object[] row = new Object[columns.length];
				for (int c = 0; c < columns.length; c++)
					row[c] = columns[c].equals("_id") ? "" + i : columns[c].equals("_data") ? "/sdcard/DCIM/" + i + ".jpg"
							: columns[c].equals("bucket_id") ? "1" : columns[c].equals("bucket_display_name") ? "Camera" : null;
				cursor.addRow(row);
			}
			return cursor;
		}
	}
}
