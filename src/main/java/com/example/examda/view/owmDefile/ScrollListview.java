/*
 * Replaces the height constraint in onMeasure so the list takes the full height of all its rows.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that shows all its rows at full height, for use inside a scrolling parent.
 */
public class ScrollListview extends ListView {

	public ScrollListview(Context context) {
		super(context);
	}

	public ScrollListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
		// allowed. AT_MOST with it measures all rows at full height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
