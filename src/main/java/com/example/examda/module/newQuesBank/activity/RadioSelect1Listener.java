/*
 * Applies size choice 1 through applyThemeSize when the bound view is clicked, passing the three
 * radio buttons along. RadioSelect0Listener and RadioSelect2Listener do the same for choices 0 and
 * 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

class RadioSelect1Listener implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;
    private final RadioButton firstButton;
    private final RadioButton secondButton;
    private final RadioButton thirdButton;

    RadioSelect1Listener(NQ04_NewExActivity exActivity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton) {
        this.exActivity = exActivity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public void onClick(View view) {
        this.exActivity.applyThemeSize(1, this.firstButton, this.secondButton, this.thirdButton);
    }
}
