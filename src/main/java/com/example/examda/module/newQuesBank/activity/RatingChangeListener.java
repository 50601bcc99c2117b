/*
 * Maps the rating bar of NQ26_DialogActivity to a difficulty label and a score from 1 to 5, which
 * DialogSubmitListener returns as "rank". The rating is truncated to an int, so 3.5 counts as 3. A
 * rating below 1 matches no case and leaves the earlier label and score unchanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final NQ26_DialogActivity activity;

    RatingChangeListener(NQ26_DialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch ((int) rating) {
            case 1:
                this.activity.difficultyText.setText("\u975e\u5e38\u7b80\u5355");
                this.activity.score = 1;
                return;
            case 2:
                this.activity.difficultyText.setText("\u7b80\u5355");
                this.activity.score = 2;
                return;
            case 3:
                this.activity.difficultyText.setText("\u4e00\u822c");
                this.activity.score = 3;
                return;
            case 4:
                this.activity.difficultyText.setText("\u96be");
                this.activity.score = 4;
                return;
            case 5:
                this.activity.difficultyText.setText("\u975e\u5e38\u96be");
                this.activity.score = 5;
                return;
            default:
                return;
        }
    }

}
