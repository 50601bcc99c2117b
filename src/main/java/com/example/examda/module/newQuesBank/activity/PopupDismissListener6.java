/*
 * On popup dismissal, asks the activity to update the tab arrow for mode 0 or mode 1; any other
 * mode value leaves the arrows untouched.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener6 implements PopupWindow.OnDismissListener {
    final NQ20_QuestErrorActivity activity;
    private final int mode;

    PopupDismissListener6(NQ20_QuestErrorActivity nQ20_QuestErrorActivity, int mode) {
        this.activity=nQ20_QuestErrorActivity;
        this.mode=mode;

    }

    @Override
    public void onDismiss() {
        if (mode == 0) {
            activity.updateTabArrow(0);
        }else if(mode==1){
            activity.updateTabArrow(1);
        }
    }
}
