package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.downcache.DownloadAudioService;
import com.example.examda.module.newQuesBank.downcache.DownloadDbHelper;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Offline subjects (NQ12) by course; papers downloaded (for points) from the course's mock exams (NQ07) are listed with their question counts for offline use, open in NQ09 and are deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineSubjectTest {
	@Before
	public void fresh() throws Exception { // the app's paper store outlives one test's application
		Field f = NetSchoolDatabaseHelper.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		f = DownloadDbHelper.class.getDeclaredField("instance"); // and its audio downloads' store
		f.setAccessible(true);
		f.set(null, null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the audio folder
	}

	@Test
	public void paperDownloadedForOffline() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(R.id.aty_q_rl_item6).performClick();
		ActivityController<NQ12_OfflineSubjectActivity> c = Robolectric.buildActivity(NQ12_OfflineSubjectActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		assertEquals("初级会计职称\n", Qb.texts(c.get().findViewById(R.id.tab_radio_group)));
		View page = ((ClassListFragment) c.get().fragments.get(0)).getView();
		Qb.idle(5);
		assertTrue(Qb.seen(page, "还没有离线试卷") != null);

		Qb.tapIn(page, "下载试卷");
		NQ07_MockExamActivity list = (NQ07_MockExamActivity) Qb.next(c.get());
		int points = SessionManager.getInstance().getUserProfile(app).getPoints();
		list.questionAdapter.getView(1, null, null).findViewById(2131362886).performClick(); // 2015年初级会计实务真题, 5 points
		assertTrue(Qb.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("需要5积分"));
		Qb.tapDialog("确定");
		assertEquals(points - 5, SessionManager.getInstance().getUserProfile(app).getPoints());
		list.questionAdapter.getView(0, null, null).findViewById(2131362886).performClick(); // 2016年初级会计实务真题 (4 questions), free
		Qb.tapDialog("确定");
		Qb.idle(10); // 2016's detail is fetched and stored in the background

		c.pause().resume();
		assertEquals(View.GONE, page.findViewById(R.id.nq_03_empty_layout).getVisibility());
		Qb.idle(5);
		Qb.png(c.get(), "nq12");
		assertTrue(Qb.texts(page), Qb.seen(page, "2015年初级会计实务真题") != null);
		assertTrue(Qb.seen(page, "4题") != null); // 2016's count from its stored detail (2015's stand-in paper has no questions)

		// 编辑 turns the title's button to 完成 and shows each row's delete marker; 2015's is tapped
		Qb.tap(c.get(), "编辑");
		View title = c.get().findViewById(R.id.layout_title);
		assertTrue(Qb.seen(title, "完成") != null && Qb.seen(title, "编辑") == null);
		View row = row(Qb.seen(page, "2015年初级会计实务真题"));
		View delete = row.findViewById(R.id.item_exam_paper_btn_delete);
		assertTrue(delete.isShown() && delete.getWidth() > 0);
		Qb.png(c.get(), "nq12_edit");
		delete.performClick();
		Qb.idle(5);
		assertTrue(Qb.seen(page, "2015年初级会计实务真题") == null && Qb.seen(page, "2016年初级会计实务真题") != null);
		Qb.tap(c.get(), "完成");
		assertTrue(Qb.seen(title, "编辑") != null);
		assertEquals(View.GONE, row(Qb.seen(page, "2016年初级会计实务真题")).findViewById(R.id.item_exam_paper_btn_delete).getVisibility());

		// the downloaded paper opens: its detail (NQ08), then its first question in NQ09
		Qb.tapRow(c.get(), "2016年初级会计实务真题");
		NQ08_ExamPaperDetailActivity detail = (NQ08_ExamPaperDetailActivity) Qb.next(c.get());
		Qb.tap(detail, "开始考试");
		NQ09_NewExamActivity exam = (NQ09_NewExamActivity) Qb.next(detail);
		Qb.png(exam, "nq12_nq09");
		assertTrue(Qb.seen(exam.findViewById(R.id.ques_content_body), "会计的基本职能是") != null);
	}

	@Test
	public void pastPaperDownloadedFromNq01() throws Exception {
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		NQ07_MockExamActivity list = downloadPastPaper(home);
		File mp3 = downloadAudio(app, list); // 9002's audio downloaded, as in paperAudioDownloaded
		Qb.idle(10);
		NQ04_NewExActivity ex = Qb.exercise(app); // 9002 in a chapter exercise plays the downloaded file too
		Qb.tapRow(ex, "下一题");
		Qb.play(ex, () -> ex.mediaPlayer, mp3.getAbsolutePath(), "nq04_downloaded_audio");
		home.findViewById(R.id.aty_q_rl_item6).performClick();
		NQ12_OfflineSubjectActivity off = (NQ12_OfflineSubjectActivity) Qb.next(home);
		Qb.png(off, "nq12_nq01");
		assertTrue(Qb.seen(off.findViewById(R.id.tab_radio_group), "初级会计职称") != null);
		assertTrue(Qb.seen(off.findViewById(R.id.viewPager), "2016年初级会计实务真题") != null);
		NQ09_NewExamActivity exam = offlineExam(app, off); // done offline: one right, one wrong, handed in
		TextView clock = (TextView) exam.findViewById(R.id.tv_exam_time);
		Qb.waitFor(() -> Qb.seen(clock, "119:5") != null); // the downloaded paper's clock counts down from its 120 minutes
		Qb.png(exam, "nq09_offline_clock");
		Qb.answer(exam.findViewById(R.id.ques_content_body), "9001", "A");
		Qb.tap(exam, "下一题");
		Qb.play(exam, () -> exam.mediaPlayer, mp3.getAbsolutePath(), "nq09_offline_audio"); // 9002 plays the downloaded file
		assertTrue(Qb.seen(exam.findViewById(R.id.tv_total_time), "01:05") != null);
		Qb.answer(exam.findViewById(R.id.ques_content_body), "9002", "D");
		Qb.tap(exam, "交卷");
		Qb.tapDialog(exam.getString(R.string.finish));
		NQ06_QuesResultActivity report = (NQ06_QuesResultActivity) Qb.next(exam);
		Qb.png(report, "nq06_offline");
		String left = Qb.seen(clock, "119:").getText().toString(); // stopped at hand-in
		int taken = 60 - Integer.parseInt(left.substring(4));
		assertTrue(Qb.texts(report.getWindow().getDecorView()), Qb.seen(report.findViewById(R.id.exam_time_minute), "00") != null
				&& Qb.seen(report.findViewById(R.id.exam_time_second), String.format("%02d", taken)) != null); // 用时: the time taken
		assertTrue(Qb.seen(report.getWindow().getDecorView(), "共4题") != null && Qb.seen(report.getWindow().getDecorView(), "答错1题") != null);
		assertEquals("2.0", ((TextView) report.findViewById(R.id.exam_scores)).getText().toString()); // 9001's 2 points; the wrong 9002 none
		Qb.tap(report, "查看解析"); // the offline paper's analysis (NQ09 under NQ06) shows both answers
		shadowOf(exam).receiveResult(report.getIntent(), shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
		Qb.idle(20);
		View pager = exam.findViewById(R.id.ques_content_body);
		Qb.png(exam, "nq09_offline_analysis");
		assertTrue(!exam.findViewById(R.id.play_btn).isShown()); // 9001 has no audio: no audio bar after 9002's
		assertTrue(Qb.texts(exam.findViewById(R.id.tv_exam_stat)), Qb.seen(exam.findViewById(R.id.tv_exam_stat), "2/4") != null);
		assertTrue(Qb.find(pager, "9001", "A").isShown() && Qb.find(pager, "9001", "A").isSelected());
		Qb.tap(exam, "下一题");
		Qb.png(exam, "nq09_offline_analysis_9002");
		assertTrue(Qb.find(pager, "9002", "D").isShown() && Qb.find(pager, "9002", "D").isSelected());
	}

	/** With the network off, the downloaded past paper opened from NQ12 and its exam started. */
	static NQ09_NewExamActivity offlineExam(Application app, NQ12_OfflineSubjectActivity off) throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Qb.tapRow(off, "2016年初级会计实务真题");
		NQ08_ExamPaperDetailActivity detail = (NQ08_ExamPaperDetailActivity) Qb.next(off);
		Qb.tap(detail, "开始考试");
		return (NQ09_NewExamActivity) Qb.next(detail);
	}

	/** Handed in offline, a multi-choice answer with one of its right letters scores that letter (2 points a letter), beside 9001's 2 points. */
	@Test
	public void offlineScoreOfOneRightLetter() throws Exception {
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		downloadAudio(app, downloadPastPaper(home));
		Qb.idle(10);
		home.findViewById(R.id.aty_q_rl_item6).performClick();
		NQ12_OfflineSubjectActivity off = (NQ12_OfflineSubjectActivity) Qb.next(home);
		NQ09_NewExamActivity exam = offlineExam(app, off);
		View pager = exam.findViewById(R.id.ques_content_body);
		Qb.answer(pager, "9001", "A");
		Qb.tap(exam, "下一题");
		Qb.tap(exam, "下一题");
		Qb.answer(pager, "9003", "A"); // one of A,B,C
		Qb.tap(exam, "交卷");
		Qb.tapDialog(exam.getString(R.string.finish));
		NQ06_QuesResultActivity report = (NQ06_QuesResultActivity) Qb.next(exam);
		Qb.png(report, "nq06_offline_one_letter");
		assertEquals("4.0", ((TextView) report.findViewById(R.id.exam_scores)).getText().toString());
	}

	@Test
	public void paperAudioDownloaded() throws Exception {
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		NQ07_MockExamActivity list = downloadPastPaper(home);
		File mp3 = downloadAudio(app, list); // the audio download, started as the system does
		assertTrue(mp3.length() > 0); // written by the download's own thread
		assertEquals(6, com.example.examda.module.newQuesBank.downcache.DownloadDbHelper.getInstance(app).queryByExamId("9002").getQuestionCount()); // its record saved as done (6)
		Qb.png(list, "nq07_audio");
		((ListView) list.findViewById(R.id.questionlist)).getChildAt(1).findViewById(2131362886).performClick();
		assertEquals("该试卷已下载", ShadowToast.getTextOfLatestToast()); // NQ07 marks the paper downloaded
	}

	/** Runs the audio download that NQ07's download started, as the system does, until 501's audio file is written and NQ07 lists the paper as downloaded. */
	private static File downloadAudio(Application app, NQ07_MockExamActivity list) throws Exception {
		Intent audio = shadowOf(app).getNextStartedService();
		while (!audio.getComponent().getClassName().equals(DownloadAudioService.class.getName())) audio = shadowOf(app).getNextStartedService();
		ServiceController<DownloadAudioService> service = Robolectric.buildService(DownloadAudioService.class, audio).create();
		File mp3 = new File(AppPreferences.getInstance(app).getAudioRoad(), "501_9002.mp3");
		// Robolectric hands an ordered broadcast's result to its first receiver when it is sent, so two 233_Message broadcasts
		// sent before the looper runs meet in one receiver, and the second delivery's finish throws: the looper is run on past it
		for (int i = 0; i < 100 && !(mp3.length() > 0 && list.selectedIds.contains("501")); i++)
			try { if (i == 0) service.startCommand(0, 1); Thread.sleep(50); Qb.idle(5); } catch (IllegalStateException e) {}
		for (int i = 0; i < 5; i++) try { Qb.idle(5); } catch (IllegalStateException e) {}
		return mp3;
	}

	/** NQ01 → 历年真题 in 下载 mode: 2016年初级会计实务真题 (free; 9002 links an audio file) downloaded. */
	static NQ07_MockExamActivity downloadPastPaper(NQ01_NewQuestionDbActivity home) throws Exception {
		Qb.tap(home, "历年真题");
		NQ07_MockExamActivity list = (NQ07_MockExamActivity) Qb.next(home);
		Qb.tap(list, "下载");
		((ListView) list.findViewById(R.id.questionlist)).getChildAt(1).findViewById(2131362886).performClick();
		Qb.tapDialog("确定");
		return list;
	}

	/** The list row holding v. */
	static View row(View v) {
		while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
		return v;
	}
}
