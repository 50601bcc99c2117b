package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.answerQuestion.model.AnswerAudioItem;
import com.example.examda.module.answerQuestion.model.ListItem;

/**
 * Selects an answer by its list position in the activity's detail. It stores the audio id of that
 * item as selectedAudio and then runs action 3.
 */
class SelectTabClickListener implements View.OnClickListener{
final	TextView textView;
final	int position;
     final AQ04_Answer_Details activity;
	SelectTabClickListener(AQ04_Answer_Details aQ04_Answer_Details, int position,
			TextView choose) {
		super();
		this.activity = aQ04_Answer_Details;
		this.position = position;
		this.textView = choose;
	}

	public void onClick(View v) {
        // The item's audio is read at click time, so the detail's items must still hold a ListItem
        // with an audio at this position.
        activity.selectedAudio = ((AnswerAudioItem) ((ListItem) activity.detail.getItems()
                .get(position)).getAudio()).getId();
        // Action 3 always gets position 0, flag false and 2 as the last argument; the chosen
        // answer reaches the activity only through selectedAudio.
        activity.handleAction(textView, 3, 0, false, 2);
    }
}
