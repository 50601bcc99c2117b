package com.example.examda.module.play.example.meiderplaytest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.api.AccountApi;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J52: a note written in P03 at the player's position (as NR10's menu opens it) is found again in R16, my notes. */
@RunWith(RobolectricTestRunner.class)
public class P03NoteTest {
	@Test
	public void noteWrittenWhileWatchingIsListed() throws Exception {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		new AccountApi().loginWithPassword(c, "13900000000", "654321");
		Intent intent = new Intent(c, P03_MeidiaNoteActivity.class).putExtra("note_time", "95")
				.putExtra("courseId", "7101").putExtra("courseName", "第1讲 会计概述");
		P03_MeidiaNoteActivity p03 = Robolectric.buildActivity(P03_MeidiaNoteActivity.class, intent).setup().get();
		String text = "借贷平衡 " + System.nanoTime() % 10000;
		p03.noteEditText.setText(text);
		p03.findViewById(com.example.examda.R.id.title_button).performClick();
		for (int i = 0; i < 50 && !p03.isFinishing(); i++) idle();
		assertTrue(p03.isFinishing());

		Activity r16 = Robolectric.buildActivity(R16_MyNotesActivity.class).setup().get();
		boolean found = false;
		for (int i = 0; i < 50 && !found; i++) {
			idle();
			found = shows(r16.getWindow().getDecorView(), text);
		}
		assertTrue(found);
	}

	private static void idle() throws InterruptedException {
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shows(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}
}
