package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.api.QuestionApi;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** J46: my questions (AQ10 → AQ02), the teachers' answers to mine (AQ11 → AQ01) and its filter (AQ08) by course; picking images (AQ06 → AQ07). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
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
	public void myQuestionsTeachersAnswersAndFilter() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AskUser.logIn(app);
		new QuestionApi().saveAsk(app, "7001", "精讲班的问题", "", "", "", "", 0);
		new QuestionApi().saveAsk(app, "7002", "另一个班的问题", "", "", "", "", 0);

		AQ10_MyAnswerActivity mine = Robolectric.buildActivity(AQ10_MyAnswerActivity.class).setup().get();
		AQ02_StudentAnswerActivity asked = (AQ02_StudentAnswerActivity) mine.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> asked.items.size() == 2);
		assertEquals("另一个班的问题", asked.items.get(0).getAnswer().getQuestion());
		asked.leftAdapter.getView(0, null, asked.listView);

		AQ11_TeacherActivity teachers = Robolectric.buildActivity(AQ11_TeacherActivity.class).setup().get();
		((RadioButton) teachers.findViewById(R.id.aq_tab_right)).performClick();
		AQ01_TeacherAnswerActivity all = (AQ01_TeacherAnswerActivity) teachers.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> all.items.size() == 2);
		teachers.findViewById(R.id.title_rightbutton).performClick();
		Intent open = shadowOf(teachers).getNextStartedActivity();
		AQ08_FilterClassActivity filter = Robolectric.buildActivity(AQ08_FilterClassActivity.class, open).setup().get();
		waitFor(() -> filter.typeItems != null && filter.typeItems.size() == 2);
		filter.chapterAdapter.getView(0, null, filter.scrollListView).findViewById(R.id.container).performClick();
		filter.findViewById(R.id.title_button).performClick();
		assertTrue(filter.isFinishing());
		shadowOf(teachers).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
		waitFor(() -> all.items.size() == 1);
		assertEquals("精讲班的问题", all.items.get(0).getAnswer().getQuestion());
		all.rightAdapter.getView(0, null, all.listView);
	}

	@Test
	public void pickImagesFromTheAlbum() throws Exception {
		Robolectric.setupContentProvider(Album.class, "media");
		AQ07_GridviewPicLoader.imagePaths.clear();
		AQ06_ImagerLoader folders = Robolectric.buildActivity(AQ06_ImagerLoader.class).setup().get();
		assertEquals(1, AQ06_ImagerLoader.imageFolders.size());
		ListView list = (ListView) folders.findViewById(R.id.folder_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.aq06_course_item_layout).performClick();
		Intent open = shadowOf(folders).getNextStartedActivity();
		AQ07_GridviewPicLoader grid = Robolectric.buildActivity(AQ07_GridviewPicLoader.class, open).setup().get();
		GridView images = (GridView) grid.findViewById(R.id.image_grid);
		images.getAdapter().getView(1, null, images).findViewById(R.id.imageView1).performClick();
		grid.findViewById(R.id.title_button).performClick();
		assertEquals("/sdcard/DCIM/2.jpg", AQ07_GridviewPicLoader.imagePaths.get(0));
		shadowOf(folders).receiveResult(open, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		assertEquals(2, shadowOf(folders).getResultCode());
		assertTrue(folders.isFinishing());
	}

	/** Stands in for the device's photo album (MediaStore): one folder of two photos. */
	public static class Album extends ContentProvider {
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

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
