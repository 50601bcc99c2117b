package com.example.examda.module.review;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.seen;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

/** Taps a shown text as a finger would: the click goes to the first clickable view holding it (a row's container). */
public class Rows {
	public static void tapRow(Activity a, String text) throws InterruptedException {
		View v = seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
		idle(20);
	}
}
