/*
 * Shows a dialog with one message that cannot be cancelled. Tapping the message area dismisses it
 * through ConfirmClickListener and then runs listener01 if one was given.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class SingleMessageDialog {
	public static Dialog show(Context context,String message,View.OnClickListener listener01){
		View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_single_message,null);
		Dialog dialog=new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		// Neither the back key nor an outside tap closes it, so the message area is the user's
		// only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		TextView message_tv=(TextView)view.findViewById(R.id.single_message);
    	View iv_go=(View)view.findViewById(R.id.rl_message);
    	
		// Prefixing "" turns a null message into the text "null" rather than passing null to
		// setText.
		message_tv.setText("" + message);
		iv_go.setOnClickListener(  new ConfirmClickListener(dialog, listener01) );
		  
		dialog.show();
		return dialog;
	}
	
}
