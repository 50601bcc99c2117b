package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J32: my favourites (NQ21) from the home tab; a user with none sees the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class FavouritesTest {
	@Test
	public void noFavouritesShowsEmptyState() throws Exception {
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(2131362649).performClick(); // my favourites
		Activity favs = Qb.next(home);
		Qb.idle(10);
		String shown = Qb.texts(favs.getWindow().getDecorView());
		assertTrue(shown, favs instanceof NQ21_CollectActivity && shown.contains(app.getString(com.example.examda.R.string.no_favor)));
	}
}
