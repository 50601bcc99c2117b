package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenu (outside library, no registry serves it).
public class SwipeMenu {}
