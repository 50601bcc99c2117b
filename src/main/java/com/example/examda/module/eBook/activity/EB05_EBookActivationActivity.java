/*
 * Screen for entering an activation code for a book. The book name and subtitle come from intent
 * extras and are shown in both the code entry view and the success view. The screen starts with
 * only the entry view visible. EB05ActivateClickListener receives the code field and both views,
 * and EB05CodeTextWatcher watches what is typed.
 */
package com.example.examda.module.eBook.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;

/**
 * 激活电子书页面
 */
public class EB05_EBookActivationActivity extends BaseActivity{
	
	boolean isAgreed = false;
	LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebook_activation_layout);
		showTitleById(R.string.eBook_activation, 2131296319, 2131296318);
		showBackIcon(R.drawable.ic_back_white);

		
		View activationView = findViewById(R.id.active_view);
		View btnActive = findViewById(R.id.btnActive);
		View successView = findViewById(R.id.success_view);
		View btnBackStore = findViewById(R.id.btn_back_store);
		
		TextView bookName_activationView = (TextView) findViewById(R.id.bookname_textView1);
		TextView bookTitle_activationView = (TextView) findViewById(R.id.bookTitle_textView2);
		TextView activationReadme = (TextView) findViewById(R.id.active_readme);
		TextView bookName_successView = (TextView) findViewById(R.id.bookname_textView3);
		TextView bookTitle_successView = (TextView) findViewById(R.id.bookTitle_textView4);
		EditText activation = (EditText) findViewById(R.id.activation_edt);
		
		//显示课幂名称与副标题
		bookName_activationView.setText(getIntent().getStringExtra("bookName"));
		bookName_successView.setText(getIntent().getStringExtra("bookName"));
		bookTitle_activationView.setText(getIntent().getStringExtra("subtitle"));
		bookTitle_successView.setText(getIntent().getStringExtra("subtitle"));
		//设置说明内容
		ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.bink));
		SpannableString sBuilder = new SpannableString(getString(R.string.activation_explain));
		sBuilder.setSpan(color,7, sBuilder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		activationReadme.setText(sBuilder);
		
		// Initial state: the entry view is shown and the success view is hidden.
		activationView.setVisibility(View.VISIBLE);
		successView.setVisibility(View.GONE);

		btnActive.setOnClickListener(new EB05ActivateClickListener(this, activation, successView, activationView));
		btnBackStore.setOnClickListener(new EB05CloseClickListener(this));
		addInputWatcher(activation);
		
	}
	/**
	 * Attaches EB05CodeTextWatcher, which gets both this activity and the code field.
	 */
	private void addInputWatcher(EditText activation) {
		activation.addTextChangedListener(new EB05CodeTextWatcher(this, activation));
	}

	
	
	
}
