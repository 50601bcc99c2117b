package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Builds and shows a cancelable two-button dialog with a close icon.
 */
public class ActionDialog {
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
		// The close icon only dismisses the dialog; no callback runs.
		close_iv.setOnClickListener(new CloseDialogListener(dialog));
		title_tv.setText(title);
		message_tv.setText(message);
		sure_btn.setText(positive);
		cancel_btn.setText(negative);
		// listener02 handles the negative button and listener01 the positive one; both dismiss
		// first.
		cancel_btn.setOnClickListener(new CancelDialogListener(dialog, listener02));
		sure_btn.setOnClickListener(new ConfirmDialogListener(dialog, listener01));
		dialog.show();
		return dialog;
	}
}
