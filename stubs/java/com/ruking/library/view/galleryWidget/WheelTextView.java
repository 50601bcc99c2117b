package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.WheelTextView (outside library, no registry serves it).
public class WheelTextView extends android.widget.TextView { public WheelTextView(android.content.Context c) { super(c); } }
