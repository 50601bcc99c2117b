package com.example.examda.module.consult;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.seen;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/** Taps a shown row by its text, as a finger on the text reaches the row: the nearest view around it that listens for clicks, or the list item it stands in. */
public class Rows {
	public static void tapRow(Activity a, String text) throws InterruptedException {
		View v = seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int i = list.getPositionForView(v);
			list.performItemClick(v, i, list.getItemIdAtPosition(i));
		} else {
			v.performClick();
		}
		idle(20);
	}
}
