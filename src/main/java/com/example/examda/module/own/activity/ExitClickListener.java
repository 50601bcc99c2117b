/*
 * Click handler that finishes the activity reached through the callback holder, but only while
 * that activity's loader is on task 3 or 4; any other task id makes the tap do nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    
    final RetrievePasswordTaskCallback holder;
    
    ExitClickListener(RetrievePasswordTaskCallback setter) {
        this.holder = setter;
    }
    
    @Override
    public void onClick(View v) {
        switch (holder.activity.loader.getTaskId()) {
            case 3:
                holder.activity.finish();
                break;
            case 4:
                holder.activity.finish();
                break;
        }
    }
    
}
