/*
 * Serves the activity's TabFragment list to the pager by position. getItem sets each fragment as
 * its own target, with the class id from noChildClasses at the same index as the request code.
 * TabFragment.initViews reads that code back as secondId, so both lists must share order and size.
 * destroyItem calls the fragment's onDestroy, which in TabFragment releases its request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.module.newQuesBank.model.ClassInfo2;

import java.util.List;

class TabPagerAdapter extends FragmentStatePagerAdapter {
    final Q25_QuestionPGActivity activity;
    List fragments;

    public TabPagerAdapter(Q25_QuestionPGActivity activity, FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    ///fragement 生命周期
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((Fragment) this.fragments.get(position)).onDestroy();
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        ((Fragment) this.fragments.get(position)).setTargetFragment((Fragment) this.fragments.get(position), Integer.valueOf(((ClassInfo2) this.activity.noChildClasses.get(position)).getClassId()));
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged recreates all pages.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
