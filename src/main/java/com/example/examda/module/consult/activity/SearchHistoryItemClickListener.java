/*
 * Handles taps on the search history list, either re-running a past search or clearing the
 * history.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.account.AppPreferences;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final C16_Seacher activity;

	SearchHistoryItemClickListener(final C16_Seacher c16_Seacher) {
		activity = c16_Seacher;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int row, long id) {
		// Rows within historyItems re-run that search: the text fills the input with the cursor at
		// its end, and C19_SeacherDetails opens with the trimmed text as "title". Any row at or
		// past the end clears the stored history and refreshes the list.
		if (row < activity.historyItems.size()) {

			activity.searchInput.setText((CharSequence) activity.historyItems.get(row));
			activity.searchInput.setSelection(activity.searchInput.getText()
					.length());

			Intent intent = new Intent(activity.mContext,
					C19_SeacherDetails.class);
			intent.putExtra("title",
					activity.searchInput.getText().toString().trim());
			activity.startActivity(intent);

		} else {
			AppPreferences.getInstance(activity.mContext).setSearchHistory("");

			activity.refreshHistory();
		}
	}
}
