/*
 * Drives the favourites screens end to end under Robolectric for user 2. It checks the empty state
 * first. A chapter exercise then favourites two questions, and the favourites list is read by
 * subject and by chapter, each opening the favourited questions. Qb.next(x) returns the activity
 * that x last started, so every tap comes before the next() that reads it. The home activity and
 * the favourites list are kept and tapped again later, so their views are re-read after their
 * state has changed.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My favourites (NQ01 -> NQ21) empty; a question favourited in a chapter exercise (NQ04) is listed there and opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesTest {
	@Test
	public void favouriteIsListed() throws Exception {
		// The assertions on the empty list rely on this user having no favourites yet.
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "我的收藏"); // my favourites: none yet
		Activity none = Qb.next(home);
		assertTrue(Qb.seen(none.getWindow().getDecorView(), app.getString(R.string.no_favor)) != null);
		Qb.tap(none, "章节练习"); // the chapter tab has no chapter to list: its error panel says so
		// The chapter tab loads after the tap, so the looper is pumped before its error label is
		// looked for.
		Qb.idle(20);
		Qb.png(none, "nq21_chapter_none");
		// The message argument prints every text on screen, so a failing check shows what was
		// there instead.
		assertTrue(Qb.texts(none.getWindow().getDecorView()), Qb.seen(none.getWindow().getDecorView(), app.getString(R.string.error_label_load_error)) != null);
		// The filter is started directly with chapter 1002, since the chapter tab above lists none
		// to tap.
		NQ03_ChapterFilterActivity range = Qb.start(NQ03_ChapterFilterActivity.class, new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "1002"));
		range.findViewById(R.id.btn_confirmselect).performClick();
		Qb.idle(20);
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(range);
		Qb.answer(ex.findViewById(R.id.ques_content_body), "9001", "A");
		TextView label = ex.findViewById(R.id.collect_text);
		// The label flips on each click: it reads exam_favorite before and exam_no_favorite after,
		// so it serves as the favourite state check.
		assertEquals(app.getString(R.string.exam_favorite), label.getText().toString()); // answered right: the analysis and the favourite button show
		ex.findViewById(R.id.collect_button).performClick();
		Qb.idle(10);
		assertEquals(app.getString(R.string.exam_no_favorite), label.getText().toString());
		// This question is favourited without an answer, making two favourites in all for the
		// counts below.
		Qb.tapRow(ex, "下一题"); // 9002, left unanswered, is favourited too
		ex.findViewById(R.id.collect_button).performClick();
		Qb.idle(10);

		// Tapping home again opens a new list activity, which reads the favourites stored above.
		Qb.tap(home, "我的收藏"); // my favourites again: the "all" tab lists the stand-in's stored favourite by subject
		Activity list = Qb.next(home);
		Qb.png(list, "nq21");
		View favs = list.getWindow().getDecorView();
		// 共2道 is the subject's total, the two questions favourited in the exercise.
		assertTrue(Qb.texts(favs), Qb.seen(favs, "初级会计实务") != null && Qb.seen(favs, "共2道") != null);
		Qb.tapIn(favs, "初级会计实务"); // the subject's row
		Activity opened = Qb.next(list);
		View question = opened.findViewById(R.id.ques_content_body); // opening it shows the question
		Qb.idle(10);
		assertTrue(Qb.texts(question), Qb.shows(question, "会计的基本职能是"));
		Qb.png(opened, "nq21_answered");
		// The 我的答案 label's parent holds the label and the answer, and texts ends each text with a
		// newline, so the row reads "我的答案：\nA\n".
		View mine = (View) Qb.seen(question, "我的答案").getParent(); // 9001 carries the answer given, A
		assertTrue(Qb.texts(mine), Qb.texts(mine).endsWith("我的答案：\nA\n"));
		Qb.tapRow(opened, "下一题"); // 9002, never answered
		Qb.png(opened, "nq21_unanswered");
		// The pager holds one page per question. The climb stops at the pager's direct child, so
		// the unanswered check looks only at this question's page.
		View page = Qb.seen(question, "会计核算的主要计量单位是");
		while (page.getParent() != question) page = (View) page.getParent();
		assertTrue(Qb.texts(page), Qb.seen(page, "我的答案") != null && Qb.seen(page, "未作答") != null);

		// The same list activity is reused and favs still points at its decor view, so later
		// checks see the tab's new content.
		Qb.tap(list, "章节练习"); // the chapter tab: the course's chapters holding favourites, with their counts
		Qb.idle(20);
		assertTrue(Qb.texts(favs), Qb.seen(favs, "第一章 会计概述") != null && Qb.seen(favs, "收藏：2") != null);
		Qb.tapIn(favs, "第一章 会计概述"); // the chapter opens on its sections
		Qb.png(list, "nq21_chapter");
		assertTrue(Qb.texts(favs), Qb.seen(favs, "第一节 会计的概念与目标") != null);
		Qb.tap(list, "查看"); // the chapter's favourites open
		Activity chapterFavs = Qb.next(list);
		Qb.idle(10);
		Qb.png(chapterFavs, "nq21_chapter_question");
		View fav = chapterFavs.findViewById(R.id.ques_content_body);
		assertTrue(Qb.texts(fav), Qb.shows(fav, "会计的基本职能是"));
		mine = (View) Qb.seen(fav, "我的答案").getParent(); // here too 9001 carries the answer given
		assertTrue(Qb.texts(mine), Qb.texts(mine).endsWith("我的答案：\nA\n"));

		// The spinner opens a popup, which is read from the application shadow's latest popup
		// window.
		Qb.tapIn(list.findViewById(R.id.spinner_my_favourites_filter), "初级会计实务"); // the subject filter opens on the exam's subjects
		View courses = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
		Qb.idle(5);
		Qb.png(courses.getRootView(), "nq21_subjects");
		assertTrue(Qb.texts(courses), Qb.seen(courses, "初级会计实务") != null && Qb.seen(courses, "经济法基础") != null);
		Qb.tapIn(courses, "经济法基础"); // a subject without favourites
		Qb.png(list, "nq21_chapter_other");
		// A subject with no favourites shows its name and the load error label rather than rows.
		assertTrue(Qb.texts(favs), Qb.seen(favs, "经济法基础") != null && Qb.seen(favs, app.getString(R.string.error_label_load_error)) != null);
	}

}
