/*
 * Collects a name, phone number and address for an order, prefilled from the intent's "trueName",
 * "tel" and "address" extras. Three text watchers and a click listener for the submit button are
 * built with this activity and attached. updateSubmitButton marks the button clickable, with main
 * colours, only when the name and address are non-empty and the trimmed phone passes
 * AppPathProvider.isPhoneNumber; otherwise it makes it unclickable and gray.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;

public class R11_InformationActivity extends BaseActivity {	
	EditText trueNameEdit, telEdit, addressEdit;
	LoadingDialog loadingDialog;

	RequestCallback callback = new InfoSubmitTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		showTitleById(R.string.s_1_msg_292, R.color.colorWhite, R.color.colorIndexBlue);
		showBackIcon(R.drawable.back_icon);
		initViews();
	}

	private void initViews() {
		trueNameEdit = (EditText) findViewById(R.id.p_information_trueName);
		telEdit = (EditText) findViewById(R.id.p_information_tel);
		addressEdit = (EditText) findViewById(R.id.p_information_address);

		// A missing extra yields null, which leaves that field empty.
		telEdit.setText(getIntent().getStringExtra("tel"));
		addressEdit.setText(getIntent().getStringExtra("address"));
		trueNameEdit.setText(getIntent().getStringExtra("trueName"));
		// Moves each cursor to the end of its prefilled text; the name field then takes focus.
		telEdit.setSelection(telEdit.length());
		addressEdit.setSelection(addressEdit.length());
		trueNameEdit.setSelection(trueNameEdit.length());
		trueNameEdit.requestFocus();

		updateSubmitButton();

		addressEdit.addTextChangedListener(new FirstFieldWatcher(this));

		trueNameEdit.addTextChangedListener(new SecondFieldWatcher(this));

		telEdit.addTextChangedListener(new ThirdFieldWatcher(this));

		findViewById(R.id.p_information_button).setOnClickListener(new RefreshClickListener(this));
		// Runs again after the watchers and click listener are attached, so the button state
		// matches the prefilled fields.
		updateSubmitButton();
	}

	final void updateSubmitButton() {
		Button submitBtn = (Button) findViewById(R.id.p_information_button);
		// Length 1 is enough for the name and address, while the phone must pass the phone check;
		// for example, a filled name and address with an empty phone stay gray.
		if (trueNameEdit.length() >= 1 && addressEdit.length() >= 1
				&& new AppPathProvider().isPhoneNumber(telEdit.getText()
						.toString().trim())) {
			submitBtn.setClickable(true);
			submitBtn.setBackgroundColor(getResources().getColor(R.color.colorMain));
			submitBtn.setTextColor(getResources().getColor(R.color.colorLightMainText));
		} else {
			submitBtn.setClickable(false);
			submitBtn.setBackgroundColor(getResources().getColor(R.color.colorGrayField));
			submitBtn.setTextColor(getResources().getColor(R.color.colorLightGrayText));
		}
	}
}
