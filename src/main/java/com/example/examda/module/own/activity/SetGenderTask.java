/*
 * Sends owner.gender to the account service as a string and, on success, returns it to the caller
 * in a "sex" extra with RESULT_OK before finishing. A loading dialog is created in onStart and
 * dismissed in onFinish. A failure shows a dialog with the retry text whose action is
 * RetryFinishListener.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class SetGenderTask extends RequestCallback {
		SetGenderTask(O11_SetGenderActivity o11_SetGenderActivity) {
			owner=o11_SetGenderActivity;
		}
		final O11_SetGenderActivity owner;
		@Override
		public void onStart() {
			owner.loadingDialog = new LoadingDialog(owner.activity,
					R.string.o0_gender_loading, false);
		}

		@Override
		public void onFinish() {
			if (owner.loadingDialog != null) {
				owner.loadingDialog.dismiss();
			}
		}

		@Override
		public Message doRequest() {
			return new AccountApi().setGender(owner.activity, String.valueOf(owner.gender));
		}

		@Override
		public void onSuccess(Message msg) {
			ToastUtil.show(owner.activity,R.string.o0_change_success);
			Intent intent = new Intent();
			// The extra holds the gender as text, e.g. 2 becomes "2".
			intent.putExtra("sex", owner.gender+"");
			owner.setResult(Activity.RESULT_OK, intent);
			owner.finish();
		}

		@Override
		public void onFailure(Message msg) {
			ConfirmDialog2.show(owner.activity, R.string.common_hint,
					owner.getString(R.string.o0_gender_fail),
					R.string.common_text_retry, new RetryFinishListener(this));
		}
	}
