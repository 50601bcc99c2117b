/*
 * Full-screen popup listing claimable coupons. Each coupon row has a receive button wired to
 * ReviewClickListener, which runs AddReviewTask using the loadingDialog field kept here. The
 * constructor builds every row, dims the activity window and registers RestoreAlphaListener to
 * undo the dimming on dismiss. showAtLocation also starts the flipper that holds the content.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.module.review.model.Coupon;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.view.animation.AnimationButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReviewPopup extends PopupWindow
{
	/**
	 * Read by RestoreAlphaListener to restore the window's alpha.
	 */
	Activity activity;
	/**
	 * Shared by AddReviewTask instances, each of which closes the previous dialog before opening a
	 * new one.
	 */
	LoadingDialog loadingDialog;
	private ViewFlipper flipper;
	
	/**
	 * 构造方法
	 */
	public ReviewPopup(final Activity context,List list)
	{
		super(context);
		activity=context;
		final View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_getcoupon, null);
		
		flipper=new ViewFlipper(activity);
		flipper.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout llayout_coupon=(LinearLayout)view.findViewById(R.id.lLayout_dialog_coupon);
		llayout_coupon.removeAllViews();

		Iterator<Coupon> iterator=list.iterator();
		LayoutInflater inflater = activity.getLayoutInflater();
		while(iterator.hasNext())
		{
			final Coupon data=iterator.next();
			// Coupons with isReceive -1 get no row, 1 gets a disabled button and any other value
			// gets an active one.
			if(data.getIsReceive()==-1)
				continue;
			
			View subView=inflater.inflate(R.layout.item_review, null);
			TextView txt_title=(TextView)subView.findViewById(R.id.txt_reviewGet_title);
			TextView txt_price=(TextView)subView.findViewById(R.id.txt_reviewGet_price);
			TextView txt_time=(TextView)subView.findViewById(R.id.txt_reviewGet_time);
			final AnimationButton btn_get=(AnimationButton)subView.findViewById(R.id.btn_tagClose);
			
			if(data.getIsReceive()==1)
			{
				btn_get.setText(R.string.label_reviewOwned);
				btn_get.setTextColor(activity.getResources().getColor(R.color.txt_disabled));
				btn_get.setBackgroundResource(R.drawable.button_disabled);
				btn_get.setClickable(false);
			}
			else
			{
				btn_get.setText(R.string.label_reviewGet);
				btn_get.setTextColor(activity.getResources().getColor(R.color.btn_disabled));
				btn_get.setBackgroundResource(R.drawable.button_main);
				btn_get.setClickable(true);
				btn_get.setOnClickListener(new ReviewClickListener(this, context, data, btn_get));
			}
			
			txt_title.setText(data.getCutPrice());
			txt_price.setText(context.getString(R.string.label_reviewLimit,data.getMaxPrice()));
			// The time line shows today's date, formatted as a leading space followed by
			// year.month.day, not a date taken from the coupon.
			String currentDate = new SimpleDateFormat(" yyyy.MM.dd").format(new Date());
			txt_time.setText(context.getString(R.string.label_reviewTime,currentDate));
			llayout_coupon.addView(subView);
		}
		
		View btn_close=view.findViewById(R.id.btn_reviewClose);
		btn_close.setOnClickListener(new DismissClickListener(this));
		
		flipper.addView(view);
		// 100 * 60000 ms is 6,000,000 ms, or 100 minutes between flips; with a single child view
		// the content does not visibly change.
		flipper.setFlipInterval(100*60000);
		// Color.parseColor reads #AARRGGBB, so this is black at partial opacity behind the
		// content.
		flipper.setBackgroundColor(Color.parseColor("#60000000"));
		
		this.setContentView(flipper);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimationPopup);
		this.setBackgroundDrawable(new BitmapDrawable(null, ""));
		LayoutParams layoutParam = context.getWindow().getAttributes();
		// Dims the host window to 30% at construction, before the popup is shown;
		// RestoreAlphaListener sets it back on dismiss.
		layoutParam.alpha = 0.3f;
		context.getWindow().setAttributes(layoutParam);
		this.setOnDismissListener(new RestoreAlphaListener(this));
		this.update();
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y)
	{
		super.showAtLocation(parent, gravity, x, y);
		// Flipping starts only when the popup is shown through this overload.
		flipper.startFlipping();
	}
}
