package com.ruking.library.view.animation;

// Stands in for com.ruking.library.view.animation.AnimationButton (outside library): a button that
// shrinks a little while pressed, whose plain colour background can get round corners.

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class AnimationButton extends Button {

	public AnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Rounds the corners of a plain colour background to radius pixels. */
	public void setRectAdius(float radius) {
		Drawable bg = getBackground();
		if (bg instanceof ColorDrawable) {
			GradientDrawable round = new GradientDrawable();
			round.setColor(((ColorDrawable) bg).getColor());
			bg = round;
			setBackground(round);
		}
		if (bg instanceof GradientDrawable) ((GradientDrawable) bg).setCornerRadius(radius);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) animate().scaleX(0.95f).scaleY(0.95f).setDuration(100);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			animate().scaleX(1f).scaleY(1f).setDuration(100);
		return super.onTouchEvent(event);
	}
}
