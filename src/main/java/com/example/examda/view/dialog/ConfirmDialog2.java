/*
 * Every show variant first calls build, which replaces the static dialog with a new Dialog and
 * returns its empty button row. It then adds buttons through addButton and shows that dialog.
 * addButton reads the static field, so it must run after build and before any other build. The int
 * variants only resolve string resources and delegate.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * The app's common alert: a title, a message and one or two buttons. Each stays open until one of
 * its own buttons closes it (made the shared {@link #dialog} first) before running the caller's listener.
 */
public class ConfirmDialog2 {
	/**
	 * Package-private and static: it points at the newest dialog until a button click points it
	 * back at that button's dialog.
	 */
	static Dialog dialog;

	/** One button. */
	public static Dialog show(Context context, int title, String message, int button, View.OnClickListener listener) {
		// The string resources are resolved here, so a missing id fails before any dialog is made.
		return show(context, context.getString(title), message, context.getString(button), listener);
	}

	public static Dialog show(Context context, String title, String message, String button, View.OnClickListener listener) {
		LinearLayout buttons = build(context, title, message);
		addButton(buttons, button, new ConfirmDialog2ClickListener(listener));
		dialog.show();
		return dialog;
	}

	/** Two buttons; the first text goes with the first listener. */
	public static Dialog show(Context context, int title, String message, int button1, int button2,
			View.OnClickListener listener1, View.OnClickListener listener2) {
		return show(context, context.getString(title), message, context.getString(button1), context.getString(button2), listener1, listener2);
	}

	public static Dialog show(Context context, String title, String message, String button1, String button2,
			View.OnClickListener listener1, View.OnClickListener listener2) {
		LinearLayout buttons = build(context, title, message);
		// Buttons are laid out left to right in the order they are added, so button1 is on the
		// left.
		addButton(buttons, button1, new RemindDialogCancelListener(listener1));
		addButton(buttons, button2, new WeeklyListener(listener2));
		dialog.show();
		return dialog;
	}

	/** The tip shown on a VIP-only function: open VIP (VA02) or close. */
	public static Dialog showVipTip(Context context) {
		LinearLayout buttons = build(context, "提示", "开通VIP题库后才能使用此功能");
		addButton(buttons, "关闭", new WeeklyLoadMoreListener());
		addButton(buttons, "开通VIP", new OpenVipClickListener(context));
		dialog.show();
		return dialog;
	}

	/** Makes a new dialog (one already open stays); returns its (empty) button row. */
	private static LinearLayout build(Context context, String title, String message) {
		dialog = new Dialog(context, R.style.dialog);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		// Padding is in pixels, not dp, so the margin looks smaller on denser screens.
		root.setPadding(30, 30, 30, 20);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(0xff333333); // the dialog theme's light text would not read on the white page
		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setPadding(0, 20, 0, 20);
		messageView.setTextColor(0xff333333);
		LinearLayout buttons = new LinearLayout(context);
		root.addView(titleView);
		root.addView(messageView);
		root.addView(buttons);
		dialog.setContentView(root);
		// Touches outside do not close it, so it ends only through its buttons or the back key.
		dialog.setCanceledOnTouchOutside(false);
		return buttons;
	}

	private static void addButton(LinearLayout buttons, String text, final View.OnClickListener listener) {
		// The dialog being built now, captured before a later build replaces the static field.
		final Dialog own = dialog;
		Button button = new Button(buttons.getContext());
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Points the static field back at this button's dialog, so a listener that reads
				// ConfirmDialog2.dialog gets this one even when another dialog was built since.
				dialog = own;
				listener.onClick(v);
			}
		});
		// Width 0 with weight 1 splits the row evenly, so two buttons take half each.
		buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}
}
