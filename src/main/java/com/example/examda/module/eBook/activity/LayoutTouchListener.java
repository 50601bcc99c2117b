/*
 * On each touch-down, hides one layout and shows the other, both fixed at construction. It returns
 * true for every event, so the touched view consumes the whole gesture and never runs its own
 * click or scroll handling.
 */
package com.example.examda.module.eBook.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class LayoutTouchListener implements View.OnTouchListener {

	final EB03_EbookNewReadActivity activity;
	private final LinearLayout hiddenLayout;
	private final LinearLayout shownLayout;

	LayoutTouchListener(final EB03_EbookNewReadActivity activity, final LinearLayout hiddenLayout, 
		final LinearLayout shownLayout) {
		this.activity = activity;
		this.hiddenLayout = hiddenLayout;
		this.shownLayout = shownLayout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				hiddenLayout.setVisibility(View.GONE);
				shownLayout.setVisibility(View.VISIBLE);
				break;
		}
		return true;
	}
}
