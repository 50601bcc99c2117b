/*
 * Click handler for the "false" button of a judgement question. It stores the choice as "0" in the
 * activity's judgeAnswers map, clears it when "0" is already stored, and swaps the button and
 * result icons to match. If a choice remains after the click, it submits "0" when a connection
 * check passes. Unless read-only, it then records the answer, posts message 1 to mainHandler half
 * a second later, and asks for the finish dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.module.newQuesBank.constant.QuesType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;

/**
 * 判断题 - 错误
 */
class JudgeFalseClickListener implements View.OnClickListener {
	/**
	 * The question's correct answer, which is compared with "1" below and included in the posted
	 * message.
	 */
	private final String answer;
	private final String examId;
	final NQ04_NewExActivity activity;
	private final ImageView imageView;
	private final ImageView resultImageView;

	JudgeFalseClickListener(NQ04_NewExActivity paramNQ04_NewExActivity, String examId2,
			ImageView iconView, String answer2,
			ImageView resultView) {
		this.activity = paramNQ04_NewExActivity;
		this.examId = examId2;
		this.imageView = iconView;
		this.answer = answer2;
		this.resultImageView = resultView;
	}

	public void onClick(View view) {
		if (activity.isRevealed(examId)) {
			return;
		}

		// There are three cases. With no choice yet, false is selected. With false already chosen,
		// the choice is cleared. With true chosen, the choice switches to false.
		if (!activity.judgeAnswers.containsKey(examId)) {
			activity.judgeAnswers.put(examId, "0");
			this.imageView
					.setImageResource(activity.iconFalseSelected.resourceId);
			// The result icon shows iconFalseCorrect only when answer is "1" and sameAnswerMode is
			// on. Otherwise it is reset to iconTrueUnselected.
			if ((this.answer.equals("1")) && (activity.sameAnswerMode)) {
				this.resultImageView
						.setImageResource(activity.iconFalseCorrect.resourceId);
			} else {
				this.resultImageView
						.setImageResource(activity.iconTrueUnselected.resourceId);
			}
		} else if (activity.judgeAnswers.get(examId).equals("0")) {
			this.imageView
					.setImageResource(activity.iconFalseUnselected.resourceId);
			// Removing the key makes the submit block below skip, so clearing a choice sends
			// nothing.
			activity.judgeAnswers.remove(examId);
			// When clearing, the result icon changes only in the sameAnswerMode case. Otherwise it
			// keeps its previous image.
			if ((this.answer.equals("1")) && (activity.sameAnswerMode)) {
				this.resultImageView
						.setImageResource(activity.iconFalseCorrect.resourceId);
			}
		} else {
			activity.judgeAnswers.put(examId, "0");
			this.imageView
					.setImageResource(activity.iconFalseSelected.resourceId);
			if ((this.answer.equals("1")) && (activity.sameAnswerMode)) {
				this.resultImageView
						.setImageResource(activity.iconFalseCorrect.resourceId);
			} else {
				this.resultImageView
						.setImageResource(activity.iconTrueUnselected.resourceId);
			}
		}

		if (activity.judgeAnswers.containsKey(examId)) {
			// Offline, the submission is skipped. When not read-only, the local record below is
			// still updated.
			if ((ConnectionUtils.isConnected(this.activity.activity))
					|| (ConnectionUtils.isWifi(this.activity.activity))) {
				this.activity.submitAnswer(this.examId, "0",
						QuesType.JUDGEMENTQUES.code);
			}

			if (!activity.readOnly) {
				activity.updateUserAnswer("0", examId);
				Message message = Message.obtain(activity.mainHandler);
				message.what = 1;
				// The payload uses the "<chosen>_<correct>" form that AutoPlayHandler splits. For
				// example, it is "0_1" when the correct answer is "1".
				message.obj = ("0_" + this.answer);
				// Message 1 is handled 500 ms after the click, while showFinishDialog runs
				// immediately.
				activity.mainHandler.sendMessageDelayed(message, 500L);
				this.activity.showFinishDialog();
			}
		}
	}
}
