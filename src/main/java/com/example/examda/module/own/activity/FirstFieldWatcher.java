/*
 * Text watcher for the first input of the retrieve-password screen. The before and during
 * callbacks do nothing, and once each edit is applied it asks the activity to re-evaluate the
 * send-code button.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FirstFieldWatcher implements TextWatcher {
    
    
    final O03_RetrievePasswordActivity activity;
    
    FirstFieldWatcher(O03_RetrievePasswordActivity setter) {
        this.activity = setter;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSendCodeButton();
    }
}
