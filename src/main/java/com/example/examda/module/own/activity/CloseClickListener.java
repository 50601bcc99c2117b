/*
 * Click handler that closes the retrieve-password activity it was built with, by calling finish on
 * every tap.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    
    final O03_RetrievePasswordActivity activity;
    
    CloseClickListener(O03_RetrievePasswordActivity setter) {
        this.activity = setter;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
