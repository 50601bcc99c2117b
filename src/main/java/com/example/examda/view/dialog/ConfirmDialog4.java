/*
 * Two builders for exam dialogs. The first shows a submit confirmation whose title and score line
 * depend on a minutes count passed as text. The second cannot be cancelled; it reports how many
 * questions were done last time and asks whether to continue. In both, each button or icon gets a
 * listener that dismisses the dialog first and then runs the caller's optional callback.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationLinearLayout;

public class ConfirmDialog4 {
	public static Dialog show(Context context,String title,String timer,String sure_sorce,String msg,String cancel_msg,String positive,String negative,String cancel_btn_txt,String sure_btn_txt,View.OnClickListener listener_sure,View.OnClickListener listener_cancel,boolean is_show_extra){
		View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_confirm4,null);
		Dialog dialog=new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		TextView title_tv=(TextView)view.findViewById(2131362523);
		TextView timer_tv=(TextView)view.findViewById(2131362524);
		TextView total_sure_sorce_tv=(TextView)view.findViewById(R.id.total_sure_sorce);
		Button sure_btn=(Button)view.findViewById(2131362526);
		Button cancel_btn=(Button)view.findViewById(2131362527);
		ImageView close_iv=(ImageView)view.findViewById(2131362522);
		String title_msg=context.getString(R.string.ensure_submit);
		// title must hold an integer, or parseInt throws NumberFormatException. For example, "5"
		// gives the countdown word, 5 and the minute word, while "0" or "-3" falls back to the
		// ensure_submit string.
		title_tv.setText(Integer.parseInt( title)>0 ? context.getString(R.string.countdown)+" "+title+" "+context.getString(R.string.minute):title_msg);
		// is_show_extra decides whether the seconds row is filled in or set to GONE, which also
		// frees its space in the layout.
		if(is_show_extra){
			timer_tv.setText(context.getString(R.string.countdown_second)+"  "+timer+" "+context.getString(R.string.second));
		}else{
			timer_tv.setVisibility(View.GONE);
		}
		// The score line is hidden when the minutes value is 0 or less, but its text is still set
		// below.
		if(Integer.parseInt( title)<=0){
			total_sure_sorce_tv.setVisibility(View.GONE);
		}
		total_sure_sorce_tv.setText(context.getString(R.string.permission_hint_title)+sure_sorce+context.getString(R.string.score));
		sure_btn.setText(positive);
		cancel_btn.setText(negative);
		// Both buttons go through ConfirmClickListener, which dismisses and then forwards.
		sure_btn.setOnClickListener(new ConfirmClickListener(dialog, listener_sure));
		cancel_btn.setOnClickListener(new ConfirmClickListener(dialog, listener_cancel));
		close_iv.setOnClickListener(new CloseIconListener(dialog));
		dialog.show();
		return dialog;
	}
	/**
	 * listener1 goes on the cancel layout and listener2 on the confirm layout. doneNumber is shown
	 * verbatim, so "12" puts 12 in the title.
	 */
	public static Dialog show(Context context,String doneNumber, final View.OnClickListener listener1, final View.OnClickListener listener2,String msg,String ok){
		View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_examring,null);
		Dialog dialog=new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		// Back presses and outside taps are disabled, so the user can leave only through the views
		// that have listeners.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		TextView title_tv=(TextView)view.findViewById(2131362523);
		TextView tishi_tv=(TextView)view.findViewById(2131362524);
		TextView cancel_msg_tv=(TextView)view.findViewById(R.id.tv_buchongshuoming);
		TextView ok_tv=(TextView)view.findViewById(2131362609);
		AnimationLinearLayout btn_cancel=(AnimationLinearLayout)view.findViewById(2131362606);
		AnimationLinearLayout btn_sure=(AnimationLinearLayout)view.findViewById(2131362608);
		title_tv.setText("检测到上次完成   "+doneNumber+" 题");
		tishi_tv.setText("是否继续？");
		cancel_msg_tv.setText(msg);
		ok_tv.setText(ok);
		view.findViewById(2131362605).setOnClickListener(new CloseLinkListener(dialog));
		btn_cancel.setOnClickListener(new ContinueClickListener(dialog, listener1));
		btn_sure.setOnClickListener(new RegisterCountDownTimer(dialog, listener2));
		dialog.show();
		return dialog;
	}
}
