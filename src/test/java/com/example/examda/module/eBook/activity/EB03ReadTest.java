package com.example.examda.module.eBook.activity;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.account.SessionManager;
import com.example.examda.module.eBook.api.BookApi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** J48: a bought book read from its detail (EB04 → EB03) page by page, its catalogue (EB06/EB07), a bookmark kept and found again, the reading modes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class EB03ReadTest {
	@Test
	public void readPagesCatalogueBookmarkAndModes() throws Exception {
		// the page's layout listener sets its spacer's height on every layout: frames come at their interval, not at once
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		Application app = login(1);
		new BookApi().activateBook(app, "8001", "EB8001");
		EB04_EBookDetailActivity detail = Robolectric.buildActivity(EB04_EBookDetailActivity.class,
				new Intent(app, EB04_EBookDetailActivity.class).putExtra("bookId", "8001")).setup().get();
		waitFor(() -> detail.findViewById(R.id.msg).hasOnClickListeners());
		detail.findViewById(R.id.msg).performClick();
		ActivityController<EB03_EbookNewReadActivity> rc = Robolectric.buildActivity(EB03_EbookNewReadActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
		EB03_EbookNewReadActivity reader = rc.get();
		waitFor(() -> reader.currentChapter != null);

		// the catalogue opens over the reader and lists both chapters; the first is chosen
		EB06_DirMarGroupActivity dir = Robolectric.buildActivity(EB06_DirMarGroupActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
		EB07_EBookDirMarkActivity catalogue = (EB07_EBookDirMarkActivity) dir.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> catalogue.expandAdapter.getGroupCount() == 2);
		assertEquals("第二章 资产", catalogue.items.get(1).getName());
		catalogue.expandAdapter.getGroupView(0, true, null, catalogue.groupList).findViewById(R.id.group_clickable_layout).performClick();
		assertTrue(catalogue.isFinishing());
		rc.pause().resume();
		waitFor(() -> "8101".equals(reader.currentChapter.getCatalogId()));

		// the next page loads the next chapter, and its star keeps a bookmark
		ViewPager pager = reader.findViewById(R.id.reader_pager);
		pager.setCurrentItem(1);
		waitFor(() -> "8102".equals(reader.currentChapter.getCatalogId()));
		assertEquals("第二章 资产", ((TextView) reader.getCurPageView().findViewById(R.id.reader_title)).getText().toString());
		reader.findViewById(R.id.contentview_imagebutton_star).performClick();
		pager.setCurrentItem(0);
		assertEquals("8101", reader.currentChapter.getCatalogId());

		// the bookmark list finds the chapter again
		reader.findViewById(R.id.btnBookmark).performClick();
		EB06_DirMarGroupActivity marks = Robolectric.buildActivity(EB06_DirMarGroupActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
		EB07_EBookDirMarkActivity list = (EB07_EBookDirMarkActivity) marks.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> list.listAdapter.getCount() == 1);
		list.listAdapter.getView(0, null, null).findViewById(R.id.item_text).performClick();
		rc.pause().resume();
		waitFor(() -> pager.getCurrentItem() == 1 && "8102".equals(reader.currentChapter.getCatalogId()));

		// night mode is kept for the next book opened, the page is built again in it
		reader.findViewById(R.id.btnTool).performClick();
		reader.findViewById(R.id.rbtnNight).performClick();
		assertEquals(2, SessionManager.getInstance().getRefreshInterval(app));
		assertTrue(((RadioButton) reader.findViewById(R.id.rbtnNight)).isChecked());
		assertEquals("第二章 资产", ((TextView) reader.getCurPageView().findViewById(R.id.reader_title)).getText().toString());
	}
}
