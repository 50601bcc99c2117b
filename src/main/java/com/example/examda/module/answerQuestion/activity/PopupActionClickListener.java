/*
 * Like action inside the popup. It dismisses the popup first, then uses type and the checked flag
 * captured when the popup was built to start the matching like request or show the already-liked
 * toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class PopupActionClickListener implements View.OnClickListener
{
	private final int		type;
	/**
	 * This holds the item's checked state at the time the popup was built, so a change made after
	 * it opened is not seen here.
	 */
	private final boolean	locked;
	final AskReplyListAdapter	adapter;

	PopupActionClickListener(AskReplyListAdapter answerListAdapter,
			int type, boolean checked)
	{
		this.adapter = answerListAdapter;
		this.type = type;
		this.locked = checked;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.popupWindow.dismiss();
		// type 1 is a reply (request 6), otherwise the question (request 5)
		if (type == 1)
		{
			if (!locked)
			{
				adapter.activity.loader.load (6, adapter.activity.callback);
			}
			else
			{
				ToastUtil.show(adapter.activity.activity,
						adapter.activity.activity.getResources().getString(R.string.aq06_already_like));
			}
		}
		else
		{
			// Any type other than 1 takes this branch.
			if (!locked)
			{
				adapter.activity.loader.load (5, adapter.activity.callback);
			}
			else
			{
				ToastUtil.show(adapter.activity.activity,
						adapter.activity.activity.getResources().getString(R.string.aq06_already_like));
			}
		}
	}
}
