/*
 * Switches a BuyCountPopup between its multi-copy and single option when either choice button is
 * clicked. It writes the popup's multiSelect field and restyles both buttons and the counter.
 */
package com.example.examda.module.eBook.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationButton;

class ChoiceClickListener implements View.OnClickListener {
    private final AnimationButton first_choice;
    private final Activity activity;
    private final AnimationButton second_choice;
    private final TextView countView;
    private final View counter;
    final BuyCountPopup popup;

    ChoiceClickListener(BuyCountPopup popup, AnimationButton first_choice, Activity activity, AnimationButton second_choice, TextView countView, View counter) {
        this.popup = popup;
        this.first_choice = first_choice;
        this.activity = activity;
        this.second_choice = second_choice;
        this.countView = countView;
        this.counter = counter;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Clicking the option that is already selected returns early with no change, and clicking
        // the other option flips multiSelect. A click from any other view id falls through and
        // just reapplies the current styling.
        if (v.getId() == R.id.c_first_choice) {
            if (popup.multiSelect) {
                return;
            } else {
                popup.multiSelect = true;
            }
        } else if (v.getId() == R.id.c_second_choice) {
            if (popup.multiSelect) {
                popup.multiSelect = false;
            } else {
                return;
            }
        }

        // The styling matches the BuyCountPopup constructor. The selected button turns red on the
        // inverse drawable, and the other is reset to black only while clickable, so a button
        // locked by the book type keeps its white look.
        if (popup.multiSelect) {
            first_choice.setTextColor(activity.getResources().getColor(R.color.c_red));
            first_choice.setBackgroundResource(R.drawable.c_button_choice_inverse);
            if (second_choice.isClickable()) {
                second_choice.setTextColor(activity.getResources().getColor(R.color.c_black));
                second_choice.setBackgroundResource(R.drawable.c_button_choice);
            }
            // Single mode changes only the displayed text to 1 and leaves popup.quantity as it is.
            // For example, pick 3, switch to single (it shows 1), switch back (it shows 3).
            countView.setText(popup.quantity + "");
            counter.setVisibility(View.VISIBLE);
        } else {
            second_choice.setTextColor(activity.getResources().getColor(R.color.c_red));
            second_choice.setBackgroundResource(R.drawable.c_button_choice_inverse);
            if (first_choice.isClickable()) {
                first_choice.setTextColor(activity.getResources().getColor(R.color.c_black));
                first_choice.setBackgroundResource(R.drawable.c_button_choice);
            }
            countView.setText("1");
            counter.setVisibility(View.VISIBLE);
        }
    }
}
