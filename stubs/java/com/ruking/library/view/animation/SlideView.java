package com.ruking.library.view.animation;

// Stands in for com.ruking.library.view.animation.SlideView (outside library): a list row whose
// content slides left to show a delete button. The listener hears STATUS_OPEN when the row opens
// and STATUS_CLOSED when it closes (by a slide back or shrink()).

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

public class SlideView extends LinearLayout {

	public interface OnSlideListener {
		void onSlide(View view, int status);
	}

	public static final int STATUS_CLOSED = 0, STATUS_OPEN = 2;
	private final LinearLayout content;
	private final TextView delete;
	private final Scroller scroller;
	private OnSlideListener listener;
	private float downX, lastX;
	private boolean dragged;

	public SlideView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		scroller = new Scroller(context);
		content = new LinearLayout(context);
		delete = new TextView(context);
		delete.setText("删除");
		delete.setTextColor(Color.WHITE);
		delete.setBackgroundColor(Color.RED);
		delete.setGravity(Gravity.CENTER);
		int w = (int) (80 * context.getResources().getDisplayMetrics().density);
		addView(content, new LayoutParams(context.getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT));
		addView(delete, new LayoutParams(w, LayoutParams.MATCH_PARENT));
	}

	public void setContentView(View view) {
		content.removeAllViews();
		content.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnSlideListener(OnSlideListener listener) {
		this.listener = listener;
	}

	public void setDeleteOnClickListener(OnClickListener l) {
		delete.setOnClickListener(l);
	}

	private int deleteWidth() {
		return delete.getLayoutParams().width;
	}

	private void slideTo(int x) {
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
		invalidate();
		if (listener != null) listener.onSlide(this, x == 0 ? STATUS_CLOSED : STATUS_OPEN);
	}

	/** Closes the row. */
	public void shrink() {
		if (getScrollX() != 0) slideTo(0);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			dragged = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20) {
			dragged = true;
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - downX) > 20) dragged = true;
			if (dragged) {
				getParent().requestDisallowInterceptTouchEvent(true);
				scrollTo(Math.max(0, Math.min(deleteWidth(), getScrollX() + (int) (lastX - ev.getX()))), 0);
			}
			lastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragged) {
				slideTo(getScrollX() > deleteWidth() / 2 ? deleteWidth() : 0);
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}
}
