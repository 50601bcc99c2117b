package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.example.examda.module.answerQuestion.model.ReplyItem;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J45: a question's details (AQ04): answered by text and by voice, liked, an answer replied to (AQ05), the question deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ03QuestionTest.AmrEncoder.class)
public class AQ04AnswerDetailsTest {
	@Test
	public void answerLikeReplyDelete() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AskUser.logIn(app);
		QuestionApi api = new QuestionApi();
		api.saveAsk(app, "7001", "什么是会计等式?", "", "", "", "", 0);
		int askId = ((AnswerItem) ((List<?>) ((PageResult) api.getMyAskList(app, 0, 1, 10).obj).getList()).get(0)).getAnswer().getId();

		AQ04_Answer_Details details = Robolectric.buildActivity(AQ04_Answer_Details.class,
				new Intent(app, AQ04_Answer_Details.class).putExtra("id", askId)).setup().get();
		waitFor(() -> details.detail != null);
		assertEquals("什么是会计等式?", details.titleText.getText().toString());
		details.inputEdit.setText("资产=负债+所有者权益");
		details.findViewById(R.id.send_button).performClick();
		waitFor(() -> details.items.size() == 1);
		assertEquals("资产=负债+所有者权益", details.items.get(0).getContent());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Environment.getExternalStorageDirectory(), ".233/233/AMR").mkdirs();
		System.setProperty("speech.text", "会计恒等式");
		View record = details.findViewById(R.id.record_button);
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		waitFor(() -> details.items.size() == 2);
		assertEquals("会计恒等式", details.items.get(1).getContent());
		assertEquals(3, details.items.get(1).getAudio().getDuration());

		View row = details.adapter.getView(0, null, details.listView);
		row.findViewById(R.id.text_question).performClick();
		details.popupWindow.getContentView().findViewById(R.id.pop_report).performClick();
		waitFor(() -> details.items.get(0).isPraisePending());
		assertEquals(1, ((AnswerItem) ((PageResult) api.getAsk(app, askId, 1, 10).obj).getData()).getDetails().get(0).getVoteCount());

		details.popupWindow.getContentView().findViewById(R.id.pop_like).performClick();
		Intent open = shadowOf(details).getNextStartedActivity();
		AQ05_Ask_Details answer = Robolectric.buildActivity(AQ05_Ask_Details.class, open).setup().get();
		waitFor(() -> answer.answerList.size() == 1);
		answer.findViewById(R.id.voice_check).performClick();
		answer.inputEdit.setText("谢谢老师");
		answer.findViewById(R.id.send_button).performClick();
		waitFor(() -> answer.answerList.size() == 2);
		assertEquals("谢谢老师", ((ReplyItem) answer.answerList.get(1)).getContent());
		answer.adapter.getView(0, null, answer.listView);
		answer.adapter.getView(1, null, answer.listView);

		details.findViewById(R.id.title_button).performClick();
		ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
		click(buttons, app.getString(R.string.delete));
		waitFor(details::isFinishing);
		assertEquals(0, ((List<?>) ((PageResult) api.getMyAskList(app, 0, 1, 10).obj).getList()).size());
	}

	/** Clicks the first view showing the text (the dialog's confirm button comes before cancel). */
	private static boolean click(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isClickable()) return view.performClick();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (click(((ViewGroup) view).getChildAt(i), text)) return true;
		return false;
	}
}
