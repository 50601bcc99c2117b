/*
 * Loads class content for the "myclassid" extra and fills the VIP page. doRequest always fetches
 * the same content, while onStart shows progress only for request code 1. On success, an empty
 * child list shows an empty-state message. Otherwise the children go to reviewAdapter and a
 * new-message banner is shown when a subject is present, with a click that opens
 * VipCourseClickListener. For code 1, errors show a status message with dataListener as the
 * action; for other codes they route to onFailure, which then does nothing.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassIndex;
import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;

class VipIntroHandler extends RequestCallback
{
	final NR05_VIPIamelloseActivity activity;

	VipIntroHandler(NR05_VIPIamelloseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showProgress();
		}
	}

	@Override
	public Message doRequest()
	{
		return new MyClassApi().getMyClassContent(activity.activity, activity
				.getIntent().getStringExtra("myclassid"));
	}

	@Override
	public void onSuccess(Message msg)
	{
		ClassIndex classIndex = (ClassIndex) msg.obj;
		// getChildren() is read before any null check on classIndex, so the response must always
		// carry a ClassIndex with a child list.
		if (classIndex.getChildren().size() <= 0)
		{
			activity.showStatusMessage(R.drawable.kermit, activity
					.getString(R.string.nr_5_empty_message));
		}
		else
		{
			activity.hideProgress();
			activity.reviewAdapter.setItems(classIndex.getChildren());

			View layout = activity.findViewById(R.id.ll_nr05_new_message);
			View clickLayout = activity
					.findViewById(R.id.rl_nr05_new_message_click);
			TextView textView = (TextView) activity
					.findViewById(R.id.tv_nr05_new_message_text);

			// A subject that is null, the literal string "null" or empty hides the banner. For
			// example, a subject "Week 3" shows the nr_5_new_message prefix followed by "Week 3".
			if (classIndex == null || classIndex.getSubject() == null
					|| classIndex.getSubject().equals("null")
					|| classIndex.getSubject().equals(""))
			{
				layout.setVisibility(View.GONE);
			}
			else
			{
				layout.setVisibility(View.VISIBLE);

				textView.setText(activity.getString(R.string.nr_5_new_message)
						+ classIndex.getSubject());
				// The listener receives the whole ClassIndex so the details screen opens for this
				// banner's course.
				clickLayout
						.setOnClickListener(new VipCourseClickListener(this,
								classIndex));
			}
		}
	}

	@Override
	public void onNetworkError(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.sunshine,
					activity.getString(R.string.fs_8), activity.dataListener,
					true);
		}
		else
		{
			this.onFailure(msg);
		}
	}

	@Override
	public void onConnectError(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.sunshine,
					activity.getString(R.string.fs_8), activity.dataListener,
					true);
		}
		else
		{
			this.onFailure(msg);
		}
	}

	@Override
	public void onServerError(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.moon,
					activity.getString(R.string.fs_4), activity.dataListener,
					true);
		}
		else
		{
			this.onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg)
	{
		// Only request code 1 reports anything; failures of other requests, including those
		// forwarded from the other error callbacks, leave the page unchanged.
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.mars,
					activity.getString(R.string.fs_5), activity.dataListener,
					true);
		}
	}
}
