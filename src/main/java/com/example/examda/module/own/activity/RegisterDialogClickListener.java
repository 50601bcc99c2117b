/*
 * Button handler for the registration error dialog: it finishes the activity only when the
 * loader's current task is 3 or 4, and does nothing for other tasks.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class RegisterDialogClickListener
        implements View.OnClickListener {
    final RegisterTaskCallback parent;

    RegisterDialogClickListener(RegisterTaskCallback obj) {
        this.parent = obj;
    }

    @Override
    public void onClick(View v) {
        switch (parent.activity.loader.getTaskId()) {
            case 3:
            case 4:
                parent.activity.finish();
                break;
        }
    }
}
