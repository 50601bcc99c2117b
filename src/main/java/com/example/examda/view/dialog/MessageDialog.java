/*
 * Builds a cancellable dialog with a title, message, tip and two buttons. Each button goes through
 * ConfirmClickListener, so it dismisses first and then runs its optional listener. Unlike the
 * other builders here, it does not show the dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;

public class MessageDialog {
	public static Dialog show(Context context,String title,String message,String tip,String positive,String negative,View.OnClickListener listener01,View.OnClickListener listener02,int type){
		View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_massage,null);
		Dialog dialog=new Dialog(context, R.style.dialog);
		// A type other than -1 is passed to the window's setType before the content is set; the
		// value is a WindowManager.LayoutParams window type.
		if(type!=-1) {
			dialog.getWindow().setType(type);
		}
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		TextView title_tv=(TextView)view.findViewById(2131362580);
		TextView message_tv=(TextView)view.findViewById(2131362581);
		TextView tv_tip=(TextView)view.findViewById(R.id.tv_tip);
		Button sure_btn=(Button)view.findViewById(R.id.btn_cancel);
		Button cancel_btn=(Button)view.findViewById(R.id.btn_sure);
		title_tv.setText(title);
		message_tv.setText(message);
		tv_tip.setText(tip);
		sure_btn.setText(positive);
		cancel_btn.setText(negative);
		cancel_btn.setOnClickListener(new ConfirmClickListener(dialog, listener02));
		sure_btn.setOnClickListener(new ConfirmClickListener(dialog, listener01));
		// The caller must call show() on the returned dialog for it to appear.
		return dialog;
	}
}
