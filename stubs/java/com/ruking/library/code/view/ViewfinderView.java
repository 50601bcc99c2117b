package com.ruking.library.code.view;

// Stands in for com.ruking.library.code.view.ViewfinderView (outside library, no registry serves it).
public class ViewfinderView extends android.view.View { public ViewfinderView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
