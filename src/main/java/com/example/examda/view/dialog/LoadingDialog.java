/*
 * Wraps a Dialog that shows a loading view with a message. Each constructor ends up in the
 * four-argument one, which stores the fields, builds the dialog in the chosen style and shows it
 * at once. show, hide, dismiss and close then act on that single dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class LoadingDialog {
	private Dialog dialog;
	private Context context;
    private TextView messageView;
    private String message;
    private int style=-1;
	public LoadingDialog(Context context,String message,boolean cancelable,int Style){
    	// Any exception from build or show is caught and dropped, so these calls never make the
    	// constructor throw.
    	try{
    		this.context=context;
    		this.message=message;
    		this.style=Style;
    		build(cancelable);
    		show();
    	}catch(Exception ex){
    		
    	}
    }
    public LoadingDialog(Context context,String message,boolean cancelable){
    	this(context, message, cancelable, -1);
    			
    }
    public LoadingDialog(Context context,int message_resource_id,boolean cancelable){
    	this(context,context.getString(message_resource_id), cancelable);
    }
    
    public LoadingDialog(Context context,int message_resource_id,boolean cancelable,int Style){
    	this(context,context.getString(message_resource_id), cancelable, Style);
    }
	
	private void build(boolean cancelable){
        View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_loading,null);
        // setAlpha(166) makes the loading background about 65 percent opaque (166 of 255).
        view.findViewById(R.id.loading).getBackground().setAlpha(166);//0~255透明度值
        // -1 selects R.style.dialog, 0 the full-screen style, and any other value is used directly
        // as a style resource id.
        switch(style){
			case -1:
				 dialog=new Dialog(context, R.style.dialog);//默认风格
				break;
			case 0:
				 dialog=new Dialog(context, R.style.dialog_full_screen);
				break;
			default:
				 dialog=new Dialog(context, style);
				break;
		}
        
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        messageView=(TextView)view.findViewById(R.id.message);
        messageView.setText(message);
    }
	
	public void show(){
		dialog.show();
	}
	
	public void hide(){
		dialog.hide();
	}
	/**
	 * Hides and then dismisses; any exception from either call is caught, so a repeated call does
	 * not throw.
	 */
	public void dismiss(){
		try{
			this.hide();
			dialog.dismiss();
		}catch(Exception ex){
			
		}
	}

	/** The name most callers use for dismiss(). */
	public void close(){
		dismiss();
	}
}
