/*
 * Fixed texts on ConfirmDialog2's two-button form; only 查看课程 carries the caller's listener.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Offers the course that a paper belongs to; the listener runs on "查看课程".
 */
public class ChoiceDialog2 {
	public static Dialog show(Context context, View.OnClickListener listener) {
		return ConfirmDialog2.show(context, "提示", "购买课程后才能做这套题，是否查看课程详情？", "取消", "查看课程", null, listener);
	}
}
