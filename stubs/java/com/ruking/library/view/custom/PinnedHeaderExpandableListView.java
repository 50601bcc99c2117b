package com.ruking.library.view.custom;

// Stands in for com.ruking.library.view.custom.PinnedHeaderExpandableListView (outside library, no registry serves it).
public class PinnedHeaderExpandableListView extends android.widget.ExpandableListView { public PinnedHeaderExpandableListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } public interface HeaderAdapter {} }
