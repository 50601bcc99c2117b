/*
 * Serves a fixed list of pre-built fragments to the collect activity's ViewPager, indexed by
 * position. getItem returns the same fragment object for a position each time. It sets that
 * fragment as its own target, with the position as request code, and gives it arguments whose
 * "type" comes from the activity's titles at that index, so titles needs at least as many entries
 * as the fragment list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class CollectPagerAdapter extends FragmentStatePagerAdapter {
    final NQ21_CollectActivity activity;
    List fragments;

    public CollectPagerAdapter(NQ21_CollectActivity activity, FragmentManager fm, List list) {
        super(fm);
        this.activity = activity;
        this.fragments = list;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((Fragment) this.fragments.get(arg1)).onDestroy();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE (-2) marks every item as changed, so notifyDataSetChanged makes the pager
        // rebuild all pages.
        return -2;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        ((Fragment) this.fragments.get(position)).setTargetFragment((Fragment) this.fragments.get(position), position);
        Bundle b = new Bundle();
        b.putString("type", (String) this.activity.titles.get(position));
        ((Fragment) this.fragments.get(position)).setArguments(b);
        return (Fragment) this.fragments.get(position);
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.fragments.size();
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter, android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
