/*
 * Click handler for the "true" button of a judgement question, mirroring JudgeFalseClickListener
 * with "1" in place of "0". It stores or clears "1" in judgeAnswers and updates the two icons. If
 * a choice remains, it submits "1" when connected and, unless read-only, records it, posts message
 * 1 to mainHandler 500 ms later, and asks for the finish dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.module.newQuesBank.constant.QuesType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;

/**
 * 判断题 - 正确
 */
class JudgeTrueClickListener implements View.OnClickListener {
	private final String answer;
	private final String examId;
	final NQ04_NewExActivity activity;
	private final ImageView imageView;
	private final ImageView resultImageView;

	JudgeTrueClickListener(NQ04_NewExActivity paramString1, String examId2,
			ImageView iconView, String answer2, ImageView resultView) {
		this.activity = paramString1;
		this.examId = examId2;
		this.imageView = iconView;
		this.answer = answer2;
		this.resultImageView = resultView;
	}

	public void onClick(View paramView) {
		if (activity.isRevealed(examId)) {
			return;
		}

		// With no choice yet, true is selected. With true already stored, the choice is cleared.
		// With false stored, the choice switches to true.
		if (!activity.judgeAnswers.containsKey(examId)) {
			activity.judgeAnswers.put(examId, "1");
			this.imageView.setImageResource(activity.iconTrueSelected.resourceId);
			// The result icon shows iconTrueCorrect only when answer is "0" and sameAnswerMode is
			// on. Otherwise it is reset to iconFalseUnselected.
			if ((this.answer.equals("0")) && (activity.sameAnswerMode)) {
				this.resultImageView.setImageResource(activity.iconTrueCorrect.resourceId);
			} else {
				this.resultImageView.setImageResource(activity.iconFalseUnselected.resourceId);
			}
		} else if (activity.judgeAnswers.get(this.examId).equals("1")) {
			this.imageView.setImageResource(activity.iconTrueUnselected.resourceId);
			// Removing the key means the submit block below is skipped for a cleared choice.
			activity.judgeAnswers.remove(examId);
			// When clearing, the result icon changes only in the sameAnswerMode case. Otherwise it
			// keeps its previous image.
			if ((this.answer.equals("0")) && (activity.sameAnswerMode)) {
				this.resultImageView.setImageResource(activity.iconTrueCorrect.resourceId);
			}
		} else {
			activity.judgeAnswers.put(examId, "1");
			this.imageView.setImageResource(activity.iconTrueSelected.resourceId);
			if ((this.answer.equals("0")) && (activity.sameAnswerMode)) {
				this.resultImageView.setImageResource(activity.iconTrueCorrect.resourceId);
			} else {
				this.resultImageView.setImageResource(activity.iconFalseUnselected.resourceId);
			}
		}

		if (activity.judgeAnswers.containsKey(examId)) {
			// Submission needs isConnected or isWifi to return true. When not read-only, the local
			// record is still updated while offline.
			if ((ConnectionUtils.isConnected(this.activity.activity))
					|| (ConnectionUtils.isWifi(this.activity.activity))) {
				this.activity.submitAnswer(this.examId, "1",
						QuesType.JUDGEMENTQUES.code);
			}

			if (!activity.readOnly) {
				activity.updateUserAnswer("1", examId);
				Message message = Message.obtain(activity.mainHandler);
				message.what = 1;
				// The payload is "1_<correct>", for example "1_0". AutoPlayHandler splits it at
				// the underscore.
				message.obj = ("1_" + this.answer);
				// The page turn waits 500 ms, but showFinishDialog is called right away.
				activity.mainHandler.sendMessageDelayed(message, 500L);
				this.activity.showFinishDialog();
			}
		}
	}
}
