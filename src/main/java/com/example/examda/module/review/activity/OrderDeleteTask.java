/*
 * Network callback that deletes the order whose id is the activity's "msg" intent extra. onStart
 * stores a non-cancellable loading dialog on the activity and onFinish dismisses it, so onStart
 * must run first or there is no dialog to dismiss. On failure the server's message text is shown
 * in an alert. On success the screen switches to its deleted state and the change is reported
 * back.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class OrderDeleteTask extends RequestCallback {
	final OrderDeleteConfirmListener parent;
	
	private final LinearLayout layout;
	private final TextView textView;
	
	OrderDeleteTask(OrderDeleteConfirmListener parent, LinearLayout layout, TextView textView) {
		this.parent = parent;
		this.layout = layout;
		this.textView = textView;
	}
	
	@Override
	public void onStart() {
		parent.parent.activity.loadingDialog = new LoadingDialog(parent.parent.activity.activity, R.string.dialog_loading_cancel_order, false);
	}
	
	@Override
	public void onFinish() {
		parent.parent.activity.loadingDialog.dismiss();
	}
	
	@Override
	public void onFailure(Message message) {
		ConfirmDialog2.show(parent.parent.activity.activity, R.string.dialog_alert, (String) message.obj, R.string.dialog_ok, null);
	}
	
	@Override
	public void onSuccess(Message message) {
		String state = (String) message.obj;
		// A null or empty result string is treated as no change: nothing on screen is updated and
		// no result is set.
		if (state != null && state.length() > 0) {
			// Both notice views are looked up by id and may be absent from the current layout,
			// which is why each is null-checked before it is hidden.
			View view=parent.parent.activity.findViewById(R.id.rlnotify);
			if (view!= null) {
				view.setVisibility(View.GONE);
			}
			RelativeLayout userInfoLayout = (RelativeLayout)parent.parent.activity.findViewById(R.id.rlUserInfoNoJs);
			if (userInfoLayout!=null) {
				userInfoLayout.setVisibility(View.GONE);
			}
			// The action layout is hidden and the status text switches to the deleted label; the
			// caller then gets RESULT_OK and broadcast code 4 is sent.
			layout.setVisibility(View.GONE);
			textView.setText(parent.parent.activity.getString(R.string.order_status_deleted));
			parent.parent.activity.setResult(Activity.RESULT_OK);
	        parent.parent.activity.appManager.sendMessageBroadcast(parent.parent.activity.activity, 4);
		}
	}
	
	@Override
	public Message buildRequest() {
		return new StudyApi().deleteAllOrders(parent.parent.activity.activity, parent.parent.activity.getIntent().getStringExtra("msg"));
    }
	
}
