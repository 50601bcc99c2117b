package com.example.examda.module.newQuesBank;

import android.view.View;

import com.example.examda.R;
import com.example.examda.Screens;

/** The question bank tests' driving: the shared one, and answering questions. */
public final class Qb extends Screens {
	/** Taps the option rows of question examId with the given letters, in the pages under root. */
	public static void answer(View root, String examId, String letters) throws Exception {
		for (char c : letters.toCharArray()) {
			View b = find(root, examId, String.valueOf(c)), row = b;
			// NQ04's option rows (in es_ques_list) take the tap; NQ09's letter buttons take it themselves
			for (View v = b; v.getParent() instanceof View; v = (View) v.getParent())
				if (((View) v.getParent()).getId() == R.id.es_ques_list) row = v;
			row.performClick();
			idle(2);
		}
	}
}
