package com.ruking.library.view.XListView;

// Stands in for com.ruking.library.view.XListView.XListView (outside library, no registry serves it).
public class XListView extends android.widget.ListView { public XListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } public interface IXListViewListener {} }
