/*
 * Opens a confirmation dialog for deleting the question, with fixed title text and the app's
 * delete and cancel strings. The dialog's confirm and cancel listeners both receive this listener.
 * Unlike the answer delete, it does not dismiss the popup window.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class DeleteQuestionClickListener implements View.OnClickListener{
             final AQ04_Answer_Details activity;
	         DeleteQuestionClickListener(AQ04_Answer_Details aQ04_Answer_Details) {
				super();
				this.activity = aQ04_Answer_Details;
			}

			public void onClick(View v) {
            ConfirmDialog2.show(
                    activity.activity,
                    activity.getResources().getString(R.string.delete),
                    "删除提问",
                    activity.getResources().getString(R.string.delete),
                    activity.getResources().getString(R.string.dialog_cancel),
                    new DeleteQuestionConfirmListener(DeleteQuestionClickListener.this),
                    new DeleteQuestionCancelListener(DeleteQuestionClickListener.this));
        }
    }
