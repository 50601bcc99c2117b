package com.example.examda.module.newQuesBank.activity;

import android.widget.RatingBar;

/**
 * Maps star ratings 1 to 5 to a label and to rank.
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final NQ26_DialogActivity activity;

    RatingChangeListener(NQ26_DialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating is truncated to an int, so 2.5 stars counts as 2. Zero and any value over 5
        // leave both the label and rank unchanged.
        switch ((int) rating) {
            case 1:
                this.activity.ratingLabel.setText("\u975e\u5e38\u7b80\u5355");
                this.activity.rank = 1;
                return;
            case 2:
                this.activity.ratingLabel.setText("\u7b80\u5355");
                this.activity.rank = 2;
                return;
            case 3:
                this.activity.ratingLabel.setText("\u4e00\u822c");
                this.activity.rank = 3;
                return;
            case 4:
                this.activity.ratingLabel.setText("\u96be");
                this.activity.rank = 4;
                return;
            case 5:
                this.activity.ratingLabel.setText("\u975e\u5e38\u96be");
                this.activity.rank = 5;
                return;
            default:
                return;
        }
    }

}
