package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenuListView (outside library, no registry serves it).
public class SwipeMenuListView extends com.ruking.library.view.XListView.XListView { public SwipeMenuListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } public interface OnMenuItemClickListener {} }
