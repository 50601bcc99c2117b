/*
 * Watches one input field of the information form; after each change it has the activity
 * re-evaluate its submit button, and the other two callbacks do nothing.
 */
package com.example.examda.module.review.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FirstFieldWatcher
    implements TextWatcher
{

    final R11_InformationActivity activity;

    FirstFieldWatcher(R11_InformationActivity r11_informationactivity)
    {
        activity = r11_informationactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.updateSubmitButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
