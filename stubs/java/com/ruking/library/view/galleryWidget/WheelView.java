package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.WheelView (outside library): the vertical
// wheel of TosGallery, as the layouts name it.

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends TosGallery {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
