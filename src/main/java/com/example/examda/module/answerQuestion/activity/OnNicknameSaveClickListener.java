/*
 * Submit button for the picture picker in AQ07_GridviewPicLoader. When the static imagePaths list
 * holds at least one path, it sets result code 1 with an intent carrying the extra "233" and
 * finishes; with nothing selected it shows a toast instead.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.ruking.library.core.util.ToastUtil;

class OnNicknameSaveClickListener implements View.OnClickListener
{
	final AQ07_GridviewPicLoader	loader;

	OnNicknameSaveClickListener(AQ07_GridviewPicLoader aQ07_GridviewPicLoader)
	{
		this.loader = aQ07_GridviewPicLoader;
	}

	@Override
	public void onClick(View v)
	{
		if (AQ07_GridviewPicLoader.imagePaths.size() > 0)
		{
			Intent intent = new Intent ();
			intent.putExtra("233", 233);
			loader.setResult(1,intent);
			loader.finish();
		}
		else
		{
			ToastUtil.show(loader.activity, "请选择提交的图片");
		}
	}
}
