/*
 * Runs the question screens end to end under Robolectric with native graphics. A logged-in user
 * opens AQ10 and taps AQ02's ask button to start AQ03. From there the user sends an empty
 * question, a typed one with a photo and a dictated one. Each result is routed back through AQ10
 * to the embedded list, which must then show it. Afterwards the server's own list is checked for
 * the recording length, the single image and the teacher-side filter, and a 60-second press is
 * recorded last.
 */
package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.waitFor;
import static com.example.examda.module.answerQuestion.activity.Rows.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ComponentCaller;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AmrInputStream;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.example.examda.module.own.activity.O13AvatarCropTest;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** From my Q&amp;A (AQ10, AQ02's ask button) AQ03 asks a question with typed text and a photo from the camera, then one by dictation; an empty one is refused; AQ02 lists each when AQ03 comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AQ03QuestionTest.AmrEncoder.class, AQ10ListsTest.NoSdkSandbox.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AQ03QuestionTest {
	/** Stands in for the device's AMR encoder (none under Robolectric): the recording passes through as it is. */
	@Implements(value = AmrInputStream.class, isInAndroidSdk = false)
	public static class AmrEncoder {
		/**
		 * The stream given to the constructor; read and close forward to it.
		 */
		private InputStream in;

		/**
		 * Robolectric runs __constructor__ in place of the real constructor, so only the stream is
		 * kept.
		 */
		@Implementation
		protected void __constructor__(InputStream in) {
			this.in = in;
		}

		@Implementation
		protected int read(byte[] b, int offset, int length) throws IOException {
			// Returns whatever the source returns, -1 included, so the caller ends where the
			// recording ends.
			return in.read(b, offset, length);
		}

		@Implementation
		protected void close() throws IOException {
			in.close();
		}
	}

	// The intent that started the latest AQ03, recorded by ask.
	private Intent asking;

	@Test
	public void askTypedWithPictureAndDictated() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Logs in before AQ10 starts, so its lists and the later QuestionApi checks run as this
		// user.
		AskUser.logIn(app);
		// the SD card with the app's image and recording folders (the image cache makes them)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Environment.getExternalStorageDirectory(), ".233/233/USERIMAGE").mkdirs();
		new File(Environment.getExternalStorageDirectory(), ".233/233/AMR").mkdirs();
		// imagePaths is static, so clearing it makes the later count of one image depend only on
		// this test.
		AQ07_GridviewPicLoader.imagePaths.clear();
		AQ10_MyAnswerActivity mine = start(AQ10_MyAnswerActivity.class, null);
		// The whole AQ10 window is searched later, because the question list lives in an embedded
		// child activity.
		View list = mine.getWindow().getDecorView();

		// typed, with a picture from the album; an empty question is refused first
		AQ03_QuestionActivity ask = ask(mine);
		// The title shows that AQ03 really started from the intent that AQ02 sent.
		assertTrue(seen(ask.getWindow().getDecorView(), "我要提问") != null);
		// Sending with no text must give the toast and leave the screen open for the next step.
		tap(ask, ask.getString(R.string.send));
		assertEquals("没有提问描述哦", ShadowToast.getTextOfLatestToast());
		tap(ask, "文字提问");
		((EditText) ask.findViewById(R.id.aq03_et_sendmessage)).setText("借贷记账法怎么用?");
		tap(ask, "添加图片");
		// Gives the media authority a provider under Robolectric before the camera choice below
		// runs.
		Robolectric.setupContentProvider(O13AvatarCropTest.MediaScanner.class, "media");
		tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
		// No camera runs; the started intent is kept so that its result can be delivered by hand.
		Intent camera = shadowOf(ask).getNextStartedActivity();
		// Writes a 41×29 JPEG to the file AQ03 prepared for the capture, which is ask.voiceFile as
		// it stands.
		try (FileOutputStream out = new FileOutputStream(ask.voiceFile)) {
			Bitmap.createBitmap(new int[41 * 29], 41, 29, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data intent, so the picture AQ03 shows can only come from the file
		// just written.
		shadowOf(ask).receiveResult(camera, Activity.RESULT_OK, null);
		// the photo, added as a file:// URI, shows in the row (41 px wide), not the placeholder
		View picture = ask.imageContainer.getChildAt(0);
		ImageView image = (ImageView) picture.findViewById(R.id.aq03_showimg);
		// The decoded width of 41 tells the photo apart from the placeholder drawable.
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 41);
		// isShown and a non-zero height mean the row is laid out and visible, not only filled in.
		assertTrue(picture.isShown() && image.getHeight() > 0);
		png(ask, "AQ03_typed");
		// send also passes AQ03's result back through AQ10, which is what makes the list reload
		// and show the typed text.
		send(mine, ask);
		waitFor(() -> seen(list, "借贷记账法怎么用?") != null);

		// dictated: the recording is listed with its length, the question with the dictated text
		System.setProperty("speech.text", "权责发生制");
		AQ03_QuestionActivity voice = ask(mine);
		View button = seen(voice.getWindow().getDecorView(), "按住说话");
		// The 2 s of looper time between down and up is the length shown as 2" and stored as
		// duration 2.
		touch(button, MotionEvent.ACTION_DOWN);
		idle(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		touch(button, MotionEvent.ACTION_UP);
		idle(1);
		assertTrue(seen(voice.getWindow().getDecorView(), "2\"") != null);
		png(voice, "AQ03_dictated");
		send(mine, voice);
		waitFor(() -> seen(list, "权责发生制") != null);
		png(mine, "AQ10_asked");

		// Read straight from the server, newest first: index 0 is the dictated question and index
		// 1 the typed one.
		List<?> items = (List<?>) ((PageResult) new QuestionApi().getMyAskList(app, 0, 1, 10).obj).getList();
		AnswerItem dictated = (AnswerItem) items.get(0), typed = (AnswerItem) items.get(1);
		assertEquals(2, dictated.getAnswer().getVoice().getDuration());
		assertEquals(1, typed.getAnswer().getImages().size());
		// both asked in the current exam (初级会计职称, class 11): AQ11's filter by its class 会计类 finds them
		assertEquals(2, ((List<?>) ((PageResult) new QuestionApi().getTeacherAskList(app, 1, 1, 10, "", 0, "1", "").obj).getItems()).size());

		// a press released after exactly 60 s is listed too
		AQ03_QuestionActivity held = ask(mine);
		View hold = seen(held.getWindow().getDecorView(), "按住说话");
		touch(hold, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		touch(hold, MotionEvent.ACTION_UP);
		idle(1);
		assertTrue(seen(held.getWindow().getDecorView(), "60\"") != null);
	}

	/** AQ02's ask button (its title's right icon, shown in AQ10's left tab) opens AQ03. */
	private AQ03_QuestionActivity ask(AQ10_MyAnswerActivity mine) throws Exception {
		// The ask button belongs to AQ02, the child activity that AQ10 currently shows, so it is
		// found through the local activity manager.
		View button = mine.getLocalActivityManager().getCurrentActivity().findViewById(R.id.title_rightbutton);
		// The button must be visible and measured, so a hidden or zero-width button fails here
		// instead of being clicked anyway.
		assertTrue(button.isShown() && button.getWidth() > 0);
		button.performClick();
		// The click only records the intent, and start builds AQ03 from it.
		asking = shadowOf(mine).getNextStartedActivity();
		return start(AQ03_QuestionActivity.class, asking);
	}

	/** Sends the question; AQ03's result goes back, as the system hands it, to AQ10, which passes it to its embedded list (the child "true" that asked). */
	private void send(AQ10_MyAnswerActivity mine, AQ03_QuestionActivity ask) throws Exception {
		tap(ask, ask.getString(R.string.send));
		// Waiting until AQ03 is finishing makes the result code and intent read below final.
		waitFor(ask::isFinishing);
		// Calls Activity's hidden dispatchActivityResult as the system would, with who set to
		// "true" and request code 1, so AQ10 forwards the result to that embedded child.
		ReflectionHelpers.callInstanceMethod(Activity.class, mine, "dispatchActivityResult", ClassParameter.from(String.class, "true"),
				ClassParameter.from(int.class, 1), ClassParameter.from(int.class, shadowOf(ask).getResultCode()),
				ClassParameter.from(Intent.class, shadowOf(ask).getResultIntent()), ClassParameter.from(ComponentCaller.class, null),
				ClassParameter.from(String.class, "result"));
	}

	private static void touch(View button, int action) {
		// The current uptime serves as both down time and event time; the point (10,10) lies
		// inside the button.
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}
}
