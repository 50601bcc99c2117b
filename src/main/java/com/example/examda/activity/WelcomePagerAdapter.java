/*
 * Pages the welcome activity's own fragment list. Each position returns the fragment already built
 * at that index, and the page count follows the list's size.
 */
package com.example.examda.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class WelcomePagerAdapter extends FragmentStatePagerAdapter {
    final E08_WebWelcomeActivity activity;

    public WelcomePagerAdapter(E08_WebWelcomeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Only calls onDestroy on the fragment at this position; the base adapter's destroyItem is
        // not called.
        activity.fragments.get(position).onDestroy();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so a data change makes the pager recreate all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is set as its own target fragment, with its position as the request code,
        // before it is returned.
        this.activity.fragments.get(position).setTargetFragment(this.activity.fragments.get(position), position);
        return this.activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call, so the list must not change without
        // notifying the adapter.
        return this.activity.fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
