/*
 * Handler that drives banner auto-play. Message 1 advances the pager one page when the pager is
 * idle, auto-play is on and there are several banners, then schedules itself again after five
 * seconds.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动Handler
 */
class BannerScrollHandler extends Handler {
  final NQ01_NewQuestionDbActivity activity;

  BannerScrollHandler(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatchMessage(Message msg) {
    switch (msg.what) {
      case 1:
        if (activity.pageIdle && activity.autoPlay &&
            activity.pagerAdapter != null && activity.bannerPager != null &&
            activity.pagerAdapter.getPageCount() > 1) {
          int index = activity.bannerPager.getCurrentItem();
          activity.bannerPager.setCurrentItem(index + 1);
        }

        // 下一次滚动
        activity.scrollHandler.sendEmptyMessageDelayed(1, 5000L);
        break;
    }

    super.dispatchMessage(msg);
  }
}
