/*
 * Mirrors the scroll view's vertical offset into the activity's seek bar. It also stores the
 * latest dy in pendingPage, which ScrollTouchListener checks on finger-up to decide whether to
 * hide the menus.
 */
package com.example.examda.module.eBook.activity;

import com.example.examda.view.owmDefile.ObservableScrollView;

class ScrollProgressListener implements com.example.examda.view.owmDefile.ScrollListener {

	final EB03_EbookNewReadActivity activity;
	private final ObservableScrollView scrollView;
	
	ScrollProgressListener(final EB03_EbookNewReadActivity activity, final ObservableScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}
	
	@Override
	public void onScrolled(int dx, int dy) {
		activity.seekBar.setProgress(scrollView.getScrollY());
		activity.pendingPage = dy;
	}
}
