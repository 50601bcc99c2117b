/*
 * Page listener for the banner carousel. It keeps the activity's pageIdle flag, which the
 * auto-scroll handler checks. On each new page it maps the virtual pager position to a real
 * banner, loads that banner's image and moves the enabled indicator.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.example.examda.R;
import com.ruking.library.handler.ImageLoader;

/**
 * 滚动页面改变
 */
class BannerPageChangeListener implements OnPageChangeListener {
  final NQ01_NewQuestionDbActivity activity;

  BannerPageChangeListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    activity.pageIdle = true;
  }

  @Override
  public void onPageScrolled(int fromIndex, float positionOffset, int positionOffsetPixels) {
    // The pager counts as idle only when it sits exactly on a page; any partial offset marks it as
    // moving, so auto-scroll waits.
    activity.pageIdle = positionOffset == 0.0F;
  }

  @Override
  public void onPageSelected(int toIndex) {
    activity.pageIdle = true;

    // The adapter reports a huge virtual count, so the real banner is the position modulo the page
    // count; with 3 banners, position 7 gives index 1.
    int index = toIndex % activity.pagerAdapter.getPageCount();
    if (index >= 0 && index <= activity.pagerAdapter.getPageCount() - 1 && activity.currentIndex != index) {
      if (activity.bannerItems != null && index < activity.bannerItems.size()) {
        // Picks one of two view copies by whether the position falls in an even or odd cycle of
        // pages: 7 / 3 = 2, and 2 % 2 = 0, so copy 0.
        ImageView imageView = (ImageView) activity.bannerViews[(toIndex / activity.pagerAdapter.getPageCount()) % 2][index];
        ImageLoader.getImageLoader().loadImageCache2SD(
            activity.bannerItems.get(index).getImageUrl(), activity.bannerItems.get(index).getImageName(), "/.quizhub/quizhub/COURSE", imageView, 0x808081,
            R.drawable.default_advertisement_img);

        // currentIndex still holds the old value here, so the new dot is disabled and the previous
        // one is enabled again.
        activity.indicators[index].setEnabled(false);
        activity.indicators[activity.currentIndex].setEnabled(true);
      }

      activity.currentIndex = index;
    }
  }
}
