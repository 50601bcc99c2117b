package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.WheelView (outside library, no registry serves it).
public class WheelView extends TosGallery { public WheelView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
