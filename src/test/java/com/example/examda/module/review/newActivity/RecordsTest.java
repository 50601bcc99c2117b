/*
 * Seeds user 1's study log, a favourite, a note and a comment through the API classes, then walks
 * NR01's 学习记录, NR07's menu and the three screens it opens. Each walk checks what the lists show,
 * and after each delete it checks what the API reads back. Every destination is reached by tapping
 * the same NR07 instance and taking next(menu), so menu stays the activity tapped throughout.
 */
package com.example.examda.module.review.newActivity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.api.StudyApi;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.module.review.activity.R17_MyCommentsActivity;
import com.example.examda.module.review.model.MyClassSummary;
import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.view.XListView.XListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Learning records from the courses tab (lesson and time played, deleted); NR07's menu: collections, my notes, my comments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class RecordsTest {
	@Test
	public void recordsAndCollections() throws Exception {
		Application app = login(1);
		// All four records are written before NR01 starts, so each screen's first load already
		// includes them.
		new NewsApi().addStudyLog(app, "7101", "905");
		new MyClassApi().addFavorites(app, "7002");
		new StudyApi().addNote(app, "7101", "借贷", "有借必有贷", "120", 1);
		new StudyApi().saveComment(app, "7001", "好课", "t1", "7101");

		NR01_CourseHomeActivity home = start(NR01_CourseHomeActivity.class, new Intent(app, NR01_CourseHomeActivity.class).putExtra("type", 1));
		tap(home, "学习记录");
		Activity records = next(home);
		// Lets the records list load before it is drawn and searched.
		idle(10);
		png(records, "nr06");
		View screen = records.getWindow().getDecorView();
		// the lesson and the time played (905 s as 15:05) apart, and the played lesson's label
		assertNotNull(seen(screen, "第1讲 会计概述 15:05"));
		assertNotNull(seen(screen, "继续学习"));
		assertNotNull(seen(screen, "初级会计实务精讲班"));
		// After 删除, the check runs against the server's study log, not the list on screen.
		tap(records, "删除");
		// Every record left must belong to some course other than 7101. The helper fails showing
		// the offending record.
		for (Object left : (List) new MyClassApi().getStudyLog(app, 0).obj) assertNotEquals7101(left);

		// NR07 is started on its own intent rather than reached from NR01.
		NR07_CourseRecordActivity menu = start(NR07_CourseRecordActivity.class, new Intent(app, NR07_CourseRecordActivity.class));
		png(menu, "nr07");
		tap(menu, "我的收藏");
		NR08_CourseCollectionActivity collected = (NR08_CourseCollectionActivity) next(menu);
		png(collected, "nr08");
		assertNotNull(seen(collected.getWindow().getDecorView(), "经济法基础冲刺班"));
		// The count is taken before the delete so that a drop of exactly one can be asserted.
		int count = collected.collectionAdapter.getCount();
		// The listener is called directly with (0, null, 1) as they stand, instead of through a
		// swipe, and is expected to remove one collected row.
		new CollectionMenuItemClickListener(collected).onMenuItemClick(0, null, 1);
		idle(10);
		assertEquals(count - 1, collected.collectionAdapter.getCount());
		// The server must no longer list a favourite whose myClassId is 7002.
		for (Object left : (List) new MyClassApi().getFavorites(app).obj) assertEquals(false, "7002".equals(((MyClassSummary) left).getMyClassId()));

		tap(menu, "我的笔记");
		Activity notes = next(menu);
		assertEquals(R16_MyNotesActivity.class, notes.getClass());
		png(notes, "r16");
		assertNotNull(seen(notes.getWindow().getDecorView(), "有借必有贷"));
		assertNotNull(seen(notes.getWindow().getDecorView(), "赞：")); // a note's likes
		// a note written meanwhile is listed after a pull to refresh
		new StudyApi().addNote(app, "7101", "资产", "资产等于负债", "130", 1);
		((XListView) notes.findViewById(R.id.p16_note_list_lv)).startRefresh();
		idle(10);
		assertNotNull(seen(notes.getWindow().getDecorView(), "资产等于负债"));
		tap(menu, "我的评论");
		Activity mine = next(menu);
		assertEquals(R17_MyCommentsActivity.class, mine.getClass());
		png(mine, "r17");
		assertNotNull(seen(mine.getWindow().getDecorView(), "好课"));
		// NR07's 学习记录 entry must open NR06, closing the loop back to the records screen.
		tap(menu, "学习记录");
		assertEquals(NR06_LearningRecordActivity.class, next(menu).getClass());
	}

	/**
	 * The asserted value is the record itself when its course id is 7101 and null otherwise.
	 * assertNull's failure message therefore prints the leftover record.
	 */
	private static void assertNotEquals7101(Object record) {
		assertNull("7101".equals(((com.example.examda.module.review.model.PlaybackRecord) record).getDCourseId()) ? record : null);
	}
}
