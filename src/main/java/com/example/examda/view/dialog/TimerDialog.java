/*
 * Shows a dialog with the remaining minutes and seconds as text. Tapping the time row dismisses it
 * and then runs listener01 if one is set.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class TimerDialog {
	public static Dialog show(Context context,String minutes,String seconds,View.OnClickListener listener01){
		View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_timer,null);
		Dialog dialog=new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		// The back key cancels it, but an outside tap does not, since setCanceledOnTouchOutside is
		// false.
		dialog.setCancelable(true);
		LinearLayout time=(LinearLayout)view.findViewById(R.id.time_ll);
		TextView timer_tv=(TextView)view.findViewById(R.id.timer_tv);
		TextView timer_the_last=(TextView)view.findViewById(R.id.timer_the_last);
		// The values are inserted verbatim. For example, minutes "3" gives the countdown word, a
		// space, 3, a space and the minute word.
		timer_tv.setText(context.getString(R.string.countdown)+" "+minutes+" "+context.getString(R.string.minute));
		timer_the_last.setText(context.getString(R.string.countdown_second)+" "+seconds+" "+context.getString(R.string.second));

		// Tapping the time row runs ConfirmClickListener with listener01.
		time.setOnClickListener(new ConfirmClickListener(dialog, listener01));
		dialog.show();
		return dialog;
	}
}
