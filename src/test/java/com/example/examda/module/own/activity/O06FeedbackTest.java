package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.module.own.Ui;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** J16: empty feedback is refused with the code's message; feedback with a picture is sent and earns the points the server answers. */
@RunWith(RobolectricTestRunner.class)
public class O06FeedbackTest {
	@Test
	public void feedbackSentAndEmptyRefused() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Ui.signIn("secret6");
		O06_FeedbackActivity a = Robolectric.buildActivity(O06_FeedbackActivity.class).setup().get();
		int before = a.appManager.getUserProfile(a).getIntegral();
		a.findViewById(R.id.title_button).performClick();
		assertTrue(Ui.shown(a.getString(R.string.content_none)));

		// a picture picked in the gallery (AQ07) goes with the feedback
		File picture = new File(Environment.getExternalStorageDirectory(), ".233/233/USERIMAGE/pick.png");
		picture.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AQ07_GridviewPicLoader.imagePaths.add("file://" + picture.getPath());
		a.inputContent.setText("题目解析有错字");
		a.findViewById(R.id.title_button).performClick();
		assertTrue(until(() -> Ui.shown(a.getString(R.string.add_integral) + "5")));
		assertEquals(before + 5, a.appManager.getUserProfile(a).getIntegral());
		assertTrue(a.uploadedImageUrl.contains("http://images.exam-portal.example/upload/"));
		assertTrue(AQ07_GridviewPicLoader.imagePaths.isEmpty());
	}
}
