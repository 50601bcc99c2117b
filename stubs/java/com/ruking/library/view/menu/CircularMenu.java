package com.ruking.library.view.menu;

// Stands in for com.ruking.library.view.menu.CircularMenu (outside library, no registry serves it).
public class CircularMenu extends android.widget.FrameLayout { public CircularMenu(android.content.Context c, android.util.AttributeSet a) { super(c, a); } public interface OnCircuarAnimationListener {} }
