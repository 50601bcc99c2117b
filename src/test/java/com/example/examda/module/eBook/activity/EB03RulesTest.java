/*
 * Checks reader rules against the book cache without the catalogue flow. The first test opens the
 * first shelf row of EB02, pages to chapter 8102 and backs out, then pauses and resumes the
 * shelf's controller so that the list is loaded again with progress. It then reopens the book and
 * expects to be back at 8102. The second test opens EB03 directly, toggles the star against
 * BookCacheManager, and removes the mark through EB07's edit mode inside EB06. The choreographer
 * is paused in both tests so that frames come at their interval.
 */
package com.example.examda.module.eBook.activity;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.model.DownloadItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The reader's rules: where a bought book was left is where it opens again, and the shelf shows how far it was read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class EB03RulesTest {
	@Test
	public void shelfReopensWhereLeftWithProgress() throws Exception {
		// the page's layout listener sets its spacer's height on every layout: frames come at their interval, not at once
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		Application app = login(1);
		new BookApi().activateBook(app, "8001", "EB8001");
		// The controller is kept so the shelf can later be paused and resumed to reload.
		ActivityController<EB02_EBookListActivity> sc = Robolectric.buildActivity(EB02_EBookListActivity.class,
				new Intent(app, EB02_EBookListActivity.class).putExtra("type", 1)).setup();
		EB02_EBookListActivity shelf = sc.get();
		waitFor(() -> shelf.bookAdapter.getCount() > 0);
		EB03_EbookNewReadActivity reader = openFirst(shelf);
		waitFor(() -> reader.currentChapter != null);
		((ViewPager) reader.findViewById(R.id.reader_pager)).setCurrentItem(1);
		waitFor(() -> "8102".equals(reader.currentChapter.getCatalogId()));
		// Leaving from 8102 is where the reading position is taken.
		reader.onBackPressed();

		// pause().resume() makes the shelf read its books again, now with progress.
		sc.pause().resume();
		waitFor(() -> shelf.bookAdapter.getCount() > 0);
		TextView progress = shelf.bookAdapter.getView(0, null, shelf.listView).findViewById(R.id.tv_book_progress);
		// Left on 8102, the row's progress must be the book_progress string filled with 100%.
		assertEquals(shelf.getString(R.string.book_progress, "100%"), progress.getText().toString());
		EB03_EbookNewReadActivity again = openFirst(shelf);
		waitFor(() -> again.currentChapter != null);
		// The reopened reader starts at the chapter it was left on, not at the first one.
		assertEquals("第二章 资产", again.currentChapter.getTitle());
	}

	@Test
	public void bookmarkRemovedByStarAndInEditMode() throws Exception {
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		Application app = login(2);
		EB03_EbookNewReadActivity reader = Robolectric.buildActivity(EB03_EbookNewReadActivity.class, new Intent(app, EB03_EbookNewReadActivity.class)
				.putExtra("eBookId", "8001").putExtra("isFree", 1).putExtra("isMenu", 0).putExtra("title", "初级会计实务考点精编")).setup().get();
		waitFor(() -> reader.currentChapter != null);
		BookCacheManager cache = BookCacheManager.getInstance(app);
		// The existing mark count is the baseline, so marks left by earlier steps do not matter.
		int before = cache.getMarks("8001").size();
		View star = reader.findViewById(R.id.contentview_imagebutton_star);
		star.performClick();
		// Two clicks add and then remove the mark; the third adds it again for the edit-mode
		// removal.
		star.performClick();
		assertFalse(cache.isFavorite("8101", "8001"));
		star.performClick();
		assertTrue(cache.isFavorite("8101", "8001"));

		reader.findViewById(R.id.btnBookmark).performClick();
		// btnBookmark only records an intent; EB06 is built from it.
		EB06_DirMarGroupActivity marks = Robolectric.buildActivity(EB06_DirMarGroupActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
		// EB06 hosts EB07 through its LocalActivityManager, and the list is read from that child.
		EB07_EBookDirMarkActivity list = (EB07_EBookDirMarkActivity) marks.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> list.listAdapter.getCount() == before + 1);
		// Clicking EB06's title view switches the list into edit mode before a row is selected.
		EB06_DirMarGroupActivity.getTitleView().performClick();
		int row = 0;
		while (!"8101".equals(((DownloadItem) list.listAdapter.getItem(row)).getLabel())) row++;
		// Clicking the row's text marks it for the delete button.
		list.listAdapter.getView(row, null, null).findViewById(R.id.item_text).performClick();
		list.findViewById(R.id.btn_eb07_delete).performClick();
		waitFor(() -> list.listAdapter.getCount() == before);
		// Deleting in the list also clears the star's state in the cache.
		assertFalse(cache.isFavorite("8101", "8001"));
	}

	/**
	 * Clicks row 0 of the shelf and builds the reader from the intent that the click recorded.
	 */
	private static EB03_EbookNewReadActivity openFirst(EB02_EBookListActivity shelf) {
		shelf.bookAdapter.getView(0, null, shelf.listView).findViewById(R.id.ll_book_item).performClick();
		return Robolectric.buildActivity(EB03_EbookNewReadActivity.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
	}
}
