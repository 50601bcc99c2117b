/*
 * Validates the signing form before submitting it, checking in order: name non-empty, phone
 * non-empty, phone accepted by PhoneValidator, code matching either AppPathProvider pattern, and
 * the agreement checkbox ticked. The first failing check shows a toast and stops. If all pass,
 * request 2 is issued on the loader with activity.callback.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.CheckBox;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.util.PhoneValidator;
import com.ruking.library.core.util.ToastUtil;

class SignSubmitListener implements View.OnClickListener
{
	final NR03_SignProtocolActivity activity;

	private final CheckBox checkBox;

	SignSubmitListener(NR03_SignProtocolActivity activity, CheckBox checkBox)
	{
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v)
	{
		// Empty fields are reported by reusing each EditText's hint text as the toast message.
		if (activity.nameEdit.getText().toString().trim().equals(""))
		{
			ToastUtil.show(activity.activity, activity.nameEdit.getHint()
					.toString());
		}
		else if (activity.phoneEdit.getText().toString().trim().equals(""))
		{
			ToastUtil.show(activity.activity, activity.phoneEdit.getHint()
					.toString());
		}
		else
		{
			// check returns an empty string for a valid phone; otherwise its return value is the
			// message shown. It is called a second time to obtain that message.
			if (!new PhoneValidator().check(activity.phoneEdit.getText().toString()
					.trim()).equals(""))
			{
				ToastUtil.show(activity.activity, new PhoneValidator().check(
						activity.phoneEdit.getText().toString().trim()));
			}
			else if (!new AppPathProvider().matchesAlternate(
					activity.codeEdit.getText().toString().trim())
					&& !new AppPathProvider().matches(
							activity.codeEdit.getText().toString().trim()))
			{
				ToastUtil.show(activity.activity, activity.codeEdit.getHint()
						.toString());
			}
			else if (!checkBox.isChecked())
			{
				ToastUtil.show(activity.activity, R.string.fs_12);
			}
			else
			{
				activity.loader.request(2, activity.callback);
			}
		}
	}
}
