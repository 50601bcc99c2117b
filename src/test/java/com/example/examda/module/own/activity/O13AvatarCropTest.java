/*
 * Covers both ways an avatar reaches O13 from O09's 头像 sheet. The camera path writes a 120×80 PNG
 * to O09's cameraFile, returns -1 to the capture request, and expects a crop intent carrying that
 * file's Uri string. The gallery path answers with a content Uri whose cursor gives a file path,
 * and expects the crop intent to carry that path. In both paths O13's 确定 ends with result code 3,
 * which the test hands back to O09. The profile's avatar URL must then point at the upload host.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.until;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.example.examda.DeviceProvider;
import com.example.examda.R;
import com.example.examda.module.own.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A photo taken (or picked from the gallery) for O09 is cropped on O13, uploaded and set as the avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O13AvatarCropTest {
	@Test
	public void avatarCroppedAndUploaded() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registered before O09 is built, so any call O09 makes to the media authority is answered
		// by MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, "media");
		Ui.signIn("secret13");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		// the sheet's photograph button starts the camera (CameraClickListener, code 1)
		Screens.tapRow(center, "头像");
		ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
		// The capture never runs. Only the intent O09 started for result is taken, and its action
		// must be ACTION_IMAGE_CAPTURE.
		Intent camera = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera writes its photo to O09's camera file and comes back done
		try (FileOutputStream out = new FileOutputStream(center.cameraFile)) {
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// -1 equals Activity.RESULT_OK. No data intent is sent, because the photo is already in
		// cameraFile.
		shadowOf(center).receiveResult(camera, -1, null);
		Intent crop = shadowOf(center).getNextStartedActivityForResult().intent;
		// The crop source travels as a string extra named data; here it is the file Uri of
		// cameraFile.
		assertEquals(Uri.fromFile(center.cameraFile).toString(), crop.getStringExtra("data"));

		O13_CutPictureActivity cut = Robolectric.buildActivity(O13_CutPictureActivity.class, crop).setup().get();
		tap(cut, "确定");
		// O13 must set result code 3, not RESULT_OK, and the same code is handed to O09 below.
		assertEquals(3, shadowOf(cut).getResultCode());
		shadowOf(center).receiveResult(crop, 3, shadowOf(cut).getResultIntent());
		// The upload-host prefix shows the cropped image was sent and the returned URL was stored
		// in the profile.
		assertTrue(until(() -> center.appManager.getUserProfile(center).getAvatarUrl().startsWith("http://images.exam-portal.example/upload/")));
	}

	/** Stands in for the device's media scanner, which Intent asks about the camera's file:// output (targetSdk 19): no content Uri, so the file Uri stays. */
	public static class MediaScanner extends DeviceProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// The same empty Bundle is returned whatever method, arg or extras arrive, so no call
			// gets a content Uri back.
			return new Bundle();
		}
	}

	/**
	 * Unlike the camera test, this test registers no media provider. The picked image's path comes
	 * from the cursor set below.
	 */
	@Test
	public void galleryPickGoesToCrop() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Ui.signIn("secret14");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		Screens.tapRow(center, "头像");
		ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
		IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// the gallery answers a content Uri; the content resolver gives its file path (MediaStore DATA)
		Uri image = Uri.parse("content://gallery.example/images/42");
		// registerContentObserver is given an empty body, so any observer registered on this
		// cursor is simply ignored.
		RoboCursor cursor = new RoboCursor() {
			@Override
			public void registerContentObserver(android.database.ContentObserver observer) {
			}
		};
		// The cursor has one column, MediaStore's DATA, which is the column O09 reads the path
		// from.
		cursor.setColumnNames(Arrays.asList(android.provider.MediaStore.Images.Media.DATA));
		File picked = new File(Environment.getExternalStorageDirectory(), "42.jpg");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
			photo.eraseColor(0xff3366cc);
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The single row holds the picked file's path, which O09 is expected to place in the crop
		// intent.
		cursor.setResults(new Object[][] { { picked.getPath() } });
		shadowOf(center.getContentResolver()).setCursor(image, cursor);
		// The gallery answer carries only the content Uri as data, and O09 must turn it into a
		// path through the cursor set for that Uri.
		shadowOf(center).receiveResult(pick.intent, -1, new Intent().setData(image));
		Intent crop = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(O13_CutPictureActivity.class.getName(), crop.getComponent().getClassName());
		// Here the data extra is a plain file path, not a file Uri string as in the camera test.
		assertEquals(picked.getPath(), crop.getStringExtra("data"));
		// O13's 确定 saves the crop into USERIMAGE, which a fresh install has only as O09 made it
		O13_CutPictureActivity cut = Robolectric.buildActivity(O13_CutPictureActivity.class, crop).setup().get();
		tap(cut, "确定");
		// Code 3 is handed to O09 without asserting O13's result code here; the camera test checks
		// it.
		shadowOf(center).receiveResult(crop, 3, shadowOf(cut).getResultIntent());
		assertTrue(until(() -> center.appManager.getUserProfile(center).getAvatarUrl().startsWith("http://images.exam-portal.example/upload/")));
		Screens.png(center, "O09_avatar");
	}
}
