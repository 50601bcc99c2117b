package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AmrInputStream;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J44: AQ03 asks a question with typed text and a picked image, then one by dictation; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ03QuestionTest.AmrEncoder.class)
public class AQ03QuestionTest {
	/** Stands in for the device's AMR encoder (none under Robolectric): the recording passes through as it is. */
	@Implements(value = AmrInputStream.class, isInAndroidSdk = false)
	public static class AmrEncoder {
		private InputStream in;

		@Implementation
		protected void __constructor__(InputStream in) {
			this.in = in;
		}

		@Implementation
		protected int read(byte[] b, int offset, int length) throws IOException {
			return in.read(b, offset, length);
		}

		@Implementation
		protected void close() throws IOException {
			in.close();
		}
	}

	@Test
	public void askWithTextImageAndDictation() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AskUser.logIn(app);
		// the SD card with the app's image and recording folders (the image cache makes them)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Environment.getExternalStorageDirectory(), ".233/233/USERIMAGE").mkdirs();
		new File(Environment.getExternalStorageDirectory(), ".233/233/AMR").mkdirs();
		Intent start = new Intent(app, AQ03_QuestionActivity.class).putExtra("falg", 1).putExtra("id", 7001);

		AQ03_QuestionActivity ask = Robolectric.buildActivity(AQ03_QuestionActivity.class, start).setup().get();
		ask.findViewById(R.id.title_button).performClick();
		assertEquals("没有提问描述哦", ShadowToast.getTextOfLatestToast());

		ask.findViewById(2131361863).performClick(); // the text tab
		((EditText) ask.findViewById(2131361873)).setText("借贷记账法怎么用?");
		ask.addImage.performClick();
		idle(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
		Intent picker = shadowOf(ask).getNextStartedActivity();
		assertEquals(AQ06_ImagerLoader.class.getName(), picker.getComponent().getClassName());
		File photo = new File(app.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		AQ07_GridviewPicLoader.imagePaths.add(photo.getPath());
		shadowOf(ask).receiveResult(picker, 2, new Intent());
		assertEquals(1, ask.imageContainer.getChildCount());
		ask.findViewById(R.id.title_button).performClick();
		waitFor(ask::isFinishing);

		System.setProperty("speech.text", "权责发生制");
		AQ03_QuestionActivity voice = Robolectric.buildActivity(AQ03_QuestionActivity.class, start).setup().get();
		touch(voice, MotionEvent.ACTION_DOWN);
		idle(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		touch(voice, MotionEvent.ACTION_UP);
		idle(1);
		assertEquals(1, voice.recordings.size());
		assertEquals("权责发生制", voice.recordings.get(0).getText());
		voice.findViewById(R.id.title_button).performClick();
		waitFor(voice::isFinishing);

		PageResult mine = (PageResult) new QuestionApi().getMyAskList(app, 0, 1, 10).obj;
		List<?> items = (List<?>) mine.getList();
		AnswerItem dictated = (AnswerItem) items.get(0), typed = (AnswerItem) items.get(1);
		assertEquals("权责发生制", dictated.getAnswer().getQuestion());
		assertEquals(2, dictated.getAnswer().getVoice().getDuration());
		assertEquals("借贷记账法怎么用?", typed.getAnswer().getQuestion());
		assertEquals(1, typed.getAnswer().getImages().size());
	}

	private static void touch(AQ03_QuestionActivity activity, int action) {
		long now = SystemClock.uptimeMillis();
		activity.chooseView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}
}
