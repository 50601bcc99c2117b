/*
 * Serves a fixed list of prebuilt page views to the welcome ViewPager. instantiateItem adds the
 * view at a position to the pager and returns that same view as its key, isViewFromObject matches
 * the key by identity, and destroyItem removes the view again. Every list element must be a View,
 * or the casts throw.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WelcomePagerAdapter2 extends PagerAdapter {
    private List pages = new ArrayList();
    final E02_WelcomeActivity welcomeActivity;
    
    public WelcomePagerAdapter2(E02_WelcomeActivity activity, List list) {
        welcomeActivity = activity;
        pages = list;
    }
    public int getCount() {
        return pages.size();
    }
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pages.get(position));
    }
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pages.get(position));
        return pages.get(position);
    }
}
