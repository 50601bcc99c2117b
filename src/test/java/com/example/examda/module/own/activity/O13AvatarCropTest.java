package com.example.examda.module.own.activity;

import static com.example.examda.module.own.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.example.examda.R;
import com.example.examda.module.own.Ui;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** J13: a photo taken for O09 is cropped on O13, uploaded and set as the avatar. */
@RunWith(RobolectricTestRunner.class)
public class O13AvatarCropTest {
	@Test
	public void avatarCroppedAndUploaded() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Ui.signIn("secret13");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		// the camera writes its photo to O09's camera file
		center.cameraFile.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(center.cameraFile)) {
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// CameraClickListener's request (code 1; its file extra trips MediaStore under Robolectric) comes back done
		Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		center.startActivityForResult(camera, 1);
		shadowOf(center).receiveResult(camera, -1, null);
		Intent crop = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(Uri.fromFile(center.cameraFile).toString(), crop.getStringExtra("data"));

		O13_CutPictureActivity cut = Robolectric.buildActivity(O13_CutPictureActivity.class, crop).setup().get();
		cut.findViewById(R.id.crop_confirm).performClick();
		assertEquals(3, shadowOf(cut).getResultCode());
		shadowOf(center).receiveResult(crop, 3, shadowOf(cut).getResultIntent());
		assertTrue(until(() -> center.appManager.getUserProfile(center).getAvatarUrl().startsWith("http://images.exam-portal.example/upload/")));
	}
}
