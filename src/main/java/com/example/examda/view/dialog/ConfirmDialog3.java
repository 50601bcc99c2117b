/*
 * Shows a confirmation dialog that cannot be cancelled, with a fixed title, an HTML-styled message
 * and three controls: a close icon and two buttons. Each control gets its own dismiss-then-forward
 * listener. The dialog therefore closes before the matching caller callback runs, and any of the
 * three callbacks may be null.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationButton;

public class ConfirmDialog3 {
	public static Dialog show(Context context, View.OnClickListener closeListener,
							  View.OnClickListener firstListener,
							  View.OnClickListener secondListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_confirm3, null);
		Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view);

		// Back presses and outside taps are ignored, so the user can close it only through one of
		// its three controls.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		ImageView close = (ImageView)view.findViewById(2131362618);
		TextView title = (TextView)view.findViewById(2131362518);
		TextView msg = (TextView)view.findViewById(2131362519);
		AnimationButton first = (AnimationButton) view.findViewById(R.id.first);
		AnimationButton second = (AnimationButton) view.findViewById(R.id.second);

		title.setText(R.string.action_question);

		// Html.fromHtml turns the font tags into coloured spans, so the middle phrase shows in red
		// between two grey parts.
		msg.setText(Html.fromHtml("<font color=#555555>将</font><font color=#e13b29>自动移除错题集</font><font color=#555555>哟</font>"));

		close.setOnClickListener(new BeginGuideListener(dialog,closeListener));
		second.setOnClickListener(new BeginGuideItemClickListener(dialog,secondListener));
		first.setOnClickListener(new ImageJsInterface(dialog,firstListener));

		dialog.show();
		return dialog;
	}
}
