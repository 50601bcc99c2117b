/*
 * Turns the three outcomes of a Tencent UI call into one toast each. Only on completion does it
 * also call back into the ShareManager it was made with.
 */
package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Result of a QQ or QZone share: a finished share earns the share points, like the WeChat and
 * Weibo ones in WXEntryActivity.
 */
class TencentShareListener implements IUiListener {
	final ShareManager outer;
	private final Context context;

	TencentShareListener(ShareManager outer, Context context) {
		this.outer = outer;
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		ToastUtil.show(context, R.string.ERR_OK);
		// The response object is never read; any completed call counts.
		outer.syncReviewData(context);
	}

	@Override
	public void onError(UiError error) {
		// The UiError's details are dropped, so every failure shows the same message.
		ToastUtil.show(context, R.string.ERR_UNKNOWN);
	}

	@Override
	public void onCancel() {
		ToastUtil.show(context, R.string.ERR_USER_CANCEL);
	}
}
