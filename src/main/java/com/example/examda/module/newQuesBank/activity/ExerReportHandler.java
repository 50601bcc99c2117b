/*
 * Filters the exercise report's questionList through questionManager.filterItems and stores the
 * result as pendingList, which controls dialog_exam_document_layout. The layout is hidden when the
 * list is null or empty. It is shown only when the list has entries and the exam type is
 * EASYERROR.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.Question;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class ExerReportHandler extends RequestCallback {
	final NQ32_ExerReportActivity activity;

	ExerReportHandler(NQ32_ExerReportActivity activity) {
		this.activity = activity;
	}

	// Every failure callback falls through to onSuccess.
	@Override
	public void onNetworkError(Message msg) {
		onError(msg);
	}

	@Override
	public void onDataError(Message msg) {
		onNetworkError(msg);
	}

	@Override
	public void onFailure(Message msg) {
		onDataError(msg);
	}

	@Override
	public void onError(Message msg) {
		onSuccess(msg);
	}

	@Override
	public void onSuccess(Message msg) {
		activity.pendingList = (List<Question>) msg.obj;
		if (activity.pendingList == null
				|| activity.pendingList.size() == 0) {
			activity.findViewById(R.id.dialog_exam_document_layout)
					.setVisibility(View.GONE);
		} else {
			// For any other exam type, a non-empty list leaves the layout's visibility as it
			// already was.
			if (activity.examType == ExamType.EASYERROR.code) {
				activity.findViewById(R.id.dialog_exam_document_layout)
						.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public Message doRequest() {
		// The filter runs on a new list holding the same Question objects, not on questionList
		// itself.
		List<Question> temp_list = new ArrayList<Question>();
		for (Question m : (List<Question>) activity.questionList) {
			temp_list.add(m);
		}
		temp_list = activity.questionManager.filterItems(activity.activity,
				activity.questionManager, temp_list);
		Message msg = new Message();
		msg.obj = temp_list;
		msg.what = 151585172;
		return msg;
	}
}
