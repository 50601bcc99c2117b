package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenuCreator (outside library): fills
// the swipe menu of each row.
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
