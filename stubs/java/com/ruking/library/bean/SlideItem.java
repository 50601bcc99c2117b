package com.ruking.library.bean;

// Stands in for com.ruking.library.bean.SlideItem (outside library; the app also names it
// model.ListItem): one row of a list of SlideViews, its data and the row view showing it.

import com.ruking.library.view.animation.SlideView;

public class SlideItem {

	private Object data;
	private SlideView slideView;

	public Object getData() { return data; }
	public void setData(Object data) { this.data = data; }
	public SlideView getSlideView() { return slideView; }
	public void setSlideView(SlideView slideView) { this.slideView = slideView; }
}
