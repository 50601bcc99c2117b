/*
 * Each tab's screen is started as an embedded activity through the LocalActivityManager, and its
 * window's decor view becomes that tab's page. Headers and pages share the index they were added
 * with, so a header click, a page change and selectTab all refer to the same tabPages list.
 * selectTab only changes which header is highlighted.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A VIP class's tabs: subjects (VA04), spot questions (VA05), and for classes that have them the
 * forecast chapters and real papers. Each tab page hosts its screen.
 */
public class VA03_TabSubjectListActivity extends BaseActivityGroup {
	ViewPager viewPager;
	List<TabPage> tabPages = new ArrayList<TabPage>();
	boolean pageSettled = true;
	String classId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va03_tab_subject_list);
		Intent intent = getIntent();
		classId = intent.getStringExtra("classId");
		showTitle(intent.getStringExtra("className"), null, null);
		addTab(new Intent(activity, VA04_VipSubjectListActivity.class).putExtra("tabid", 1));
		addTab(new Intent(activity, VA05_VipSpotQuesActivity.class).putExtra("tabType", 1));
		if (intent.getIntExtra("isYati", 0) == 1) {
			addTab(new Intent(activity, VA04_VipSubjectListActivity.class).putExtra("tabid", 3));
		}
		if (intent.getIntExtra("isZhenTi", 0) == 1) {
			addTab(new Intent(activity, VA05_VipSpotQuesActivity.class).putExtra("tabType", 2));
		}
		LinearLayout tabLayout = (LinearLayout) findViewById(R.id.va03_tabs);
		for (TabPage page : tabPages) {
			tabLayout.addView(page.getView());
			page.getView().setOnClickListener(new TabClickListener(this, page.getPageIndex()));
		}
		new TabHeaderHandler(this, tabLayout).sendEmptyMessage(0);
		viewPager = (ViewPager) findViewById(R.id.va03_pager);
		viewPager.setAdapter(new TabPagerAdapter(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		findViewById(R.id.va03_my_vip).setOnClickListener(new OpenVipClickListener2(this));
		// Highlights the first header, matching the pager, which starts on page 0.
		selectTab(0);
	}

	/** A tab whose page is the screen the intent starts, with this class's extras. */
	private void addTab(Intent intent) {
		// The index is the list size before adding, so tabs are numbered 0, 1, 2 in the order
		// added. With neither optional tab there are two tabs; with both there are four, and the
		// chapter tab is index 2.
		int index = tabPages.size();
		// Copies all of this screen's extras, such as classId and className, onto the tab's
		// intent; an extra of the same name would replace the tab's own.
		intent.putExtras(getIntent());
		TabPage page = new TabPage(this, index);
		page.setPage((ViewGroup) getLocalActivityManager().startActivity("tab" + index, intent).getDecorView());
		tabPages.add(page);
	}

	void selectTab(int index) {
		for (TabPage page : tabPages) {
			page.setHighlighted(page.getPageIndex() == index);
		}
	}

	void setPageSettled(boolean settled) {
		pageSettled = settled;
	}
}
