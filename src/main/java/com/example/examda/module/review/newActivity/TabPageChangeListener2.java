/*
 * Keeps the course home tab strip in step with the ViewPager. When a page is selected, it moves
 * the highlight from the previous tab to the new one, scrolls the strip, refreshes the new tab and
 * stores its index in the activity's shared currentIndex.
 */
package com.example.examda.module.review.newActivity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.HorizontalScrollView;

class TabPageChangeListener2 implements OnPageChangeListener {

	private final HorizontalScrollView scrollView;
	final NR01_CourseHomeActivity activity;

	TabPageChangeListener2(NR01_CourseHomeActivity activity,
			HorizontalScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The modulo maps a page position onto the visible tabs; for example, position 7 with 5
		// tabs selects tab 2.
		int index = position % activity.visibleItems.size();
		activity.visibleItems.get(activity.currentIndex).setHighlighted(false);
		activity.visibleItems.get(index).setHighlighted(true);
		scrollView.scrollTo(activity.visibleItems.get(index).getView().getLeft()
				- activity.visibleItems.get(index).getView().getWidth() * 2, 0);

		activity.visibleItems.get(index).refresh();

		activity.currentIndex = index;
	}

}
