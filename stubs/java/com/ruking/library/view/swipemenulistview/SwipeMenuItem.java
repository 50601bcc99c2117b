package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenuItem (outside library): one
// button of a row's swipe menu: its title, colours, size and width in pixels.

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	final Context context;
	String title;
	int titleColor = 0xffffffff, titleSize = 16, width;
	Drawable background;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setTitle(int resId) { title = context.getString(resId); }
	public void setTitle(String title) { this.title = title; }
	public void setTitleColor(int color) { titleColor = color; }
	public void setTitleSize(int size) { titleSize = size; }
	public void setWidth(int width) { this.width = width; }
	public void setBackground(Drawable background) { this.background = background; }
}
