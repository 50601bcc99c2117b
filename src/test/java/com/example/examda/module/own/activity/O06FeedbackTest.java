/*
 * Exercises feedback for a signed-in user. Sending with nothing filled in must show content_none.
 * Then one gallery picture and two camera photos are attached, and a malformed contact is refused.
 * The final send must add 5 points to the profile and upload the images. Gallery picks travel
 * through the static AQ07_GridviewPicLoader.imagePaths list shared with the activity. Camera shots
 * travel through the activity's cameraFile, which the test writes itself before returning
 * RESULT_OK. The list must hold three distinct paths before the send and be empty after it.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.until;
import static com.example.examda.Screens.waitFor;
import static com.example.examda.module.answerQuestion.activity.Rows.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.module.own.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Feedback from the mine tab: empty feedback is refused with the code's message; on a fresh install (no USERIMAGE folder yet) feedback with a picture and a camera photo is sent and earns the points the server answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O06FeedbackTest {
	@Test
	public void feedbackSentAndEmptyRefused() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Ui.signIn("secret6");
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "意见反馈");
		O06_FeedbackActivity a = (O06_FeedbackActivity) next(mine);
		// Points are read before sending so the final check compares a difference, not an absolute
		// value.
		int before = a.appManager.getUserProfile(a).getIntegral();
		String send = a.getString(R.string.o06_send_button);
		tap(a, send);
		// Nothing has been typed or chosen yet, so this tap is the empty case.
		assertTrue(Ui.shown(a.getString(R.string.content_none)));

		// a picture picked in the gallery (AQ07) goes with the feedback; it is saved as JPEG into USERIMAGE, which nothing made yet
		assertFalse(new File(Environment.getExternalStorageDirectory(), ".233/233/USERIMAGE").exists());
		File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/pick.png");
		picture.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A real 60×40 PNG gives the activity a decodable file, and its width sets it apart
			// from the camera shots.
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AQ07_GridviewPicLoader.imagePaths.add("file://" + picture.getPath());
		// and a photo from the camera (slot 0's sheet), added as a file:// URI: it shows in the picture row (41 px wide), not the placeholder
		Robolectric.setupContentProvider(O13AvatarCropTest.MediaScanner.class, "media");
		a.findViewById(R.id.o06_activity_icon_pick_slot0).performClick();
		idle(1);
		tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
		// No camera runs. The test takes the started intent and writes the photo into a.cameraFile
		// itself before returning the result.
		Intent camera = shadowOf(a).getNextStartedActivity();
		try (FileOutputStream out = new FileOutputStream(a.cameraFile)) {
			// A width of 41 makes this shot recognisable below, apart from the 60 px gallery
			// picture and the 43 px second shot.
			Bitmap.createBitmap(41, 29, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		ImageView photo = (ImageView) a.findViewById(R.id.o06_activity_icon_pick_slot1_image);
		// The width check ties the shown drawable to this file's 41 px bitmap.
		waitFor(() -> photo.isShown() && photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 41);
		// a second photo (slot 2) keeps the first: each is a file of its own
		a.findViewById(R.id.o06_activity_icon_pick_slot2).performClick();
		idle(1);
		tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
		// a.cameraFile is read again after slot 2's 拍照 instead of being kept from the first shot,
		// so the second photo is written wherever the activity now points.
		camera = shadowOf(a).getNextStartedActivity();
		try (FileOutputStream out = new FileOutputStream(a.cameraFile)) {
			Bitmap.createBitmap(43, 29, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		// Three distinct entries are expected: the gallery picture plus two camera files. If both
		// shots had shared one path, the HashSet would count only two.
		assertEquals(3, new HashSet<>(AQ07_GridviewPicLoader.imagePaths).size());
		tap(a, "内容错误");
		a.inputContent.setText("题目解析有错字");
		a.contactInput.setText("abc");
		tap(a, send);
		// abc is refused as a contact. Clearing the field lets the next send through, so an empty
		// contact is accepted.
		assertTrue(Ui.shown("请填写正确的联系方式"));
		a.contactInput.setText("");
		png(a, "O06");
		tap(a, send);
		// The expected toast is the add_integral text followed directly by the 5 points.
		assertTrue(until(() -> Ui.shown(a.getString(R.string.add_integral) + "5")));
		assertEquals(before + 5, a.appManager.getUserProfile(a).getIntegral());
		assertTrue(a.uploadedImageUrl.contains("http://images.exam-portal.example/upload/"));
		// After a successful send, the shared static list must be empty again.
		assertTrue(AQ07_GridviewPicLoader.imagePaths.isEmpty());
	}
}
