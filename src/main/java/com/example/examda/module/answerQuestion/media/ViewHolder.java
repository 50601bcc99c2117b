/*
 * Holds the child views of one answer-record row. They are looked up once when the row is inflated
 * and stored as its tag, so rebinding reuses them.
 */
package com.example.examda.module.answerQuestion.media;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 * @description 作答记录列表条目的控件持有者
 * 
 */
class ViewHolder {

	final QuestionAdapter owner;
	// -------[ID]-------
	// --[ImageView]--
	ImageView badgeIcon;
	/**
	 * Receives the avatar loaded from the first answer detail's URL.
	 */
	ImageView questionImage;
	ImageView levelIcon;
	ImageView statusIcon;
	ImageView markIcon;
	// --[LinearLayout]--
	LinearLayout analysisBox;
	LinearLayout extraBox;
	LinearLayout audioBox;
	LinearLayout imageBox;
	/**
	 * Hosts the question's thumbnail strip, while imageBox hosts the first detail's.
	 */
	LinearLayout questionImages;
	LinearLayout spareBox;
	// --[TextView]--
	TextView dateText;
	TextView timeText;
	TextView hintText;
	TextView countText;
	TextView noteText;
	TextView explainText;
	TextView titleText;
	TextView questionText;
	TextView answerText;

	ViewHolder(QuestionAdapter adapter) {
		this.owner = adapter;
	}
}
