/*
 * Pager adapter that builds one QuesBankListFragment per entry of the date list. Each fragment
 * gets the current course's class id and that date as "classId" and "currDate". The page count is
 * the size of the list the adapter was given, which it holds rather than copies.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class DatePagerAdapter extends FragmentPagerAdapter {
    final NQ10_DailyExerciseActivity activity;
    private List dates;

    public DatePagerAdapter(final NQ10_DailyExerciseActivity activity, final FragmentManager fragmentManager, final List dates) {
        super(fragmentManager);
        this.activity = activity;
        this.dates = dates;
    }

    @Override
    public Fragment getItem(final int position) {
        // A fresh fragment is built on each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position yet.
        final QuesBankListFragment fragment = new QuesBankListFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("classId", this.activity.appManager.getCurrentCourse(this.activity.mContext).getClassId());
        // Each date entry is cast, so the list must hold Strings.
        arguments.putString("currDate", (String) this.dates.get(position));
        fragment.setArguments(arguments);
        return (Fragment)fragment;
    }

    public int getCount() {
        return this.dates.size();
    }
}
