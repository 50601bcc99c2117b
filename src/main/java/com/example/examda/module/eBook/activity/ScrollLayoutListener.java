/*
 * On every global layout pass, sets the reading seek bar's maximum to the scroll view's height, or
 * to the content's height while the scroll view has none. It also sizes a spacer so that short
 * content still fills the display height.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.view.owmDefile.ObservableScrollView;

class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final EB03_EbookNewReadActivity activity;
	private final ObservableScrollView scrollView;
	private final TextView contentView;
	private final View spacerView;

	ScrollLayoutListener(final EB03_EbookNewReadActivity activity, final ObservableScrollView scrollView, 
		final TextView contentView, final View spacerView) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.contentView = contentView;
		this.spacerView = spacerView;
	}

	@Override
	public void onGlobalLayout() {
		activity.seekBar.setMax(
			(scrollView.getHeight() > 0)? scrollView.getHeight() : contentView.getHeight());
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spacerView.getLayoutParams();
		// h is the display height minus the content's vertical padding. For example, a 1920
		// display with 40 top and 40 bottom padding gives h 1840. Content 1000 tall then gets an
		// 840 spacer, and content of 1840 or more gets a 10-pixel spacer.
		int h = activity.getWindowManager().getDefaultDisplay().getHeight() 
			- contentView.getPaddingBottom() - contentView.getPaddingTop();
		if (contentView.getHeight() < h) {
			params.height = h - contentView.getHeight();
			spacerView.setLayoutParams(params);	
		} else {
			params.height = 10;
			spacerView.setLayoutParams(params);	
		}		
	}
}
