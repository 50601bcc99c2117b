/*
 * Only the direct children of the single content ViewGroup are checked. Each frame draws the
 * normal content first, then draws the last passed sticky child once more at the current scroll
 * offset, on top of the content.
 */
package com.example.examda.module.newQuesBank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Scroll view whose child views tagged "sticky" stay pinned at the top once scrolled past.
 */
public class StickyScrollView extends ScrollView {
	public static final String STICKY_TAG = "sticky";

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The last sticky view whose top has scrolled out of sight, or null. */
	private View findStickyView() {
		View result = null;
		if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
			ViewGroup content = (ViewGroup) getChildAt(0);
			for (int i = 0; i < content.getChildCount(); i++) {
				View child = content.getChildAt(i);
				// The loop keeps the last matching child: with sticky children at tops 0 and 500
				// and scrollY 600, the one at 500 is pinned.
				if (STICKY_TAG.equals(child.getTag()) && child.getTop() <= getScrollY()) {
					result = child;
				}
			}
		}
		return result;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View sticky = findStickyView();
		if (sticky != null) {
			canvas.save();
			// Moving the canvas down by the scroll offset puts the copy at the visible top edge;
			// the child itself stays where it was laid out.
			canvas.translate(sticky.getLeft(), getScrollY());
			sticky.draw(canvas);
			canvas.restore();
		}
	}
}
