/*
 * Opens the question-note screen for a logged-in user. When the user profile is empty, it instead
 * shows a confirmation dialog that offers login, with one listener for the confirm button and
 * another for cancel.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class NoteClickListener implements View.OnClickListener {

	final NQ01_NewQuestionDbActivity host;

	NoteClickListener(NQ01_NewQuestionDbActivity activity) {
		host = activity;
	}

	public void onClick(View view) {
		if (!host.appManager.isUserProfileEmpty(host.activity))
			host.startActivity(new Intent(host.activity,
					NQ22_QuestNoteActivity.class));
		else
			ConfirmDialog2.show(host.activity, R.string.label_confirm, host
					.getString(R.string.error_login_label_no_login),
					R.string.label_login_now, R.string.label_cancel,
					new LoginClickListener10(this),
					new PlaceholderClickListener2(this));

	}

}
