/*
 * Walks the paper screens under Robolectric: the past paper and mock exam lists (NQ07), a paper's
 * detail (NQ08), an exam taken in NQ09 and handed in, and the NQ06 report. The first test covers
 * scoring, the type and subject filters, download mode and the saved-but-not-handed-in tag. The
 * second hands a paper in, checks the records list, then redoes the paper from the report and
 * reads its analysis and the wrong-question count. The home activity is kept throughout and tapped
 * again to open fresh lists that reflect what was stored. Results from NQ06 return to NQ09 through
 * answerBack, which replays the report's result onto the exam activity.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The past paper and mock exam lists, a paper's detail, the exam taken (a single, a multi-choice and a true/false answer right, one wrong of four) and handed in, its report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MockExamTest {
	@Test
	public void mockExamTakenAndSubmitted() throws Exception {
		// Qb.exercise answers 9001 in a chapter exercise first, so the exam can show that this
		// answer is not carried into the paper.
		Application app = Qb.login(1);
		Qb.exercise(app); // 9001 answered in a chapter exercise: the paper opens without it
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "模拟考试"); // item 4, flag 1: the mock paper only
		NQ07_MockExamActivity mock = (NQ07_MockExamActivity) Qb.next(home);
		// Only the mock paper is listed and the past paper's title is absent, which shows the list
		// is narrowed by paper type.
		assertTrue(Qb.seen(mock.getWindow().getDecorView(), "初级会计实务模拟试卷一") != null && Qb.seen(mock.getWindow().getDecorView(), "2016年初级会计实务真题") == null);
		Qb.tapIn(mock.getWindow().getDecorView(), "初级会计实务模拟试卷一"); // 503 taken and left with 保存
		NQ08_ExamPaperDetailActivity mockPaper = (NQ08_ExamPaperDetailActivity) Qb.next(mock);
		Qb.tap(mockPaper, "开始考试");
		NQ09_NewExamActivity left = (NQ09_NewExamActivity) Qb.next(mockPaper);
		Qb.answer(left.findViewById(R.id.ques_content_body), "9005", "A");
		// Back during an exam asks before leaving. Choosing save keeps the answers without handing
		// the paper in.
		left.onBackPressed();
		Qb.idle(5);
		assertTrue(Qb.seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "离开考试？") != null); // the leave dialog says what it asks
		Qb.tapDialog(left.getString(R.string.common_save));
		Qb.tap(home, "模拟考试");
		assertTrue(Qb.seen(Qb.next(home).getWindow().getDecorView(), left.getString(R.string.paper_tag_continue)) != null); // saved, not handed in
		Qb.tap(home, "历年真题");
		NQ07_MockExamActivity list = (NQ07_MockExamActivity) Qb.next(home);
		Qb.png(list, "nq07");
		assertTrue(Qb.seen(list.getWindow().getDecorView(), "2016年初级会计实务真题") != null);
		assertTrue(Qb.seen(list.getWindow().getDecorView(), "未开始") != null); // a new user's papers are not started (item 4)
		ListView papers = (ListView) list.findViewById(R.id.questionlist);
		// The ListView wraps its adapter to add a header, so the paper count is read from the
		// wrapped adapter and the header is not counted.
		assertEquals(3, ((HeaderViewListAdapter) papers.getAdapter()).getWrappedAdapter().getCount()); // 真题 501, 502, 504 of 初级会计职称
		// getView builds row 0 afresh, so the drawable check does not depend on what is drawn on
		// screen.
		assertEquals(R.drawable.icon_try_tuijian, shadowOf(((ImageView) ((HeaderViewListAdapter) papers.getAdapter()).getWrappedAdapter().getView(0, null, papers).findViewById(2131362888)).getDrawable()).getCreatedFromResId()); // 501: recommended (推荐)
		Qb.tap(list, "下载"); // the title's 下载 turns the rows' download buttons on and reads 查看 (back to the list)
		// Child 1 is paper 501's row, because the wrapped adapter's position 0 is 501 and child 0
		// is the header.
		assertTrue(Qb.seen(list.findViewById(R.id.title_button), "查看") != null && papers.getChildAt(1).findViewById(R.id.download_state_iv).isShown()); // row 501's download state
		Qb.png(list, "nq07_download");
		Qb.tap(list, "查看");
		// The subject filter shows a popup, found through the application shadow's latest popup
		// window.
		Qb.tap(list, "科目"); // the subject filter narrows the list to 经济法基础's paper
		Qb.tapIn(shadowOf(app).getLatestPopupWindow().getContentView(), "经济法基础");
		Qb.png(list, "nq07_filter");
		assertTrue(Qb.seen(list.getWindow().getDecorView(), "2016年经济法基础真题") != null && Qb.seen(list.getWindow().getDecorView(), "2016年初级会计实务真题") == null);

		// The detail is opened directly with its extras rather than from the list, so the subject
		// filter above does not affect it.
		Intent detail = new Intent(app, NQ08_ExamPaperDetailActivity.class).putExtra("paperId", "501").putExtra("examFlag", 1)
				.putExtra("saveAnswerType", 1).putExtra("flag", 0).putExtra("completeTF", 0).putExtra("paperMode", 1);
		NQ08_ExamPaperDetailActivity paper = Qb.start(NQ08_ExamPaperDetailActivity.class, detail);
		Qb.png(paper, "nq08");
		assertEquals("2016年初级会计实务真题", ChapterExerciseTest.text(paper, R.id.yp_detail_paper_title));
		assertTrue(Qb.seen(paper.getWindow().getDecorView(), "100分") != null);
		assertTrue(Qb.seen(paper.getWindow().getDecorView(), "历年真题") != null); // the paper's type by name, not 1
		// Two single-choice questions at two points each make the section's four points.
		assertTrue(Qb.seen(paper.getWindow().getDecorView(), "共2题，每题2分，共4分") != null); // 单项选择题: 9001, 9002
		Qb.tap(paper, "开始考试");
		NQ09_NewExamActivity exam = (NQ09_NewExamActivity) Qb.next(paper);
		View pager = exam.findViewById(R.id.ques_content_body);
		Qb.png(exam, "nq09");
		assertTrue(Qb.seen(exam.getWindow().getDecorView(), "0/4") != null); // none answered: the chapter exercise's 9001 stays there
		assertTrue(!exam.findViewById(R.id.play_btn).isShown()); // 9001 has no audio: no audio bar
		Qb.answer(pager, "9001", "A"); // right, 2 points
		Qb.tap(exam, "下一题");
		// The player is passed through a supplier, so Qb.play reads it as it stands when called
		// rather than when the test builds the call.
		Qb.play(exam, () -> exam.mediaPlayer, "http://files.exam-service.example/audio/9002.mp3", "nq09_audio"); // 9002's audio
		assertTrue(Qb.seen(exam.findViewById(R.id.tv_total_time), "01:05") != null); // its time
		Qb.answer(pager, "9002", "D"); // wrong (C)
		Qb.tap(exam, "下一题");
		// The multi-choice answer is entered out of order as CAB and still counts as A,B,C.
		Qb.answer(pager, "9003", "CAB"); // right (A,B,C), 2 points
		Qb.tap(exam, "下一题");
		Qb.tapIn(pager, "正确"); // 9004 right (1), 1 point
		Qb.tap(exam, "交卷");
		Qb.tapDialog(exam.getString(R.string.finish));
		NQ06_QuesResultActivity report = (NQ06_QuesResultActivity) Qb.next(exam);
		Qb.png(report, "nq06");
		// The score is 2 for 9001, 0 for 9002, 2 for 9003 and 1 for 9004, which gives 5.0.
		assertEquals("5.0", Qb.seen(report.getWindow().getDecorView(), "5.0").getText().toString());
		assertTrue(Qb.seen(report.getWindow().getDecorView(), report.getString(R.string.str_correct_questions_count, "3")) != null);
		assertTrue(Qb.seen(report.getWindow().getDecorView(), "答错1题") != null);
		assertEquals(report.getString(R.string.str_total_questions_count, "4"), ChapterExerciseTest.text(report, R.id.exam_tiem));
		// 75 is 3 right out of 4 as a percentage.
		assertTrue(Qb.seen(report.getWindow().getDecorView(), "75") != null); // 3 of 4 right, in the exam summary
		assertTrue(Qb.seen(report.getWindow().getDecorView(), "正确率：") == null); // not the practice panel
		assertTrue(Qb.seen(report.getWindow().getDecorView(), "考试时间：120分钟，用时（分 秒）") != null); // the paper's time, then the time taken
		Qb.tap(home, "历年真题"); // the handed-in paper is done
		NQ07_MockExamActivity after = (NQ07_MockExamActivity) Qb.next(home);
		Qb.png(after, "nq07_done");
		assertTrue(Qb.seen(after.getWindow().getDecorView(), after.getString(R.string.paper_tag_finished)) != null);
	}
	@Test
	public void handedInPaperRecordedAsDone() throws Exception {
		// User 2 has no papers done, so the records list below holds only this paper.
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "历年真题");
		NQ07_MockExamActivity list = (NQ07_MockExamActivity) Qb.next(home);
		Qb.tapIn(list.getWindow().getDecorView(), "2016年初级会计实务真题");
		NQ08_ExamPaperDetailActivity paper = (NQ08_ExamPaperDetailActivity) Qb.next(list);
		Qb.tap(paper, "开始考试");
		NQ09_NewExamActivity exam = (NQ09_NewExamActivity) Qb.next(paper);
		View pager = exam.findViewById(R.id.ques_content_body);
		Qb.answer(pager, "9001", "A");
		Qb.tap(exam, "下一题");
		Qb.answer(pager, "9002", "D"); // wrong (C), left out in the redo below
		// Two taps pass 9003, left unanswered, to reach 9004.
		for (int i = 0; i < 2; i++) Qb.tap(exam, "下一题");
		assertTrue(!exam.findViewById(R.id.play_btn).isShown()); // 9004 has no audio: 9002's audio bar goes
		Qb.tapIn(pager, "错误"); // 9004, the 判断题: 错误, then 正确
		Qb.png(exam, "nq09_judge_false");
		Qb.tapIn(pager, "正确");
		Qb.png(exam, "nq09_judge");
		TextView clock = (TextView) exam.findViewById(R.id.tv_exam_time);
		// The clock counts down from 120:00, so 119:4x means eleven to twenty seconds have gone.
		Qb.waitFor(() -> Qb.seen(clock, "119:4") != null); // the first attempt's clock runs past ten seconds
		// Each choice's row holds its icon as child 0, beside the text that seen finds.
		ImageView chosen = (ImageView) ((ViewGroup) Qb.seen(pager, "正确").getParent()).getChildAt(0), other = (ImageView) ((ViewGroup) Qb.seen(pager, "错误").getParent()).getChildAt(0);
		assertEquals(R.drawable.right_icon, shadowOf(chosen.getDrawable()).getCreatedFromResId()); // 正确 chosen
		assertEquals(R.drawable.nq_card_wrong_style, shadowOf(other.getDrawable()).getCreatedFromResId()); // 错误 no longer
		Qb.tap(exam, "交卷");
		Qb.tapDialog(exam.getString(R.string.finish));
		NQ06_QuesResultActivity report = (NQ06_QuesResultActivity) Qb.next(exam);
		NQ16_MyQuesDbActivity mine = Qb.start(NQ16_MyQuesDbActivity.class, new Intent(app, NQ16_MyQuesDbActivity.class));
		Qb.tapRow(mine, "做题记录");
		NQ17_DoQuesRecordActivity records = (NQ17_DoQuesRecordActivity) Qb.next(mine);
		// The records load after the screen opens, so the test polls until the adapter has rows.
		Qb.until(() -> records.adapter.getCount() > 0);
		Qb.png(records, "nq17_done");
		View shown = records.getWindow().getDecorView();
		assertTrue(Qb.texts(shown), Qb.seen(shown, "2016年初级会计实务真题") != null && Qb.seen(shown, "已完成") != null && Qb.seen(shown, "未完成") == null);
		Qb.png(report, "nq06_paper");
		Qb.tap(report, report.getString(R.string.string_back_question_text)); // NQ06's redo (isRedo) reaches NQ09 under it
		answerBack(exam, report);
		// 119:5x is one to ten seconds in. The first attempt was already past 119:49, so seeing
		// this shows the clock restarted.
		Qb.waitFor(() -> Qb.seen(clock, "119:5") != null); // the redo's clock starts afresh from the paper's 120 minutes
		Qb.png(exam, "nq09_paper_redo");
		assertTrue(Qb.texts(exam.findViewById(R.id.tv_exam_stat)), Qb.seen(exam.findViewById(R.id.tv_exam_stat), "0/4") != null); // empty
		// seen with an empty text fetches the button's label whatever it says. The word is kept
		// for the comparison at the end.
		String redoWord = Qb.seen(exam.findViewById(R.id.btn_retry), "").getText().toString(); // the action button in 返回试题's redo
		Qb.answer(pager, "9001", "B"); // the redo's answers: 9001, wrong now, and 9004's 正确, as the first attempt gave it
		// Three taps pass 9002 and 9003, both unanswered, to reach 9004.
		for (int i = 0; i < 3; i++) Qb.tap(exam, "下一题");
		Qb.tapIn(pager, "正确");
		Qb.tap(exam, "交卷");
		Qb.tapDialog(exam.getString(R.string.finish));
		// The report is built with its own controller so it can be paused, stopped and destroyed
		// below.
		ActivityController<NQ06_QuesResultActivity> redoneCtl = Robolectric.buildActivity(NQ06_QuesResultActivity.class, shadowOf(exam).getNextStartedActivity()).setup();
		Qb.idle(20);
		NQ06_QuesResultActivity redone = redoneCtl.get();
		Qb.png(redone, "nq06_paper_redone");
		// The clock stopped at 119:5x, and substring(4) is its seconds. For example, 119:53 gives
		// 60 − 53 = 7 seconds taken.
		int redoSeconds = 60 - Integer.parseInt(Qb.seen(clock, "119:5").getText().toString().substring(4)); // the redo's clock, stopped at hand-in
		assertTrue(Qb.texts(redone.getWindow().getDecorView()), Qb.seen(redone.findViewById(R.id.exam_time_minute), "00") != null
				&& Qb.seen(redone.findViewById(R.id.exam_time_second), String.format("%02d", redoSeconds)) != null); // 用时: the redo's time only
		Qb.tap(redone, "查看解析");
		answerBack(exam, redone);
		redoneCtl.pause().stop().destroy(); // the finished NQ06 goes: the analysis keeps its questions
		Qb.idle(20);
		Qb.png(exam, "nq09_paper_redone_analysis");
		assertTrue(Qb.texts(exam.findViewById(R.id.tv_exam_stat)), Qb.seen(exam.findViewById(R.id.tv_exam_stat), "2/4") != null); // the redo's 9001 and 9004, from the first page on
		assertTrue(Qb.find(pager, "9001", "B").isShown() && Qb.find(pager, "9001", "B").isSelected());
		Qb.tap(exam, "下一题");
		Qb.png(exam, "nq09_paper_redone_analysis_9002");
		for (String c : new String[] {"A", "B", "C", "D"}) assertTrue(c, Qb.find(pager, "9002", c).isShown() && !Qb.find(pager, "9002", c).isSelected()); // left unanswered: no choice
		assertTrue(Qb.texts(exam.getWindow().getDecorView()), Qb.seen(exam.getWindow().getDecorView(), "单项选择题  2/4") != null); // 9002 in its place
		Qb.tap(exam, "下一题");
		Qb.png(exam, "nq09_paper_redone_analysis_9003");
		assertTrue(Qb.texts(exam.getWindow().getDecorView()), Qb.seen(exam.getWindow().getDecorView(), "3/4") != null && Qb.find(pager, "9003", "A").isShown());
		Qb.tap(exam, "下一题");
		Qb.png(exam, "nq09_paper_redone_analysis_9004");
		assertTrue(Qb.texts(pager), Qb.seen(pager, "解析: 正确") != null && Qb.seen(exam.getWindow().getDecorView(), "4/4") != null); // 9004, the 判断题, its answer 1 by its word
		Activity errors = WrongQuestionsTest.errors(app); // NQ20: the redo's 9001 and the earlier 9002, which the redo left unanswered
		Qb.png(errors, "nq20_paper_redone");
		// The two wrong questions are the redo's 9001 and the first attempt's 9002.
		assertTrue(Qb.texts(errors.getWindow().getDecorView()), Qb.seen(errors.getWindow().getDecorView(), "错题数： 2") != null);
		Qb.tap(exam, exam.getString(R.string.retry)); // the analysis's own 重做: the same redo, the same button
		Qb.png(exam, "nq09_paper_redone_redo");
		// The analysis's redo must show the same button word as the report's redo did.
		assertEquals(redoWord, Qb.seen(exam.findViewById(R.id.btn_retry), "").getText().toString());
	}

	/** NQ06's answer reaches NQ09 under it, which started it for a result. */
	private static void answerBack(Activity exam, Activity result) throws InterruptedException {
		// The report's own intent is the one the exam started, so it matches the request. Its
		// result code and data are read from its shadow after it finished.
		shadowOf(exam).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
		Qb.idle(20);
	}
}
