package com.ruking.library.view.galleryWidget;

import android.content.Context;
import android.widget.TextView;

// Stands in for com.ruking.library.view.galleryWidget.WheelTextView (outside library): the text
// of one wheel item.
public class WheelTextView extends TextView {

	public WheelTextView(Context context) {
		super(context);
	}
}
