/*
 * Builds and shows a cancellable dialog from one layout, with a title, a message, confirm and
 * cancel buttons and a close icon. showTip and showRedoDialog call show with fixed texts. Each
 * button dismisses the dialog first and then runs the caller's callback if one was given; the
 * close icon only dismisses.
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

public class ActionDialog {
	/**
	 * Inflates the layout, sets the four texts, wires the listeners and shows the dialog before
	 * returning it. Either listener may be null, and then that button only closes the dialog.
	 */
	public static Dialog show(Context context,String title,String message,String positive,String negative,View.OnClickListener listener01,View.OnClickListener listener02){
		View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_action,null);
		Dialog dialog=new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		TextView title_tv=(TextView)view.findViewById(2131363739);
		TextView message_tv=(TextView)view.findViewById(2131363740);
		Button sure_btn=(Button)view.findViewById(2131363741);
		Button cancel_btn=(Button)view.findViewById(2131363742);
		ImageView close_iv=(ImageView)view.findViewById(2131363738);
		close_iv.setOnClickListener(new CloseDialogListener(dialog));
		title_tv.setText(title);
		message_tv.setText(message);
		sure_btn.setText(positive);
		cancel_btn.setText(negative);
		cancel_btn.setOnClickListener(new CancelDialogListener(dialog, listener02));
		sure_btn.setOnClickListener(new ConfirmDialogListener(dialog, listener01));
		dialog.show();
		return dialog;
	}

	/** Explains the error-prone points. */
	public static Dialog showTip(Context context){
		// Both listeners are null, so either button only closes the dialog.
		return show(context, "易错考点", "易错考点是按全部考生的答题记录统计出的错误率最高的考点，多练这些题可以少丢分。", "知道了", "关闭", null, null);
	}

	/** All questions of the list are done: offers to do them again; the listener runs on "重新做题". */
	public static Dialog showRedoDialog(Context context,View.OnClickListener listener,int type){
		// A type of 1 picks the message saying all questions are finished; any other value gets
		// the shorter question.
		return show(context, "提示", type == 1 ? "这些题目已全部做完，是否重新做题？" : "是否重新做题？", "重新做题", "取消", listener, null);
	}
}
