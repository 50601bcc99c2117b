/*
 * Builds nothing itself: it uses ConfirmDialog2's two-button form, with no listener on 取消 and the
 * caller's listener on the second button.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Tells that the points are not enough; the listener runs on "赚积分" (how to earn points).
 */
public class ActionDialog2 {
	public static Dialog show(Context context, View.OnClickListener listener) {
		return ConfirmDialog2.show(context, "提示", "您的积分不足", "取消", "赚积分", null, listener);
	}
}
