package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.answerQuestion.model.AnswerAudioItem;

/**
 * Selects a captured answer audio item directly. It stores its id as selectedAudio and runs the
 * same action 3 call as the position-based selector.
 */
class SetAnswerClickListener implements View.OnClickListener{
             final AQ04_Answer_Details activity;
			 private final AnswerAudioItem answer;
				private final TextView textView;
				
		     SetAnswerClickListener(AQ04_Answer_Details aQ04_Answer_Details,
					AnswerAudioItem answerAudioItem, TextView choose) {
				super();
				this.activity = aQ04_Answer_Details;
				this.answer = answerAudioItem;
				this.textView = choose;
			}
			
			public void onClick(View v) {
            activity.selectedAudio = answer.getId();
            // The TextView passed in is the one the activity's action works on; the answer itself
            // travels only through selectedAudio.
            activity.handleAction(textView, 3, 0, false, 2);
        }
    }
