/*
 * A ListView that overrides the vertical overscroll distance with a fixed limit of 200
 * density-independent pixels. Each constructor stores the context and computes that limit in
 * pixels. overScrollBy then passes the limit to the framework in place of the caller's
 * maxOverScrollY.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BounceListView extends ListView {

	private Context context;
	private int overscrollLimit;

	public BounceListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		computeOverscrollLimit();
	}

	public BounceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		computeOverscrollLimit();
	}

	public BounceListView(Context context) {
		super(context);
		this.context = context;
		computeOverscrollLimit();
	}

	private void computeOverscrollLimit() {
		// Converts 200 dp to pixels by screen density; for example, density 2.0 gives 400 pixels,
		// and the int cast drops any fraction.
		this.overscrollLimit = (int) (200 * context.getResources()
				.getDisplayMetrics().density);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Only the vertical limit is swapped; the horizontal arguments pass through unchanged.
		boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, overscrollLimit,
				isTouchEvent);
		return result;
	}

}
