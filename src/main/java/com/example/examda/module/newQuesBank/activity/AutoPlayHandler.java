/*
 * Main-thread handler for message 1, which the judgement listeners post after an answer. It either
 * turns the pager to the next question or, on the last loaded page, asks the activity for the next
 * batch.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class AutoPlayHandler extends Handler {
	final NQ04_NewExActivity activity;

	AutoPlayHandler(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// msg.obj has the form "<chosen>_<correct>". For example, "1_0" gives answer "1" and
			// trueAnswer "0".
			String str = msg.obj.toString();
			String answer = "";
			String trueAnswer = "";
			if (str != null) {
				answer = str.substring(0, str.indexOf("_"));
				trueAnswer = str.substring(1 + str.indexOf("_"));
			}
			int length = 0;
			if (activity.pagerController != null) {
				length = activity.pagerController.getPageCount();
			}

			if (activity.currentIndex + 1 < length) {
				if (!activity.autoPlay)
					break;
				// This reduces to: break when sameAnswerMode is on and the answers differ. So with
				// the mode off the page always advances, and with it on it advances only on a
				// matching answer.
				if ((activity.sameAnswerMode)
						&& ((!activity.sameAnswerMode) || (!trueAnswer
								.equals(answer))))
					break;
				activity.pagerController.setCurrentPage(activity.currentIndex + 1);
				break;
			}
			// Reached when there is no next loaded page. Another batch is requested only when the
			// index is exactly the last page, totalCount exceeds the loaded count, and no batch is
			// pending.
			if ((activity.currentIndex != -1 + length)
					|| (activity.totalCount <= length)
					|| (activity.batchPending))
				break;
			// The last loaded index is recorded before the request starts.
			activity.pendingIndex = (length - 1);
			activity.requestNextBatch();
			break;
		}

		super.handleMessage(msg);
	}
}
