/*
 * The points count is joined into the message as a plain decimal. 取消 gets no listener and 确定 gets
 * the caller's.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Asks before a paper is downloaded for points; the listener runs on "确定".
 */
public class ConfirmDialog {
	public static Dialog show(Context context, View.OnClickListener listener, int points) {
		return ConfirmDialog2.show(context, "提示", "下载本试卷需要" + points + "积分，确定下载吗？", "取消", "确定", null, listener);
	}
}
