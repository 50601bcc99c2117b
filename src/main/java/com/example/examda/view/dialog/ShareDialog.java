/*
 * Builds a bottom sheet of text rows inside a plain Dialog and shows it before returning it. The
 * rows are five share rows, then an optional custom row, then a cancel row. Every row is wrapped
 * in a ConfirmClickListener bound to the same dialog, so the caller passes only what each row
 * should do. The caller gets back a dialog that is already shown and may dismiss it itself.
 */
package com.example.examda.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * The share panel at the bottom of the screen: one row per platform, an optional extra action
 * (its icon and label are set by the ActionCallback) and cancel. Each button closes the panel
 * before its listener runs.
 */
public class ShareDialog {

	public static Dialog show(Activity activity, View.OnClickListener weibo, View.OnClickListener wxSession,
			View.OnClickListener wxMoments, View.OnClickListener qzone, View.OnClickListener qq,
			View.OnClickListener action, ActionCallback callback, boolean showAction) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		add(activity, panel, dialog, activity.getString(R.string.own_weibo), weibo);
		add(activity, panel, dialog, activity.getString(R.string.own_share_wechat), wxSession);
		add(activity, panel, dialog, activity.getString(R.string.own_share_timeline), wxMoments);
		add(activity, panel, dialog, activity.getString(R.string.own_qzone), qzone);
		add(activity, panel, dialog, activity.getString(R.string.own_qq), qq);
		// The extra row is built only when showAction is true and a callback is given. If either
		// is missing, the panel has exactly six rows and action is never attached.
		if (showAction && callback != null) {
			LinearLayout row = new LinearLayout(activity);
			row.setGravity(Gravity.CENTER_VERTICAL);
			ImageView icon = new ImageView(activity);
			TextView label = new TextView(activity);
			row.addView(icon);
			row.addView(label);
			// The icon and label are already in the row but still empty here. Whatever the
			// callback sets on them is all the row shows.
			callback.onActionClick(icon, label);
			row.setOnClickListener(new ConfirmClickListener(dialog, action));
			panel.addView(row);
		}
		// Cancel is always the last row, below the optional action, and has no listener of its
		// own.
		add(activity, panel, dialog, activity.getString(R.string.own_share_cancel), null);
		dialog.setContentView(panel);
		// The window sits on the bottom edge, spans the full width and is only as tall as its
		// rows.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		return dialog;
	}

	/**
	 * Appends one centred grey row; its 12 above and 12 below are raw pixels, not scaled by
	 * density.
	 */
	private static void add(Activity activity, LinearLayout panel, Dialog dialog, String text, View.OnClickListener listener) {
		TextView button = new TextView(activity);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.DKGRAY);
		button.setPadding(0, 12, 0, 12);
		button.setOnClickListener(new ConfirmClickListener(dialog, listener));
		panel.addView(button);
	}
}
