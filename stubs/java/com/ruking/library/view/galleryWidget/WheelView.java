package com.ruking.library.view.galleryWidget;

import android.content.Context;
import android.util.AttributeSet;

// Stands in for com.ruking.library.view.galleryWidget.WheelView (outside library): the vertical
// wheel of TosGallery, as the layouts name it.
public class WheelView extends TosGallery {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
