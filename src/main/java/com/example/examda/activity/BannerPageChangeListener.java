/*
 * Keeps the activity's banner state in step with the ViewPager. It flags whether the pager is at
 * rest, loads the image for the newly selected banner, and moves the enabled state among the
 * indicator dots.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.examda.R;
import com.ruking.library.handler.ImageLoader;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final E07_MyPronActivity activity;

    BannerPageChangeListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any change of scroll state marks the pager as resumed.
        activity.resumed = true;
    }

    @Override
    public void onPageScrolled(int position, float offset, int px) {
        // resumed is true only when the page sits exactly on a boundary (offset 0) and false while
        // a swipe is in progress.
        activity.resumed = offset==0;
    }

    @Override
    public void onPageSelected(int index) {
        activity.resumed =true;
        // The adapter reports a huge count so the banners can loop, so the position is folded back
        // to a real banner index; with 3 banners, position 7 gives 1.
        final int i = index % activity.pagerAdapter.getColumnCount();
        // The bounds test guards the list and array lookups, and the inequality skips reloading
        // when the same banner is selected again.
        if (i >= 0 && i <= activity.pagerAdapter.getColumnCount() - 1 && activity.currentIndicator != i) {
            // The row index/columnCount%2 alternates between the two copies of each view; position
            // 7 with 3 columns gives 7/3=2 and 2%2=0, which is row 0.
            ImageLoader.getImageLoader().loadImageCache2SD(activity.courses.get(i).getImageUrl(), activity.courses.get(i).getFileName(), "/.examsite/examsite/COURSE",
                    (ImageView) activity.courseViews[index / activity.pagerAdapter.getColumnCount() % 2][i], 8421505,  R.drawable.no_picture);
            // The new dot is disabled and the previous one re-enabled, so the single disabled dot
            // marks the current banner.
            activity.indicators[i].setEnabled(false);
            activity.indicators[activity.currentIndicator].setEnabled(true);
            activity.currentIndicator = i;
        }

    }

}
