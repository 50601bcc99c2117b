/*
 * Shared helpers for the question bank tests, built on Screens. One starts a chapter exercise the
 * way the app does. The others tap option rows, clickable rows and the audio control, then call
 * idle so the screen can settle before the next check. Each helper fails the test through
 * assertTrue when the thing to tap is absent or not laid out, rather than tapping a view a user
 * could not reach.
 */
package com.example.examda.module.newQuesBank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.Screens;
import com.example.examda.module.newQuesBank.activity.NQ03_ChapterFilterActivity;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;

import java.util.function.Supplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The question bank tests' driving: the shared one, and answering questions. */
public final class Qb extends Screens {
	/** Chapter 1002's exercise, started by NQ03's 开始练习 as the app does, with its first question (9001) answered A. */
	public static NQ04_NewExActivity exercise(Application app) throws Exception {
		NQ03_ChapterFilterActivity range = start(NQ03_ChapterFilterActivity.class, new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "1002"));
		tap(range, "开始练习");
		// next returns the activity the range screen started; the cast fails if 开始练习 opened
		// anything but NQ04.
		NQ04_NewExActivity ex = (NQ04_NewExActivity) next(range);
		answer(ex.findViewById(R.id.ques_content_body), "9001", "A");
		return ex;
	}

	/** Taps the option rows of question examId with the given letters, in the pages under root; each letter must be shown. */
	public static void answer(View root, String examId, String letters) throws Exception {
		// Letters are tapped one at a time in the given order, so "CAB" taps C, then A, then B on
		// a multi-choice question, with an idle after each tap.
		for (char c : letters.toCharArray()) {
			// row starts as the found view itself, which is what gets tapped when no ancestor sits
			// directly in es_ques_list.
			View b = find(root, examId, String.valueOf(c)), row = b;
			// Zero width or height means the option exists but was never laid out, so a finger
			// could not have tapped it.
			assertTrue("not shown: " + c, b != null && b.isShown() && b.getWidth() > 0 && b.getHeight() > 0);
			// NQ04's option rows (in es_ques_list) take the tap; NQ09's letter buttons take it themselves
			for (View v = b; v.getParent() instanceof View; v = (View) v.getParent())
				if (((View) v.getParent()).getId() == R.id.es_ques_list) row = v;
			row.performClick();
			idle(2);
		}
	}

	/** Taps the shown play button of a's audio bar and checks that its player plays source (the host's player told the media's length, 65 s), drawn to png. */
	public static void play(Activity a, Supplier<MediaPlayer> player, String source, String png) throws Exception {
		// The media info is registered before the tap so ShadowMediaPlayer has a duration to
		// report for this source; 65000 ms is the 65 s the player tells.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(65000, 0));
		View play = a.findViewById(R.id.play_btn);
		assertTrue(play.isShown() && play.getWidth() > 0); // the question's audio bar
		play.performClick();
		idle(10);
		png(a, png);
		// player is a Supplier so the activity's MediaPlayer is read after the tap, when the click
		// has set it up, rather than when the helper is called.
		assertTrue(player.get().isPlaying() && shadowOf(player.get()).getDataSource().equals(DataSource.toDataSource(source)));
	}

	/** Taps the control that holds the shown text (a word beside its icon in a clickable row), failing the test where none is shown. */
	public static void tapRow(Activity a, String text) throws InterruptedException {
		TextView v = seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		((View) v.getParent()).performClick();
		idle(20);
	}

	/** Taps the shown text under root (a page of a pager, where the other pages are shown too), or the row around it that takes the tap, failing the test where none is shown. */
	public static void tapIn(View root, String text) throws InterruptedException {
		View v = seen(root, text);
		assertTrue("not shown: " + text, v != null);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
		idle(20);
	}
}
