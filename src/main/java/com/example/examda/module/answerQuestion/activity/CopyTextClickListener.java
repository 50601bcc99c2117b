/*
 * Copies the anchor TextView's text to the system clipboard, shows a copied toast and closes the
 * activity's popup window.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class CopyTextClickListener implements View.OnClickListener
{
	final AskReplyListAdapter adapter;
	private final TextView	anchor;

	CopyTextClickListener(AskReplyListAdapter answerListAdapter,
			TextView contentView2)
	{
		this.adapter = answerListAdapter;
		this.anchor = contentView2;
	}

	@Override
	public void onClick(View v)
	{
		// android.content.ClipboardManager is available from API 11 on. Below that level the tap
		// does nothing, and the popup stays open.
		if (Build.VERSION.SDK_INT >= 11){
			ClipboardManager cm = (ClipboardManager)adapter.activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText (anchor.getText());
			ToastUtil.show(adapter.activity.activity,
					adapter.activity.activity.getResources().getString(R.string.copied));
			// Dismissal happens only after the copy has been made on the supported path.
			adapter.activity.popupWindow.dismiss();
		}
	}
}
