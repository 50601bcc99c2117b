package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenu (outside library): the buttons
// that a SwipeMenuCreator puts in a row's swipe menu.

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return items;
	}
}
