package com.ruking.library.view.animation;

// Stands in for com.ruking.library.view.animation.SlideView (outside library, no registry serves it).
public class SlideView extends android.widget.LinearLayout { public SlideView(android.content.Context c) { super(c); } public interface OnSlideListener {} }
