package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenuItem (outside library, no registry serves it).
public class SwipeMenuItem {}
