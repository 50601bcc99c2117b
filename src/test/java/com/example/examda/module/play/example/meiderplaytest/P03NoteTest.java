/*
 * Buys course 7001 for a logged-in user through StudyApi and the ApiServer proxy, opens its detail
 * in NR10 and walks the circular menu to the note screen P03. The order of steps matters. The
 * order is marked paid before NR10 starts, the player is waited on before the menu is used, and
 * the note is saved before R16 is opened so its list loads the new note. Toasts are read through
 * ShadowToast, so each assertion sees only the latest one.
 */
package com.example.examda.module.play.example.meiderplaytest;

import static com.example.examda.Screens.find;
import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.until;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.server.ApiServer;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.module.video.videolan.vlc.PlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** While a lesson of a bought course plays in its detail (NR10), its menu's note item opens P03 at the player's position; an empty note is refused, a written one is saved under the lesson and listed in R16, my notes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P03NoteTest {
	@Test
	public void noteWrittenWhileWatchingIsListed() throws Exception {
		Context c = login(2);
		// the course bought (a test's own paid order): its detail offers the lesson menu
		ApiServer.startAsProxy().setPaid((String) new StudyApi().addOrder(c, "7001", "", "13900000000", "李小红", "北京").obj);
		NR10_CourseDetailsActivity course = start(NR10_CourseDetailsActivity.class, new Intent(c, NR10_CourseDetailsActivity.class)
				.putExtra("free", 0).putExtra("courseId", "7001").putExtra("myclassid", "0").putExtra("teacherid", "0"));
		// The wait targets PlaybackService's STATE_PAUSED; its result is not asserted.
		until(() -> PlaybackService.getInstance().getState() == PlaybackService.STATE_PAUSED);
		// NR10 and its menu are the courses part's screen: its note item is tapped where it stands in the menu
		View menu = course.findViewById(R.id.circularmenumode);
		((View) menu.findViewById(R.id.cirmentmertxt).getParent()).performClick();
		idle(5);
		((View) find(menu, null, course.getString(R.string.let_org)).getParent()).performClick();
		idle(5);
		P03_MeidiaNoteActivity note = (P03_MeidiaNoteActivity) next(course);
		// courseName must carry the playing lesson's title, which shows P03 was opened for that
		// lesson.
		assertEquals("第1讲 会计概述", note.courseName);

		tap(note, "保存");
		// An empty save must raise this toast instead of saving.
		assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
		// A nanoTime suffix, 0 to 9999, makes the note text unique, so R16 matches this run's note
		// and not an older one.
		String text = "借贷平衡 " + System.nanoTime() % 10000;
		((EditText) note.findViewById(R.id.editText)).setText(text);
		png(note, "P03_note");
		tap(note, "保存");
		waitFor(note::isFinishing);
		assertEquals("笔记保存成功", ShadowToast.getTextOfLatestToast());

		// R16 is started with a null intent, so its list cannot depend on extras passed in.
		Activity r16 = start(R16_MyNotesActivity.class, null);
		waitFor(() -> seen(r16.getWindow().getDecorView(), text) != null);
		png(r16, "R16_notes");
	}
}
