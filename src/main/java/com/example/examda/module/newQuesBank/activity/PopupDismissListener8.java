/*
 * When the filter popup closes, flips the filter arrow back through toggleArrow, but only for flag
 * 0; any other flag leaves the arrow as it is.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener8 implements PopupWindow.OnDismissListener {

    final NQ22_QuestNoteActivity callback;

    private final int flag;

    PopupDismissListener8(NQ22_QuestNoteActivity callback,int flag){
        this.callback=callback;
        this.flag=flag;
    }

    public void onDismiss() {
        if (flag == 0) {
            callback.toggleArrow();
        }
    }

}
