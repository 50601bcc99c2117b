package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenuCreator (outside library, no registry serves it).
public interface SwipeMenuCreator {}
