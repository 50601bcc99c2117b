/*
 * Opens R24_MyOrderdetailActivity for one assistant message, passing its getTypeId() as the "msg"
 * extra; owner.owner is the O15_Assistant that starts the activity.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.PushMessage2;
import com.example.examda.module.review.activity.R24_MyOrderdetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
	private final PushMessage2 order;
	final AssistantAdapter owner;

	OrderDetailClickListener(AssistantAdapter assistantAdapter,
			PushMessage2 message) {
		owner=assistantAdapter;
		order = message;
	}

	@Override
	public void onClick(View v) {
		// The listener holds the message it was built with, which is why AssistantAdapter creates
		// one per bind.
		Intent intent = new Intent(owner.owner.activity, R24_MyOrderdetailActivity.class);
		intent.putExtra("msg", order.getTypeId());
		owner.owner.startActivity(intent);
		
	}
}
