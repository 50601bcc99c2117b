/*
 * Feeds the reader's ViewPager from the pageViews list of the owning EB03_EbookNewReadActivity.
 * Each page key is the prebuilt View itself: it is added to the pager in instantiateItem and
 * removed in destroyItem.
 */
package com.example.examda.module.eBook.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class EB03PagerAdapter extends PagerAdapter {

    final EB03_EbookNewReadActivity activity;

    EB03PagerAdapter(EB03_EbookNewReadActivity eb03ebooknewreadactivity) {
        super();
        activity = eb03ebooknewreadactivity;
    }

    public int getCount() {
        // Read on every call, so the page count follows changes to pageViews.
        return activity.pageViews.size();
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the same View it added as the
        // page key.
        return arg0 == arg1;
    }

    public int getItemPosition(Object object) {
        // The PagerAdapter default reports every page as unchanged, so notifyDataSetChanged does
        // not rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) activity.pageViews.get(arg1));
    }

    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView((View) activity.pageViews.get(arg1));
        return activity.pageViews.get(arg1);
    }
}
