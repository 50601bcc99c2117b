/*
 * Loads the paper report for NQ06_QuesResultActivity. Loader type 1 fetches it by paperId in the
 * background, parses the JSON into PaperStatistics and shows it. A failure shows an error status
 * with loadCallback as its action.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.PaperStatistics;
import com.ruking.library.core.task.RequestCallback;

import org.json.JSONObject;

class QuesResultTask extends RequestCallback {

	QuesResultTask(NQ06_QuesResultActivity activity) {
		this.activity = activity;
	}

	final NQ06_QuesResultActivity activity;

	public void onPreExecute() {
		activity.showProgress();
	}

	public void onFailure(Message msg) {
		activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.error), activity.getString(R.string.error_tips),
				activity.loadCallback, true);
	}

	public void onSuccess(Message msg) {

		switch (activity.loader.getType()) {
		case 1: {
			PaperStatistics paperStatistics = PaperStatistics.parsePaperStatistics((JSONObject) msg.obj);
			// If parsing returns null, the progress view stays up and nothing is drawn.
			if (paperStatistics != null) {
				activity.hideProgress();
				activity.showPaperResult(paperStatistics);
			}
			break;
		}

		}
	}

	public Message doInBackground() {
		switch (activity.loader.getType()) {
		case 1: {
			ExamApi api = new ExamApi();
			return api.fetchPaperReport(activity.activity, activity.paperId);
		}
		default: {
			break;
		}
		}
		// Other loader types return null.
		return null;
	}
}
