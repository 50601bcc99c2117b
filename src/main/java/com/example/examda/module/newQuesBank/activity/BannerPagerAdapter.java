/*
 * Pager adapter for the banner that serves views from the activity's two-row bannerViews array.
 * When there is more than one banner it reports a near-infinite count, so the carousel can keep
 * wrapping.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播适配器
 */
final class BannerPagerAdapter extends PagerAdapter {
  final NQ01_NewQuestionDbActivity activity;

  public BannerPagerAdapter(NQ01_NewQuestionDbActivity activity) {
    super();

    this.activity = activity;
    notifyDataSetChanged();
  }

  public int getPageCount() {
    return activity.bannerViews[0].length;
  }

  @Override
  public void destroyItem(View view, int pos, Object object) {
    ((ViewPager) view).removeView(activity.bannerViews[(pos / getPageCount()) % 2][pos % getPageCount()]);
  }

  @Override
  public int getCount() {
    // With one banner or none, the real count is used, so a single banner does not scroll.
    return getPageCount() > 1 ? Integer.MAX_VALUE : getPageCount();
  }

  @Override
  public Object instantiateItem(View view, int pos) {
    try {
      ((ViewPager) view).addView(activity.bannerViews[(pos / getPageCount()) % 2][pos % getPageCount()], 0);
      return activity.bannerViews[(pos / getPageCount()) % 2][pos % getPageCount()];
    } catch (Exception e) {
      ((ViewPager) view).removeView(activity.bannerViews[(pos / getPageCount()) % 2][pos % getPageCount()]);
      return instantiateItem(view, pos);
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
