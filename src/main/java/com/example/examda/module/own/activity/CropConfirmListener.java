/*
 * Clips the image in the crop layout and saves it under the app root path through
 * owner.saveBitmap. It then returns saveBitmap's result in the "data" extra with result code 3 and
 * closes the cropper.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ruking.library.core.util.AppPathProvider;

class CropConfirmListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap cropBitmap = owner.clipLayout.clip();
			Intent data = new Intent();
			data.putExtra(
					"data",
					owner.saveBitmap(
							cropBitmap,
							new AppPathProvider().getRootPath()
									+ "/.233/233/USERIMAGE"
									+ "/headPhoto2.jpg"));

			owner.setResult(3, data);
			owner.finish();
		}

		final O13_CutPictureActivity owner;
		CropConfirmListener(O13_CutPictureActivity o13_CutPictureActivity) {
			owner=o13_CutPictureActivity;
		}

	}
