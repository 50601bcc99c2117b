package com.ruking.library.view.animation;

// Stands in for com.ruking.library.view.animation.AnimationLinearLayout (outside library): a row
// that dims while pressed when click feedback is on (setClickEvent, on by default).

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class AnimationLinearLayout extends LinearLayout {

	private boolean clickEvent = true;

	public AnimationLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClickEvent(boolean on) {
		clickEvent = on;
		if (!on) setAlpha(1f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (clickEvent) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) setAlpha(0.6f);
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) setAlpha(1f);
		}
		return super.onTouchEvent(event);
	}
}
