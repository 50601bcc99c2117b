package com.example.examda.module.eBook.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.module.eBook.data.BookCacheManager;

/**
 * On touch down, marks the reading guide as seen in the cache and hides the option layout.
 */
class ReadOptionTouchListener implements View.OnTouchListener {

	final EB03_EbookNewReadActivity activity;
	private final LinearLayout layout;

	ReadOptionTouchListener(final EB03_EbookNewReadActivity activity, final LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				BookCacheManager.getInstance(activity.mContext).setShowGuide(false);
				layout.setVisibility(View.GONE);
				break;
		}
		// The event is always consumed, so the underlying view sees no touches.
		return true;
	}
}
