/*
 * Feeds C14_CorePointActivity's pager from a list of prebuilt fragments, one per tab, and sets
 * each fragment's arguments when the pager asks for it. For types 0 and 1, every page gets all
 * category ids. For type 2, each page gets one child of the selected category, which
 * ConsultListFragment reads as "childList".
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.model.CourseCategory;

import java.io.Serializable;
import java.util.List;

class ExamPagerAdapter extends FragmentStatePagerAdapter {

	List fragments;
	final C14_CorePointActivity activity;
	// 构造函数，同来初始化自定义的Fragment的List集合
	public ExamPagerAdapter(final C14_CorePointActivity c14_CorePointActivity, FragmentManager fragmentManager,
							List fragments2) {
		super(fragmentManager);
		activity = c14_CorePointActivity;
		this.fragments = fragments2;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((android.support.v4.app.Fragment) fragments.get(position)).onDestroy();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
		// the pages are rebuilt from the current list.
		return POSITION_NONE;
	}

	// 重写的此方法必须有，就用来得到从集合中得到与此页相应的Fragment
	@Override
	public Fragment getItem(final int arg0) {
		android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) fragments
				.get(arg0);
		// The fragment is set as its own target, with tabIds[arg0] parsed as the request code.
		// Entries such as "-2" parse, but a non-numeric id throws NumberFormatException.
		fragment.setTargetFragment(
				(android.support.v4.app.Fragment) fragments.get(arg0), Integer.valueOf((String) this.activity.tabIds.get(arg0)));//给Fragment 传递id参数
		if (activity.type == 0 || activity.type == 1) {
			Bundle b = new Bundle();
			String s = "";
			for (int i = 0; i < this.activity.categories.size(); i++) {
				s = s
						+ ((CourseCategory) this.activity.categories.get(i)).getClassId()
						+ ",";
			}
			// Needs at least one category. Ids 3 and 7 build "3,7,", and cutting at the last comma
			// leaves "3,7".
			s = s.substring(0, s.lastIndexOf(","));
			b.putSerializable("classid", s);
			fragment.setArguments(b);
		}
		if (activity.type == 2) {
			Bundle b = new Bundle();
			b.putSerializable("childList",
					(Serializable) ((CourseCategory) this.activity.categories
							.get(this.activity.selectedCategory))
							.getChildList().get(arg0));
			fragment.setArguments(b);
		}

		return fragment;
	}

	// 重写的此方法必须有，就用来返回有多少页面
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
