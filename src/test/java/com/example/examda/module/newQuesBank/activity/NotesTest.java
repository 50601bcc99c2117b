/*
 * Under Robolectric, user 1 writes a rated comment on a question's analysis and reads it back
 * through my notes and the note's detail menu. User 2 then praises that comment and replies to it
 * three times. Each input screen is started for a result. The test peeks the intent before opening
 * it, then replays the input's result onto the evaluation activity before checking the list.
 * Popups are read from the current application shadow's latest popup window.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** A comment with a rating written on a question's analysis (NQ04 网友解析 -> NQ24 -> NQ26) is listed there and read back in my notes (NQ16 -> NQ22), whose row opens the note (NQ23); another user praises it and replies to it from its menu (NQ24), its replies beyond two on NQ25. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {
	@Test
	public void noteSavedAndReadBack() throws Exception {
		Application app = Qb.login(1);
		// The chapter exercise is used here only as the way into the question's 网友解析 tab.
		NQ04_NewExActivity ex = Qb.exercise(app);
		Qb.tap(ex, "网友解析");
		NQ24_QuestEvaluationActivity eval = (NQ24_QuestEvaluationActivity) Qb.next(ex);
		Qb.png(eval, "nq24a");
		Qb.tap(eval, "我要解析");
		// Peeking leaves the intent queued so Qb.next can still open it, and the peeked intent is
		// the one receiveResult is given.
		Intent asked = shadowOf(eval).peekNextStartedActivity();
		Activity input = Qb.next(eval);
		((EditText) input.findViewById(R.id.content_input_edit)).setText("核算和监督");
		((android.widget.RatingBar) input.findViewById(R.id.difficulty_rating_bar)).setRating(4); // four stars: 难
		// The rating was set to 4, and the label follows it: 难 shows and 简单 does not.
		Qb.png(input, "nq26");
		assertTrue(Qb.seen(input.getWindow().getDecorView(), "难") != null && Qb.seen(input.getWindow().getDecorView(), "简单") == null);
		Qb.tap(input, "提交");
		ShadowActivity in = shadowOf(input);
		// The input's result is replayed onto eval, as a real return would be, before the list is
		// checked.
		shadowOf(eval).receiveResult(asked, in.getResultCode(), in.getResultIntent());
		Qb.idle(20);
		assertTrue(Qb.texts(eval.getWindow().getDecorView()), Qb.seen(eval.getWindow().getDecorView(), "核算和监督") != null); // listed under the question

		NQ16_MyQuesDbActivity mine = Qb.start(NQ16_MyQuesDbActivity.class, new Intent(app, NQ16_MyQuesDbActivity.class));
		Qb.tap(mine, "我的笔记");
		NQ22_QuestNoteActivity notes = (NQ22_QuestNoteActivity) Qb.next(mine);
		// The test waits until the notes' sub items have loaded and the comment is drawn.
		Qb.until(() -> notes.subItems != null && Qb.seen(notes.getWindow().getDecorView(), "核算和监督") != null);
		Qb.png(notes, "nq22");
		Qb.tap(notes, "初级会计职称"); // the exam filter drops down the exam categories
		assertTrue(Qb.texts(notes.popupWindow.getContentView()), Qb.seen(notes.popupWindow.getContentView(), "会计类") != null);
		// The exam popup is dismissed so the next tap reaches the list under it.
		notes.popupWindow.dismiss();
		Qb.tap(notes, "核算和监督");
		Activity note = Qb.next(notes);
		Qb.png(note, "nq23");
		assertTrue(note instanceof NQ23_QuestionNoteDetActivity);
		assertTrue(Qb.texts(note.getWindow().getDecorView()), Qb.seen(note.getWindow().getDecorView(), "核算和监督") != null);
		Qb.tap(note, "核算和监督"); // the note's menu shows NQ23's rows only, not R22's of the same layout
		View menu = shadowOf(app).getLatestPopupWindow().getContentView();
		Qb.png(menu.getRootView(), "nq23_menu");
		assertTrue(Qb.texts(menu), Qb.seen(menu, "删除") != null && Qb.seen(menu, "举报") == null && Qb.seen(menu, "我的评论") == null);
		shadowOf(app).getLatestPopupWindow().dismiss();

		// another user praises the note and replies to it three times from its menu; NQ25 shows the rest
		app = Qb.login(2);
		// app now belongs to user 2's login, so the popups below are read from its shadow.
		ex = Qb.exercise(app);
		Qb.tap(ex, "网友解析");
		eval = (NQ24_QuestEvaluationActivity) Qb.next(ex);
		Qb.tap(eval, "核算和监督");
		menu = shadowOf(app).getLatestPopupWindow().getContentView();
		Qb.png(menu.getRootView(), "nq24_menu");
		assertTrue(Qb.texts(menu), Qb.seen(menu, "赞") != null && Qb.seen(menu, "举报") == null && Qb.seen(menu, "我的评论") == null);
		Qb.tapIn(menu, "赞");
		// Of the three replies, two show inline and the third is only counted in the 更多1条回复 link.
		for (int i = 1; i <= 3; i++) {
			Qb.tap(eval, "核算和监督");
			Qb.tapIn(shadowOf(app).getLatestPopupWindow().getContentView(), "回复");
			asked = shadowOf(eval).peekNextStartedActivity();
			Activity reply = Qb.next(eval);
			((EditText) reply.findViewById(R.id.content_input_edit)).setText("答复" + i);
			Qb.tap(reply, "提交");
			shadowOf(eval).receiveResult(asked, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
			Qb.idle(20);
		}
		Qb.png(eval, "nq24");
		assertTrue(Qb.texts(eval.getWindow().getDecorView()), Qb.seen(eval.getWindow().getDecorView(), "答复2") != null && Qb.seen(eval.getWindow().getDecorView(), "答复3") == null); // two inline
		Qb.tap(eval, "更多1条回复");
		Activity more = Qb.next(eval);
		Qb.png(more, "nq25");
		View mores = more.getWindow().getDecorView();
		assertTrue(Qb.texts(mores), Qb.seen(mores, "核算和监督") != null && Qb.seen(mores, "@考生小王:答复3") != null); // the comment over its replies
		// The single 赞 tapped above shows as a praise count of 1.
		assertTrue(Qb.texts(mores), Qb.seen(mores, "考生小王") != null && Qb.seen(more.findViewById(R.id.comments_tab_praise_count), "1") != null); // its author and its praise
	}
}
