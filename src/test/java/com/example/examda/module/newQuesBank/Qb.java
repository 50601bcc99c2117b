package com.example.examda.module.newQuesBank;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.Screens;

/** The question bank tests' driving: the shared one, and answering questions. */
public final class Qb extends Screens {
	/** Taps the option rows of question examId with the given letters, in the pages under root; each letter must be shown. */
	public static void answer(View root, String examId, String letters) throws Exception {
		for (char c : letters.toCharArray()) {
			View b = find(root, examId, String.valueOf(c)), row = b;
			assertTrue("not shown: " + c, b != null && b.isShown() && b.getWidth() > 0 && b.getHeight() > 0);
			// NQ04's option rows (in es_ques_list) take the tap; NQ09's letter buttons take it themselves
			for (View v = b; v.getParent() instanceof View; v = (View) v.getParent())
				if (((View) v.getParent()).getId() == R.id.es_ques_list) row = v;
			row.performClick();
			idle(2);
		}
	}

	/** Taps the control that holds the shown text (a word beside its icon in a clickable row), failing the test where none is shown. */
	public static void tapRow(Activity a, String text) throws InterruptedException {
		TextView v = seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		((View) v.getParent()).performClick();
		idle(20);
	}

	/** Taps the shown text under root (a page of a pager, where the other pages are shown too), or the row around it that takes the tap, failing the test where none is shown. */
	public static void tapIn(View root, String text) throws InterruptedException {
		View v = seen(root, text);
		assertTrue("not shown: " + text, v != null);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
		idle(20);
	}
}
