package com.example.examda.module.play.example.meiderplaytest;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.shows;
import static com.example.examda.Screens.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.review.activity.R16_MyNotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J52: a note written in P03 at the player's position (as NR10's menu opens it) is found again in R16, my notes. */
@RunWith(RobolectricTestRunner.class)
public class P03NoteTest {
	@Test
	public void noteWrittenWhileWatchingIsListed() throws Exception {
		Context c = login(2);
		Intent intent = new Intent(c, P03_MeidiaNoteActivity.class).putExtra("note_time", "95")
				.putExtra("courseId", "7101").putExtra("courseName", "第1讲 会计概述");
		P03_MeidiaNoteActivity p03 = Robolectric.buildActivity(P03_MeidiaNoteActivity.class, intent).setup().get();
		String text = "借贷平衡 " + System.nanoTime() % 10000;
		p03.noteEditText.setText(text);
		p03.findViewById(com.example.examda.R.id.title_button).performClick();
		waitFor(p03::isFinishing);

		Activity r16 = Robolectric.buildActivity(R16_MyNotesActivity.class).setup().get();
		waitFor(() -> shows(r16.getWindow().getDecorView(), text));
	}
}
