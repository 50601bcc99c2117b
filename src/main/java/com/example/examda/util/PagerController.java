/*
 * Wraps a ViewPager whose adapter makes one empty FrameLayout per position, tagged with its
 * Integer position so findViewWithTag can find it again. A frame is filled through populatePage
 * when it is made while current, or when its position is selected. Neighbours made ahead stay
 * empty until then. setPageCount makes every page be rebuilt.
 */
package com.example.examda.util;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Drives a ViewPager of a growing number of pages. Each page is a frame; the page that comes on
 * screen (the first one, or the one selected) is handed to the subclass's populatePage, which fills
 * it and takes it as the current one.
 */
public abstract class PagerController {
	protected final ViewPager viewPager;
	private int pageCount;
	private final Adapter adapter = new Adapter();

	public PagerController(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// This is null when the frame is not made yet. A frame still held by the pager is
				// passed again each time it is selected, so populatePage must accept repeat calls
				// on one frame.
				ViewGroup page = (ViewGroup) PagerController.this.viewPager.findViewWithTag(position);
				if (page != null)
					populatePage(page, position);
			}
		});
	}

	protected abstract void populatePage(ViewGroup container, int position);

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int count) {
		pageCount = count;
		adapter.notifyDataSetChanged();
	}

	public void addPageCount(int count) {
		setPageCount(pageCount + count);
	}

	public void setCurrentPage(int position) {
		viewPager.setCurrentItem(position, false);
	}

	/** The frame of the page on screen, or null before it is made. */
	public View getCurrentView() {
		return viewPager.findViewWithTag(viewPager.getCurrentItem());
	}

	private class Adapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			FrameLayout page = new FrameLayout(container.getContext());
			page.setTag(position);
			container.addView(page);
			if (position == viewPager.getCurrentItem())
				populatePage(page, position);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and recreate every held page, so a
			// new count refills the current one.
			return POSITION_NONE;
		}
	}
}
