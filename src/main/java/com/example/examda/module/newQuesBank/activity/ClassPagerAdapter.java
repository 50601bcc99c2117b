/*
 * Serves the pre-built fragments list to the battle points pager and gives each fragment the
 * classId and className of the tabList entry at the same index. Because of that, fragments and
 * tabList must stay aligned by position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class ClassPagerAdapter extends FragmentStatePagerAdapter {
	final NQ33_BattleWinIntegralActivity activity;
	List fragments;

	public ClassPagerAdapter(
			NQ33_BattleWinIntegralActivity activity,
			FragmentManager fm, List fragments) {
		super(fm);
		this.activity= activity;
		this.fragments = fragments;
	}

	@Override
	public void destroyItem(View container, int position, Object item) {
		((Fragment) fragments.get(position)).onDestroy();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the pager that every page has changed, so notifyDataSetChanged
		// recreates all pages instead of keeping them.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		args.putString("classId", ((ClassTreeNode) activity.tabList.get(position)).getClassId());
		args.putString("className", ((ClassTreeNode) activity.tabList.get(position)).getClassName());
		((Fragment) this.fragments.get(position)).setArguments(args);
		return ((Fragment) this.fragments.get(position));
	}

	@Override
	public int getCount() {
		// The page count follows fragments, not tabList.
		return fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
