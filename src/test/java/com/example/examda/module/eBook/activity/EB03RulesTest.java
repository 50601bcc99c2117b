package com.example.examda.module.eBook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.server.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The reader's rules: where a bought book was left is where it opens again, and the shelf shows how far it was read. */
@RunWith(RobolectricTestRunner.class)
public class EB03RulesTest {
	@Test
	public void shelfReopensWhereLeftWithProgress() throws Exception {
		// the page's layout listener sets its spacer's height on every layout: frames come at their interval, not at once
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		ApiServer.startAsProxy();
		Application app = RuntimeEnvironment.getApplication();
		new AccountApi().login(app, "13800000000", "123456");
		new BookApi().activateBook(app, "8001", "EB8001");
		ActivityController<EB02_EBookListActivity> sc = Robolectric.buildActivity(EB02_EBookListActivity.class,
				new Intent(app, EB02_EBookListActivity.class).putExtra("type", 1)).setup();
		EB02_EBookListActivity shelf = sc.get();
		waitFor(() -> shelf.bookAdapter.getCount() > 0);
		EB03_EbookNewReadActivity reader = openFirst(shelf);
		waitFor(() -> reader.currentChapter != null);
		((ViewPager) reader.findViewById(R.id.reader_pager)).setCurrentItem(1);
		waitFor(() -> "8102".equals(reader.currentChapter.getCatalogId()));
		reader.onBackPressed();

		sc.pause().resume();
		waitFor(() -> shelf.bookAdapter.getCount() > 0);
		TextView progress = shelf.bookAdapter.getView(0, null, shelf.listView).findViewById(R.id.tv_book_progress);
		assertEquals(shelf.getString(R.string.book_progress, "100%"), progress.getText().toString());
		EB03_EbookNewReadActivity again = openFirst(shelf);
		waitFor(() -> again.currentChapter != null);
		assertEquals("第二章 资产", again.currentChapter.getTitle());
	}

	private static EB03_EbookNewReadActivity openFirst(EB02_EBookListActivity shelf) {
		shelf.bookAdapter.getView(0, null, shelf.listView).findViewById(R.id.ll_book_item).performClick();
		return Robolectric.buildActivity(EB03_EbookNewReadActivity.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(done.getAsBoolean());
	}
}
