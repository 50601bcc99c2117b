/*
 * Click handler that starts loader task 1 on the retrieve-password activity with its shared
 * callback, which tells the steps apart by task id.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class RequestOneClickListener implements View.OnClickListener {
    
    final O03_RetrievePasswordActivity activity;
    
    RequestOneClickListener(O03_RetrievePasswordActivity setter) {
        this.activity = setter;
    }
    
    @Override
    public void onClick(View v) {
        activity.loader.startTask(1, activity.callback);
    }
    
}
