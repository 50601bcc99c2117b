/*
 * Supplies one zoomable photo page per URL in the activity's urls array. Each page is a new
 * full-size PhotoView added to the container, and ImageLoader fills it using the activity's save
 * path and progress bar. The view itself is returned as the page key.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.photoview.PhotoView;

/** 图片对象适配器 */
class CoolViewPagerAdapter extends PagerAdapter {
	final E04_CoolViewActivity activity;

	CoolViewPagerAdapter(E04_CoolViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	@Override
	public int getCount() {
		return activity.urls.length;
	}

	public View createPage(ViewGroup parent, int position) {
		PhotoView imageView = new PhotoView(parent.getContext());
		ImageLoader.getImageLoader().loadImageCache2SD(activity.urls[position], activity.savePath, imageView, activity.progressBar, 0x808081);
		parent.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key is the view that createPage returned, so an identity check is enough to match a
		// page to its view.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object value) {
		container.removeView((View) value);
	}
}
