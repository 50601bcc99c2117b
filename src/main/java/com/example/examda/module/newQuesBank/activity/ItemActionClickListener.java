/*
 * Handles taps on a record row's status button by opening NQ04_NewExActivity with isDisplayAnalyze
 * true, but only for rows whose status button does not show the not-complete text. When
 * adapter.activity.loading is set, the row is read from vipItems as an ExamRecord and fixed VIP
 * extras are sent. Otherwise it is read from normalItems as an ExamRecord2, and its type picks the
 * id key and examFlag. The adapter, holder and position are captured when
 * RecordListAdapter.getView binds the row.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ExamRecord;
import com.example.examda.module.newQuesBank.model.ExamRecord2;

class ItemActionClickListener implements View.OnClickListener
{
    /**
     * position indexes whichever list the activity's loading flag selects, so it matches the list
     * the row was bound from.
     */
    final RecordListAdapter adapter;
    private final int position;
    private final ViewHolder holder;

    ItemActionClickListener(RecordListAdapter adapter, ViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v)
    {
    	// The adapter writes the not-complete text for unfinished records, so a tap on an
    	// unfinished row does nothing here.
    	if (!holder.statusButton.getText().equals(adapter.activity.getString(R.string.nq_record_info_notcomplete_message))) {
			Intent intent = null;
			Bundle bundle = null;
			// VIP path: every extra is fixed except typeId, taken from the ExamRecord, and
			// classId, turned into a String by concatenating with "".
			if (adapter.activity.loading) {
				intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
				bundle = new Bundle();
				bundle.putInt("examFlag", 104);
				bundle.putInt("vipType", 0);
				bundle.putInt("vipCount", 100);
				bundle.putBoolean("vipRedo", false);
				bundle.putInt("vipFromType", 7);
				bundle.putInt("examType", 0);
				bundle.putBoolean("isDisplayAnalyze", true);
				bundle.putString("typeId", ((ExamRecord)adapter.vipItems.get(position)).getTypeId());
				bundle.putString("classId", adapter.activity.currentSubjectId + "");
			} else {
				bundle = new Bundle();
				bundle.putBoolean("isDisplayAnalyze", true);
				// Type mapping: 2 sends logId with examFlag 2, 3 sends dailyId with examFlag 3, 1
				// and 7 send paperId with examFlag equal to the type, and 5 and 6 send logId with
				// examFlag 110; for example, a type 7 record gets paperId and examFlag 7.
				if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 2) {
					intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
					bundle.putString("logId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
					bundle.putInt("examFlag", 2);
				} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 3) {
					intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
					bundle.putString("dailyId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
					bundle.putInt("examFlag", 3);
				} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 1
						|| ((ExamRecord2)adapter.normalItems.get(position)).getType() == 7) {
					intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
					bundle.putString("paperId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
					if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 7) {
						bundle.putInt("examFlag", 7);
					} else {
						bundle.putInt("examFlag", 1);
					}
				} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 5) {
					intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
					bundle.putString("logId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
					bundle.putInt("examFlag", 110);
				} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 6) {
					intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
					bundle.putString("logId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
					bundle.putInt("examFlag", 110);
				}
				// Added for every normal row, including types that matched no branch; the bundle
				// is then dropped unused because intent stays null.
				bundle.putInt("saveAnswerType", ((ExamRecord2)adapter.normalItems.get(position)).getType());
			}

			// A type outside 1, 2, 3, 5, 6 and 7 leaves intent null, so the tap starts nothing.
			if (intent != null) {
				intent.putExtras(bundle);
				adapter.activity.startActivity(intent);
			}
		}
    }
}
