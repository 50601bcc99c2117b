package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask). There is no Alipay here:
 * pay answers unpaid, as a user who leaves the cashier does, in Alipay's result form
 * "resultStatus={6001};memo={...};result={}" (9000 is paid). Only a test may set another status
 * with {@link #setResultStatusForTest}.
 */
public class PayTask {
	private static String resultStatus = "6001";

	/** For tests only: the resultStatus the next pay calls answer with ("9000" for paid). */
	public static void setResultStatusForTest(String status) {
		resultStatus = status;
	}

	/**
	 * The activity is ignored here. Alipay's PayTask uses it to show its cashier.
	 */
	public PayTask(Activity activity) {
	}

	/** Alipay's call blocks until the payment ends (callers run it off the main thread); here it answers at once. */
	public String pay(String orderInfo) {
		String status = resultStatus;
		String memo = "9000".equals(status) ? "" : "用户中途取消";
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + ("9000".equals(status) ? orderInfo : "") + "}";
	}
}
