/*
 * Serves the activity's prebuilt pageViews to a ViewPager: each page is added on instantiate and
 * removed on destroy, and the page view itself is the key, which is why isViewFromObject compares
 * identity.
 */
package com.example.examda.module.review.newActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class CoursePagerAdapter extends PagerAdapter {
    final NR10_CourseDetailsActivity detailsActivity;

    CoursePagerAdapter(NR10_CourseDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager)view).removeView((View)detailsActivity.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return detailsActivity.pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged does not replace
        // pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager)view).addView((View)detailsActivity.pageViews.get(position));
        return detailsActivity.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
