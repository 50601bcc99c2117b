/*
 * Before normal message handling, spreads the tabs across the screen. When the tab strip is no
 * wider than the screen and there are at most three tabs, each tab gets the screen width divided
 * by the tab count, at full height.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.ruking.library.core.util.ScreenMetrics;

import java.util.Iterator;

/**
 * 用来调整当选项卡项不足以满铺整行时，重新分配选项卡项宽度的<code>{@link Handler}</code>。
 */
class TabHeaderHandler extends Handler {

	final VA03_TabSubjectListActivity activity;
	private final LinearLayout tabLayout;
	TabHeaderHandler(VA03_TabSubjectListActivity tab,LinearLayout linearlayout) {
		activity = tab;
		tabLayout = linearlayout;
	}

	public void dispatchMessage(Message msg) {
		int i = (new ScreenMetrics()).getScreenWidth(activity.activity);
		if (tabLayout.getWidth() <= i && activity.tabPages.size() <= 3) {
			TabPage tabpage;
			// The width is set in the loop's update clause, after next() picks the tab. A
			// 1080-pixel screen with 3 tabs gives 360 each.
			for (Iterator iterator = activity.tabPages.iterator(); iterator
					.hasNext(); tabpage.getView().setLayoutParams(
					new android.widget.LinearLayout.LayoutParams(
							new android.view.ViewGroup.LayoutParams(
									i / activity.tabPages.size(), -1)))) {
				tabpage = (TabPage) iterator.next();
			}

		}
		super.dispatchMessage(msg);
	}
	
}
