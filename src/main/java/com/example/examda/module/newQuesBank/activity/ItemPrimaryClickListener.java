/*
 * Handles taps on a record row's action button and, unlike the status-button listener, opens a
 * screen whether or not the record is complete. In loading mode it sends the same VIP extras as
 * ItemActionClickListener, but with isDisplayAnalyze false. For normal rows, types 1 and 7 open
 * NQ08_ExamPaperDetailActivity with paperId and paperMode, type 6 opens NQ09_NewExamActivity as
 * battle history, and types 2, 3 and 5 open NQ04_NewExActivity. Normal rows also send completeTF,
 * read from the status button's text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ExamRecord;
import com.example.examda.module.newQuesBank.model.ExamRecord2;

class ItemPrimaryClickListener implements View.OnClickListener
{
    final RecordListAdapter adapter;
    private final int position;
    private final ViewHolder holder;

    ItemPrimaryClickListener(RecordListAdapter adapter, int position, ViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v)
    {
		Intent intent = null;
		// The normal branches fill this bundle; the loading branch replaces it with a new one.
		Bundle bundle = new Bundle();
		if (adapter.activity.loading) {
			intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
			bundle = new Bundle();
			bundle.putInt("examFlag", 104);
			bundle.putInt("vipType", 0);
			bundle.putInt("vipCount", 100);
			bundle.putBoolean("vipRedo", false);
			bundle.putInt("vipFromType", 7);
			bundle.putInt("examType", 0);
			bundle.putBoolean("isDisplayAnalyze", false);
			bundle.putString("typeId", ((ExamRecord)adapter.vipItems.get(position)).getTypeId());
			bundle.putString("classId", adapter.activity.currentSubjectId + "");
		} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 1
				|| ((ExamRecord2)adapter.normalItems.get(position)).getType() == 7) {
			// Papers (type 1) and type 7 records open a detail screen rather than the exam screen,
			// and examFlag repeats the type.
			intent = new Intent(adapter.activity.activity, NQ08_ExamPaperDetailActivity.class);
			bundle.putString("paperId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
			bundle.putInt("paperMode", ((ExamRecord2)adapter.normalItems.get(position)).getPaperMode());
			if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 7) {
				bundle.putInt("examFlag", 7);
			} else {
				bundle.putInt("examFlag", 1);
			}
			// completeTF is taken from what the row displays: 0 when the status button shows the
			// not-complete text, otherwise 1; for example, a record with status 2 is shown as
			// complete, so it gets 1.
			if (holder.statusButton.getText().equals(adapter.activity.getString(R.string.nq_record_info_notcomplete_message))) {
				bundle.putInt("completeTF", 0);
			} else {
				bundle.putInt("completeTF", 1);
			}
		} else {
			if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 5) {
				intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
				bundle.putString("logId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
				bundle.putInt("examFlag", 110);
			} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 6) {
				// Type 6 alone goes to NQ09_NewExamActivity and adds isBattleHistory; it shares
				// examFlag 110 and logId with type 5.
				intent = new Intent(adapter.activity.activity, NQ09_NewExamActivity.class);
				bundle.putString("logId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
				bundle.putInt("examFlag", 110);
				bundle.putBoolean("isBattleHistory", true);
			} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 2) {
				intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
				bundle.putString("logId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
				bundle.putInt("examFlag", 2);
			} else if (((ExamRecord2)adapter.normalItems.get(position)).getType() == 3) {
				intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
				bundle.putString("dailyId", ((ExamRecord2)adapter.normalItems.get(position)).getRecordId());
				bundle.putInt("examFlag", 3);
			}
			// This runs for unmatched types too, but those return below before the bundle is used.
			if (holder.statusButton.getText().equals(adapter.activity.getString(R.string.nq_record_info_notcomplete_message))) {
				bundle.putInt("completeTF", 0);
			} else {
				bundle.putInt("completeTF", 1);
			}
			// saveAnswerType passes the raw record type on, so the opened screen receives the same
			// number that chose the branch.
			bundle.putInt("saveAnswerType", ((ExamRecord2)adapter.normalItems.get(position)).getType());
		}
		// Types outside 1, 2, 3, 5, 6 and 7 in normal mode leave intent null and end the tap here.
		if (intent == null) {
			return;
		}
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
    }
}
