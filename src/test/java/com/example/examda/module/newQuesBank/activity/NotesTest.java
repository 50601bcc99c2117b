package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.ExamComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J32: a note written on a question's analyses (NQ24 -> NQ26) is saved and read back in my notes (NQ22). */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
	@Test
	public void noteSavedAndReadBack() throws Exception {
		Application app = Qb.login(1);
		NQ24_QuestEvaluationActivity eval = Qb.start(NQ24_QuestEvaluationActivity.class,
				new Intent(app, NQ24_QuestEvaluationActivity.class).putExtra("pagerId", "501").putExtra("examId", "9001"));
		new EvalAnswerClickListener(eval).onClick(null);
		Intent asked = shadowOf(eval).peekNextStartedActivity();
		Activity input = Qb.next(eval);
		((EditText) input.findViewById(R.id.content_input_edit)).setText("核算和监督");
		input.findViewById(R.id.submit_btn).performClick();
		ShadowActivity in = shadowOf(input);
		shadowOf(eval).receiveResult(asked, in.getResultCode(), in.getResultIntent());
		Qb.idle(20);
		NQ22_QuestNoteActivity notes = Qb.start(NQ22_QuestNoteActivity.class, new Intent(app, NQ22_QuestNoteActivity.class));
		Qb.until(() -> notes.subItems != null);
		assertEquals(1, notes.subItems.size());
		assertEquals("核算和监督", ((ExamComment) notes.subItems.get(0)).getContent());
	}
}
