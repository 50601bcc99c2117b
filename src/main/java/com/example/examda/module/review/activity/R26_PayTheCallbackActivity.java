/*
 * Shows the payment result: the order code from the "msg" extra and the pay time from the "bmTime"
 * extra, both sent by R25's onPayResult, plus a close button.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class R26_PayTheCallbackActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r26_activity_paythecallback);
		
		this.showTitleById(R.string.review_payment_btn_pay, R.color.buy_select, R.color.buy_normal);
		this.showBackIcon(R.drawable.back_white_btn);
		
		showResult();
	}
	
	/**
	 * 支付结果界面
	 */
	private void showResult() {
		TextView txtCode = (TextView) findViewById(R.id.paycallback_text_ordercode);
		// A missing "msg" extra adds the word "null" after the label, because Java string
		// concatenation turns null into "null".
		txtCode.setText(this.getString(R.string.review_order_detail_text_ordercode) + this.getIntent().getStringExtra("msg"));
		
		TextView txtTime = (TextView) findViewById(R.id.paycallback_text_paytime);
		txtTime.setText(this.getIntent().getStringExtra("bmTime"));
		
		findViewById(R.id.payment_pay_btn).setOnClickListener(new PayCallbackCloseClickListener(this));
	}
}
