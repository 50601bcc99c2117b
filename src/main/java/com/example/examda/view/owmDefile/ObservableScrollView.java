/*
 * A ScrollView that reports large vertical scroll steps to an optional ScrollListener. Steps of 40
 * pixels or less and horizontal-only changes produce no callback, and nothing is sent while no
 * listener is set.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

	private ScrollListener scrollListener;

	public ObservableScrollView(Context context) {
		super(context, null);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public ObservableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// For example, oldt 100 and t 30 give range 70, which is above 40, so direction 16 is sent
		// with range 70; a change of exactly 40 is dropped.
		int range = Math.abs(t - oldt);
		// Direction: 16 when scrolled back toward the top, 1 when scrolled
		// further down
		if (oldt > t && (oldt - t) > 40) {
			if (scrollListener != null) {
				scrollListener.onScrolled(16, range);
			}
		} else if (oldt < t && (t - oldt) > 40) {
			if (scrollListener != null) {
				scrollListener.onScrolled(1, range);
			}
		}
	}

	public void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}
}
