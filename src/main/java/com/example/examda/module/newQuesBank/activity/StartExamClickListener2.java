/*
 * Starts practice on the selected error-prone category. It compares the total and completed counts
 * as shown in the two text views that ErrorProneTaskCallback fills. When they are equal, it offers
 * a redo dialog; otherwise it starts NQ04_NewExActivity directly with errorIsRedo 0.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.ActionDialog;

class StartExamClickListener2 implements View.OnClickListener {
	final NQ14_ErrorProneActivity activity;

	StartExamClickListener2(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String total = ((TextView) activity.findViewById(R.id.nq_14_tv_count))
				.getText().toString();
		String completed = ((TextView) activity
				.findViewById(R.id.nq_14_tv_class)).getText().toString();

		// The counts are compared as strings: "12" and "12" open the redo dialog, while "12" and
		// "7" start directly.
		if (total.equals(completed)) {
			ActionDialog.showRedoDialog(activity.activity,
					new RedoExamClickListener(this), 1);
		} else {

			Intent intent = new Intent(activity.activity,
					NQ04_NewExActivity.class);
			intent.putExtra("chapterId", "0");
			intent.putExtra("typeId", activity.keyword);
			intent.putExtra("isEandom", 1);
			intent.putExtra("errorIsRedo", 0);
			intent.putExtra("isContinue", 0);
			intent.putExtra("examFlag", 5);
			activity.startActivity(intent);
		}
	}

}
