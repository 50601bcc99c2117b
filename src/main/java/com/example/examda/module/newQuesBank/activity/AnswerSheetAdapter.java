/*
 * Renders the answer-sheet grid. Each cell shows a question's 1-based number, and getView picks
 * its background from theme attributes on the hosting NQ05_AnswerSheetActivity by comparing the
 * user's answer with the correct one. It reads currentPosition, isExamMode, examFlag and
 * displayAnalyze from the activity on every bind, so calling notifyDataSetChanged after changing
 * them repaints the grid. Each bound cell gets a new AnswerSheetItemClickListener that reports its
 * position back to the activity's caller.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.Question;

import java.util.List;

class AnswerSheetAdapter extends ArrayAdapter {

	public AnswerSheetAdapter(NQ05_AnswerSheetActivity activity, Context context, int resource, int textViewResourceId,
			List objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity = activity;
	}

	final NQ05_AnswerSheetActivity activity;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled cell keeps its old look, and only a null convertView inflates a new cell, so
		// the steps below must reset the background, text colour and listener every time.
		View itemView = convertView;

		if (itemView == null) {
			itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.question_answersheetitem, null);
		}

		Question question = (Question) getItem(position);
		if (question != null) {
			TextView textView = (TextView) itemView.findViewById(R.id.answerSheetItem);
			int drawResourceId = activity.rightColorAttr.resourceId;
			String answer = question.getUserAnswer();

			String corAnswer = question.getAnswer();

			if (textView != null) {
				// Position 0 shows "1".
				textView.setText((position + 1) + "");

				// 如果是当前页的题目,则背景变为绿色
				if (activity.currentPosition == position) {
					drawResourceId = activity.unansweredColorAttr.resourceId;
				} else {
					// A null answer, an empty answer and the null_str placeholder all end in
					// rightColorAttr, the same look as an unattempted question.
					if (answer != null && answer.length() > 0) {

						if (answer.equals(activity.getString(R.string.null_str))) {
							drawResourceId = activity.rightColorAttr.resourceId;
						} else {
							// In exam mode or battle mode, correctness shows only while
							// displayAnalyze is on. Otherwise every answered cell gets
							// wrongColorAttr, whether the answer is right or not.
							if (activity.isExamMode || activity.examFlag == ExamType.BATTLEWININTEGRAL.code) {
								if (activity.displayAnalyze) {
									if (activity.quesBankStore.isSameAnswers(activity.activity, corAnswer, answer)) {
										// 显示为正确的对号
										drawResourceId = activity.selectedBgAttr.resourceId;

									} else {

										drawResourceId = activity.normalBgAttr.resourceId;
									}
								} else {
									drawResourceId = activity.wrongColorAttr.resourceId;
								}

							} else {
								// Outside those modes, correctness shows at once, judged by
								// quesBankStore.isSameAnswers.
								if (activity.quesBankStore.isSameAnswers(activity.activity, corAnswer, answer)) {
									// 显示为正确的对号
									drawResourceId = activity.selectedBgAttr.resourceId;

								} else {

									drawResourceId = activity.normalBgAttr.resourceId;
								}
							}
						}
					} else {
						drawResourceId = activity.rightColorAttr.resourceId;
					}
				}

				// 默认背景色
				int textColor = activity.answeredTextAttr.data;

				// 未做练习的背景色为白色，所有字体颜色需要改变
				if (drawResourceId == activity.rightColorAttr.resourceId
						|| drawResourceId == activity.unansweredColorAttr.resourceId) {
					// Cells whose background is rightColorAttr or unansweredColorAttr take
					// defaultTextAttr, and all others keep answeredTextAttr.
					textColor = activity.defaultTextAttr.data;
				}
				textView.setBackgroundResource(drawResourceId);
				textView.setTextColor(textColor);
				// The position is fixed when the cell is bound, so a recycled cell gets a new
				// listener with its new position.
				textView.setOnClickListener(new AnswerSheetItemClickListener(this, position));
			}
		}

		return itemView;
	}
}
