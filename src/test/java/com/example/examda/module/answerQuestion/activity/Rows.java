/*
 * Helpers that find a view, either through Screens.seen or through their own search, and assert it
 * was found with the text in the failure message. They then trigger it the way a finger would and
 * call idle(20) before returning.
 */
package com.example.examda.module.answerQuestion.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.seen;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

/** Taps through the shown-views finder (Screens.seen) where a tap is not a plain click: a list row, a view in a popup or dialog. */
public final class Rows {
	/** Taps the list row that shows text under root (the row's item click, as a finger on it). */
	public static void tapRow(View root, String text) throws InterruptedException {
		TextView v = seen(root, text);
		assertTrue("not shown: " + text, v != null);
		// Climbs to the child whose parent is the AdapterView, because getPositionForView and
		// performItemClick expect the row itself and not a view inside it.
		View row = v;
		while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle(20);
	}

	/** Taps where text is shown under root: the touch goes to the text's nearest clickable view (the text itself or the row around it). */
	public static void tapOn(View root, String text) throws InterruptedException {
		View v = seen(root, text);
		assertTrue("not shown: " + text, v != null);
		while (!v.isClickable()) v = (View) v.getParent();
		v.performClick();
		idle(20);
	}

	/** Taps the shown clickable view reading text under root (a popup's or a dialog's window; a dialog's title may hold the same word). */
	public static void tapIn(View root, String text) throws InterruptedException {
		TextView v = button(root, text);
		assertTrue("not shown: " + text, v != null);
		v.performClick();
		idle(20);
	}

	/**
	 * Searches depth-first in child order and returns the first match. A hidden or zero-size view
	 * ends its whole branch, and contentEquals compares the text's characters so that styled text
	 * still matches.
	 */
	private static TextView button(View v, String text) {
		if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) return null;
		if (v instanceof TextView && v.isClickable() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView f = button(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		return null;
	}
}
