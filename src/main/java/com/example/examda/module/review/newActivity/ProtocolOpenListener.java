/*
 * Opens NR04_ProtocolActivity for the same "myclassid" as the signing screen, with "type" 0.
 * SignProtocolHandler opens the same screen with "type" 1 after a successful signing.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

class ProtocolOpenListener implements View.OnClickListener
{
	final NR03_SignProtocolActivity activity;

	ProtocolOpenListener(NR03_SignProtocolActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.activity,
				NR04_ProtocolActivity.class);
		intent.putExtra("myclassid",
				activity.getIntent().getStringExtra("myclassid"));
		intent.putExtra("type", 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
