/*
 * Click handler that holds the retrieve-password activity and asks it to refresh the captcha each
 * time the bound view is tapped.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    
    final O03_RetrievePasswordActivity activity;
    
    ActionClickListener(O03_RetrievePasswordActivity setter) {
        this.activity = setter;
    }
    
    @Override
    public void onClick(View v) {
        activity.refreshCaptcha();
    }
    
}
