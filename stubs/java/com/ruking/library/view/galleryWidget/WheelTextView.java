package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.WheelTextView (outside library): the text
// of one wheel item.

import android.content.Context;
import android.widget.TextView;

public class WheelTextView extends TextView {

	public WheelTextView(Context context) {
		super(context);
	}
}
