/*
 * Recomputes the visibility of two arrow views after every layout and every scroll. It works from
 * the first child's width, the current scroll offset and the display width captured in setup.
 * Until setup has given a container, the arrows are left untouched, so setup must run before they
 * react.
 */
package com.example.examda.view.owmDefile;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A horizontal tab strip with a left and a right arrow: each arrow shows only while there is more
 * to scroll to on its side.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
	/**
	 * Only checked for null: once it is set, the arrow updates are switched on.
	 */
	private View container;
	private View leftArrow;
	private View rightArrow;
	/**
	 * Display width in pixels, read once when setup runs.
	 */
	private int screenWidth;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(View container, View leftArrow, View rightArrow, Activity activity) {
		this.container = container;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateArrows();
	}

	private void updateArrows() {
		if (container == null || getChildCount() == 0)
			return;
		// Only child 0 counts as the scrolled content. Example: content 1500 px on a 1080 px
		// display, view 1080 wide, scrolled to 200: the left arrow shows because 200 > 0, and the
		// right shows because 200 + 1080 < 1500. At scroll 420 the right arrow goes, since 420 +
		// 1080 is not below 1500.
		int contentWidth = getChildAt(0).getWidth();
		// Content no wider than the display hides both arrows whatever the offset.
		if (leftArrow != null)
			leftArrow.setVisibility(contentWidth > screenWidth && getScrollX() > 0 ? View.VISIBLE : View.GONE);
		if (rightArrow != null)
			rightArrow.setVisibility(contentWidth > screenWidth && getScrollX() + getWidth() < contentWidth ? View.VISIBLE : View.GONE);
	}
}
