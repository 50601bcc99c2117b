/*
 * Drives the whole answer flow through the screens and checks each step both on screen and in the
 * data read back through QuestionApi. A new user asks one question in class 11 and opens it from
 * AQ10's list in AQ04. The user answers it by text and by a held record button, likes the text
 * answer twice through its popup menu, replies to it in AQ05 and agrees with that reply. AQ04 is
 * then refreshed and the question deleted. The steps must run in this order: askId, the answers
 * and the reply carry over, and the deletion comes last so that the list ends empty.
 */
package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.waitFor;
import static com.example.examda.module.answerQuestion.activity.Rows.tapIn;
import static com.example.examda.module.answerQuestion.activity.Rows.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My question opened from my Q&amp;A (AQ10 → AQ04), answered by text and by voice, liked once (a second like is not sent), an answer replied to (AQ05), the question deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AQ03QuestionTest.AmrEncoder.class, AQ10ListsTest.NoSdkSandbox.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AQ04AnswerDetailsTest {
	@Test
	public void answerLikeReplyDelete() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AskUser.logIn(app);
		QuestionApi api = new QuestionApi();
		api.saveAsk(app, "11", "什么是会计等式?", "", "", "", "", 0);
		// Page 1 of my questions holds only this question because AskUser logs in a new user, so
		// the first item's answer id is the question's id. It is used later to read the vote count
		// from the server.
		int askId = ((AnswerItem) ((List<?>) ((PageResult) api.getMyAskList(app, 0, 1, 10).obj).getList()).get(0)).getAnswer().getId();

		AQ10_MyAnswerActivity mine = start(AQ10_MyAnswerActivity.class, null);
		waitFor(() -> seen(mine.getWindow().getDecorView(), "什么是会计等式?") != null);
		tapRow(mine.getWindow().getDecorView(), "什么是会计等式?");
		AQ04_Answer_Details details = (AQ04_Answer_Details) next(mine);
		View screen = details.getWindow().getDecorView();
		waitFor(() -> seen(screen, "什么是会计等式?") != null);
		((EditText) details.findViewById(R.id.input_edit)).setText("资产=负债+所有者权益");
		tap(details, "发送");
		waitFor(() -> seen(screen, "资产=负债+所有者权益") != null);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Environment.getExternalStorageDirectory(), ".233/233/AMR").mkdirs();
		// The voice answer is expected to show this property's value, and the wait after the
		// release looks for it.
		System.setProperty("speech.text", "会计恒等式");
		View record = seen(screen, "按住说话");
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Three seconds of main-looper time pass between the press and the release, giving the
		// held press a duration.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		// The screen's own item list is polled rather than its views, because the new row may lie
		// below the visible part until the scroll that follows.
		waitFor(() -> details.items.size() == 2);
		// scrolled down to the new answer
		details.listView.setSelection(details.listView.getCount() - 1);
		waitFor(() -> seen(screen, "会计恒等式") != null);
		png(details, "AQ04_answered");

		// the text answer liked from its menu; the menu's like again sends nothing
		for (int i = 0; i < 2; i++) {
			tap(details, "资产=负债+所有者权益");
			tapIn(details.popupWindow.getContentView(), "赞");
		}
		// The list goes back to the top so the text answer's row is laid out again, since seen
		// finds only shown views.
		details.listView.setSelection(0);
		// The count is read from the server through askId, so a second like that had been sent
		// would show here as 2.
		assertEquals(1, ((AnswerItem) ((PageResult) api.getAsk(app, askId, 1, 10).obj).getData()).getDetails().get(0).getVoteCount());
		// The like count is read from the text_support view in the same row as the answer's text.
		assertEquals("1", ((TextView) ((View) seen(screen, "资产=负债+所有者权益").getParent()).findViewById(R.id.text_support)).getText().toString());

		tap(details, "资产=负债+所有者权益");
		tapIn(details.popupWindow.getContentView(), "回复");
		AQ05_Ask_Details answer = (AQ05_Ask_Details) next(details);
		View reply = answer.getWindow().getDecorView();
		waitFor(() -> seen(reply, "资产=负债+所有者权益") != null);
		((EditText) answer.findViewById(R.id.input_edit)).setText("谢谢老师");
		tap(answer, "发送");
		waitFor(() -> answer.answerList.size() == 2);
		answer.listView.setSelection(answer.listView.getCount() - 1);
		waitFor(() -> seen(reply, "谢谢老师") != null);
		// the reply agreed from its menu: its count reads 1
		tap(answer, "谢谢老师");
		tapIn(answer.popupWindow.getContentView(), "赞");
		// replyCount gives null until a count view is found, so the wait keeps polling instead of
		// failing on a missing view.
		waitFor(() -> "1".equals(replyCount(reply)));
		// AQ05 opened again: the reply's count still reads 1
		answer.finish();
		// Finishing the first AQ05 and opening a new one means the count checked next comes from
		// reloaded data, not from the first screen's state.
		tap(details, "资产=负债+所有者权益");
		tapIn(details.popupWindow.getContentView(), "回复");
		AQ05_Ask_Details again = (AQ05_Ask_Details) next(details);
		waitFor(() -> again.answerList.size() == 2);
		again.listView.setSelection(again.listView.getCount() - 1);
		waitFor(() -> seen(again.getWindow().getDecorView(), "谢谢老师") != null);
		assertEquals("1", replyCount(again.getWindow().getDecorView()));
		png(again, "AQ05_replied");
		// AQ04 pulled to refresh: the answer's row shows the reply under its writer's name
		new AnswerDetailsRefreshListener(details).onRefresh();
		waitFor(() -> seen(screen, "谢谢老师") != null);
		// The reply was written by the logged-in user, so its row must show that user's nickname
		// in text_reply_name.
		assertEquals(SessionManager.getInstance().getUserInfo(app).getNickName(),
				((TextView) ((View) seen(screen, "谢谢老师").getParent()).findViewById(R.id.text_reply_name)).getText().toString());

		tap(details, "删除");
		// The confirm button is found through tapIn, which takes only clickable text, so a dialog
		// title that reads the same word is skipped.
		tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
		waitFor(details::isFinishing);
		// The server list is empty afterwards, which holds only because the test started from a
		// user with no other questions.
		assertEquals(0, ((List<?>) ((PageResult) api.getMyAskList(app, 0, 1, 10).obj).getList()).size());
		// back on AQ02 (my questions): ActivityGroup hands AQ04's result to the tab that started it; the deleted, last question is gone and the empty message shows
		((AQ02_StudentAnswerActivity) mine.getLocalActivityManager().getCurrentActivity()).onActivityResult(1, shadowOf(details).getResultCode(), null);
		View list = mine.getWindow().getDecorView();
		waitFor(() -> seen(list, "暂无问答") != null);
		assertTrue(seen(list, "什么是会计等式?") == null && seen(list, "正在刷新...") == null);
		png(mine, "AQ02_empty");
	}

	// Finds the reply's row by climbing from the reply's text to message_real_plus_one_layout. It
	// returns the text of that row's message_count view, or null when seen finds nothing there.
	private static String replyCount(View screen) {
		View row = seen(screen, "谢谢老师");
		while (row.getId() != R.id.message_real_plus_one_layout) row = (View) row.getParent();
		return seen(row.findViewById(R.id.message_count), "") == null ? null : ((TextView) row.findViewById(R.id.message_count)).getText().toString();
	}
}
