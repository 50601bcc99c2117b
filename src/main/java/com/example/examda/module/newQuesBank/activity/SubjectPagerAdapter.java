/*
 * State pager adapter over a ready-made list of fragments, matched by index to the activity's
 * sortedSubjects. getItem stamps each fragment with that subject's class id, both as its "classId"
 * argument and as its target request code, before returning it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.model.ClassNode;

import java.util.List;

class SubjectPagerAdapter extends FragmentStatePagerAdapter {
    final NQ12_OfflineSubjectActivity activity;
    List fragments;

    public SubjectPagerAdapter(final NQ12_OfflineSubjectActivity activity, final FragmentManager fragmentManager, final List fragments) {
        super(fragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    /**
     * Replaces the superclass removal: it only calls the fragment's onDestroy, and the fragment
     * object stays in the list for getItem to return again.
     */
    @Override
    public void destroyItem(final View container, final int position, final Object object) {
        ((Fragment) this.fragments.get(position)).onDestroy();
    }

    // POSITION_NONE: pages are rebuilt whenever the data set changes
    @Override
    public int getItemPosition(final Object object) {
        return -2;
    }

    /**
     * fragments and sortedSubjects must match in length and order, and each class id must parse as
     * an integer; for example, "42" gives request code 42.
     */
    public Fragment getItem(final int position) {
        ((Fragment) this.fragments.get(position)).setTargetFragment((Fragment) this.fragments.get(position), Integer.valueOf(((ClassNode)this.activity.sortedSubjects.get(position)).getClassId()));
        final Bundle arguments = new Bundle();
        arguments.putString("classId", ((ClassNode)this.activity.sortedSubjects.get(position)).getClassId());
        ((Fragment) this.fragments.get(position)).setArguments(arguments);
        return (Fragment) this.fragments.get(position);
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        return super.instantiateItem(viewGroup, position);
    }
}
