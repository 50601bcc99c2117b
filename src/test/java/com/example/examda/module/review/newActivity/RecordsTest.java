package com.example.examda.module.review.newActivity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Adapter;

import com.example.examda.api.NewsApi;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.module.review.activity.R17_MyCommentsActivity;
import com.example.examda.module.review.model.MyClassSummary;
import com.example.examda.module.review.model.PlaybackRecord;
import com.example.examda.module.review.myclass.MyClassApi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J41: learning records and collected courses listed and deleted; my notes and my comments. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	@Test
	public void recordsAndCollections() throws Exception {
		Application app = login(1);
		new NewsApi().addStudyLog(app, "7101", "600000");
		new MyClassApi().addFavorites(app, "7002");

		NR06_ListViewActivity records = start(NR06_ListViewActivity.class, new Intent(app, NR06_ListViewActivity.class).putExtra("paramBoolean", 0));
		PlaybackRecord record = (PlaybackRecord) records.listAdapter.getItem(0);
		assertEquals("初级会计实务精讲班", record.getMyClassName());
		assertEquals("第1讲 会计概述", record.getSubject());
		new DeleteClickListener(records.listAdapter, record).onClick(null);
		idle(10);
		for (Object left : (List) new MyClassApi().getStudyLog(app, 0).obj) assertNotEquals("7101", ((PlaybackRecord) left).getDCourseId());

		NR08_CourseCollectionActivity collected = start(NR08_CourseCollectionActivity.class, new Intent(app, NR08_CourseCollectionActivity.class));
		assertEquals("经济法基础冲刺班", ((MyClassSummary) collected.collectionAdapter.getItem(0)).getMyClassName());
		int count = collected.collectionAdapter.getCount();
		new CollectionMenuItemClickListener(collected).onMenuItemClick(0, null, 1);
		idle(10);
		assertEquals(count - 1, collected.collectionAdapter.getCount());
		for (Object left : (List) new MyClassApi().getFavorites(app).obj) assertNotEquals("7002", ((MyClassSummary) left).getMyClassId());

		new StudyApi().addNote(app, "7101", "借贷", "有借必有贷", "120", 1);
		new StudyApi().saveComment(app, "7001", "好课", "t1", "7101");
		R16_MyNotesActivity notes = start(R16_MyNotesActivity.class, new Intent(app, R16_MyNotesActivity.class));
		assertTrue(((Adapter) ReflectionHelpers.getField(notes, "adapter")).getCount() > 0);
		R17_MyCommentsActivity mine = start(R17_MyCommentsActivity.class, new Intent(app, R17_MyCommentsActivity.class));
		assertTrue(((Adapter) ReflectionHelpers.getField(mine, "adapter")).getCount() > 0);
	}
}
