/*
 * Submits a search. Blank or whitespace-only input is ignored; new text is added to the stored
 * history, and the details screen opens for a new or repeated search alike.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.account.AppPreferences;

class SearchSubmitClickListener implements View.OnClickListener {
	final C16_Seacher activity;

	SearchSubmitClickListener(final C16_Seacher c16_Seacher) {
		activity = c16_Seacher;
	}

	@Override
	public void onClick(View v) {

		if (!activity.searchInput.getText().toString().trim().equals("")) {
			boolean isAgain = false;
			// An exact match on the trimmed text means a repeated search neither grows the history
			// nor calls refreshHistory.
			if (activity.historyItems.size() > 0) {
				for (int i = 0; i < activity.historyItems.size(); i++) {
					if (activity.searchInput.getText().toString().trim()
							.equals(activity.historyItems.get(i))) {
						isAgain = true;
						break;
					}
				}
			}
			if (!isAgain) {
				// The history is one string with "@" after each entry: "a@" plus a search for b
				// becomes "a@b@".
				AppPreferences
						.getInstance(activity.mContext)
						.setSearchHistory(
								AppPreferences.getInstance(activity.mContext)
										.getSearchHistory()
										+ activity.searchInput.getText()
												.toString().trim() + "@");
				activity.refreshHistory();
			}
			Intent intent = new Intent(activity.mContext,
					C19_SeacherDetails.class);
			intent.putExtra("title",
					activity.searchInput.getText().toString().trim());
			activity.startActivity(intent);
		}

	}
}
