/*
 * Pages the activity's banner views in an endless loop. Each position maps onto a two-row grid of
 * views, so neighbouring laps of the loop use different copies of the same banner.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class BannerPagerAdapter extends PagerAdapter {
    final E07_MyPronActivity activity;

    public BannerPagerAdapter(E07_MyPronActivity activity) {
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Lets the activity report that the banner views changed, so the pager rebuilds its pages.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    /**
     * The column count is the number of views in the first row, which is the number of banners per
     * lap.
     */
    public int getColumnCount() {
        return activity.courseViews[0].length;
    }

    /**
     * Removes the view in the same row and column slot that instantiateItem used for this
     * position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.courseViews[position / getColumnCount() % 2][position % getColumnCount()]);
    }

    @Override
    public int getCount() {
        // With more than one banner the count is Integer.MAX_VALUE, so the user can swipe on
        // effectively without end; with 0 or 1 banner it is the real count, so a single banner
        // does not scroll.
        return getColumnCount() > 1 ? Integer.MAX_VALUE : getColumnCount();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // For example, position 5 with 2 columns picks row (5/2)%2=0 and column 5%2=1.
        try {
            ((ViewPager) container).addView(
                    activity.courseViews[position / getColumnCount() % 2][position % getColumnCount()], 0);
            return activity.courseViews[position / getColumnCount() % 2][position % getColumnCount()];
        } catch (Exception e) {
            ((ViewPager) container).removeView(activity.courseViews[position / getColumnCount() % 2][position % getColumnCount()]);
            // If adding fails, for instance because the view still has a parent, the view is
            // detached and the add is retried; each further failure repeats the recursion.
            return instantiateItem(container, position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
