package com.example.examda.module.eBook.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.waitFor;
import static com.example.examda.module.answerQuestion.activity.Rows.tapIn;
import static com.example.examda.module.answerQuestion.activity.Rows.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.eBook.api.BookApi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** A bought book read from its detail (EB04 → EB03): the catalogue (EB06/EB07) opens first, the page shows its chapter, the next page the next chapter, its star keeps a bookmark that the bookmark tab finds again, night mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EB03ReadTest {
	@Test
	public void readPagesCatalogueBookmarkAndModes() throws Exception {
		// the page's layout listener sets its spacer's height on every layout: frames come at their interval, not at once
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		Application app = login(1);
		new BookApi().activateBook(app, "8001", "EB8001");
		EB04_EBookDetailActivity detail = start(EB04_EBookDetailActivity.class, new Intent(app, EB04_EBookDetailActivity.class).putExtra("bookId", "8001"));
		waitFor(() -> seen(detail.getWindow().getDecorView(), "阅读") != null && detail.findViewById(R.id.msg).hasOnClickListeners());
		tapIn(detail.getWindow().getDecorView(), "阅读");
		EB03_EbookNewReadActivity reader = (EB03_EbookNewReadActivity) next(detail);
		View page = reader.getWindow().getDecorView();

		// the catalogue opens over the reader and lists both chapters; the first is chosen
		EB06_DirMarGroupActivity dir = (EB06_DirMarGroupActivity) next(reader);
		View catalogue = dir.getWindow().getDecorView();
		waitFor(() -> seen(catalogue, "第二章 资产") != null);
		assertTrue(seen(catalogue, "目录") != null && seen(catalogue, "书签") != null && seen(catalogue, "返回") != null);
		png(dir, "EB06_catalogue");
		tapOn(catalogue, "第一章 会计概述");
		reader.onResume();
		waitFor(() -> seen(page, "会计是以货币为主要计量单位的经济管理活动。") != null);
		png(reader, "EB03_page");

		// the next page shows the next chapter; its star keeps a bookmark
		((ViewPager) reader.findViewById(R.id.reader_pager)).setCurrentItem(1);
		waitFor(() -> "8102".equals(reader.currentChapter.getCatalogId()) && seen(reader.getCurPageView(), "资产是企业拥有或控制的资源。") != null);
		View star = reader.findViewById(R.id.contentview_imagebutton_star);
		assertTrue(star.isShown() && star.getWidth() > 0);
		star.performClick();
		((ViewPager) reader.findViewById(R.id.reader_pager)).setCurrentItem(0);
		waitFor(() -> "8101".equals(reader.currentChapter.getCatalogId()));

		// the menu (a tap below the text) opens the bookmarks, which find the chapter again
		reader.getCurPageView().findViewById(R.id.bottomLayout).performClick();
		idle(2);
		// the menu's bar, dragged by a finger, takes the page (scrolled a little first) to the place chosen
		ScrollView scroll = (ScrollView) reader.getCurPageView().findViewById(R.id.reader_scroll_view);
		scroll.scrollTo(0, 10);
		SeekBar bar = reader.seekBar;
		int to = bar.getMax() / 8, track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		touch(bar, bar.getPaddingLeft() + track * to / (float) bar.getMax());
		assertEquals(to, scroll.getScrollY(), 1);
		png(reader, "EB03_seek");
		tap(reader, "书签");
		EB06_DirMarGroupActivity marks = (EB06_DirMarGroupActivity) next(reader);
		View list = marks.getWindow().getDecorView();
		waitFor(() -> seen(list, "第二章 资产") != null);
		png(marks, "EB07_marks");
		tapOn(list, "第二章 资产");
		reader.onResume();
		waitFor(() -> "8102".equals(reader.currentChapter.getCatalogId()) && seen(reader.getCurPageView(), "第二章 资产") != null);

		// night mode is kept for the next book opened, the page is built again in it
		tap(reader, "设置");
		tap(reader, "夜间");
		assertEquals(2, SessionManager.getInstance().getRefreshInterval(app));
		assertTrue(((RadioButton) reader.findViewById(R.id.rbtnNight)).isChecked());
		waitFor(() -> seen(reader.getCurPageView(), "第二章 资产") != null);
		assertEquals(0xff1e1e1e, background(reader));
		png(reader, "EB03_night");
		// sepia (护眼) has a page of its own colour, not the day's white
		tap(reader, "护眼");
		waitFor(() -> seen(reader.getCurPageView(), "第二章 资产") != null);
		assertEquals(0xfff5ecd2, background(reader));
		png(reader, "EB03_sepia");
	}

	/** A finger put on the bar at x and lifted there. */
	private static void touch(View bar, float x) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		float y = bar.getHeight() / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(2);
	}

	private static int background(EB03_EbookNewReadActivity reader) {
		return ((ColorDrawable) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
	}
}
