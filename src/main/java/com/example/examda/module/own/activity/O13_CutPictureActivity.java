/*
 * Crop screen. onCreate reads the aspect extras and the "data" path from the Intent, loads the
 * image into a ClipImageLayout and wires the confirm button. loadImage closes the screen if the
 * image cannot be loaded. saveBitmap writes a bitmap as PNG and returns its path, or "" on
 * failure.
 */
package com.example.examda.module.own.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.common.util.BitmapLoader;
import com.ruking.library.view.clippic.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;

public class O13_CutPictureActivity extends BaseActivity {

	ClipImageLayout clipLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(2130903342);
		showTitle(getString(2131165421), 2131296319, 2131296318);
		showBackIcon(2130837612);
		// Gestures are turned off for this screen, so touches go to the crop layout.
		setGestureEnabled(false);
		
		clipLayout = (ClipImageLayout) findViewById(R.id.clipImageLayout);
		// aspectY is passed first, then aspectX. With the 1:1 aspect sent by the personal centre
		// the order makes no difference.
		clipLayout.setProportion(getIntent().getExtras().getInt("aspectY"), getIntent().getExtras().getInt("aspectX"));
		
		findViewById(R.id.crop_confirm).setOnClickListener(new CropConfirmListener(this));
		
		loadImage();
	}

	/**
	 * PNG is lossless, so the quality value 90 has no effect. The bitmap is recycled after
	 * writing, so the caller must not use bm again. Any exception gives "".
	 */
	public String saveBitmap(Bitmap bm, String path) {
		try {
			// 存储文件的路径
			FileOutputStream fos = new FileOutputStream(path);
			if (fos != null) {
				bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
				bm.recycle();
				fos.flush();
				fos.close();
			}
		} catch (Exception e) {
			path = "";
		}
		return path;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}

	private void loadImage() {
		try {
			clipLayout.setImageBitmap(new BitmapLoader().load(getIntent().getExtras().getString("data").replaceAll("file:" + File.separator + File.separator, "")));
		} catch (Exception e) {
			// Any failure, including a missing "data" extra, closes the screen.
			finish();
			System.gc();
			System.runFinalization();
		}
		
	}

}
