/*
 * Handles the delete option from the popup: it closes the popup and opens a confirmation dialog
 * titled for an answer (type 1) or a supplement (type 3). Any other type gets an empty title. The
 * type is passed on to the confirm listener, which carries out the delete.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class DeleteConfirmClickListener implements View.OnClickListener {
     final AQ04_Answer_Details activity;
     DeleteConfirmClickListener(AQ04_Answer_Details aQ04_Answer_Details, int type) {
		super();
		this.activity = aQ04_Answer_Details;
		this.type = type;
	}

	private final int type;

    public void onClick(View v) {
        // The popup is dismissed before the dialog opens, so cancelling the dialog does not bring
        // the popup back.
        activity.popupWindow.dismiss();
        String title = "";
        if (type == 1) {
            title = "删除回答";
        } else if (type == 3) {
            title = "删除补充";
        }
        ConfirmDialog2.show(
                activity.activity,
                activity.getResources().getString(R.string.delete),
                title,
                activity.getResources().getString(R.string.delete),
                activity.getResources().getString(R.string.dialog_cancel),
                new DeleteAnswerConfirmListener(DeleteConfirmClickListener.this, type),
                new DeleteAnswerCancelListener(DeleteConfirmClickListener.this));
    }
}
