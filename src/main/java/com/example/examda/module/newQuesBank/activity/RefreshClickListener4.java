/*
 * Opens the filter popup anchored on filterContainer with flag 0 and flips the arrow;
 * PopupDismissListener8 built with flag 0 flips it again when the popup closes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener4 implements View.OnClickListener {

    final NQ22_QuestNoteActivity callback;

    RefreshClickListener4(NQ22_QuestNoteActivity callback){
        this.callback=callback;
    }

    public void onClick(View view) {
        callback.showFilterPopup(callback.filterContainer, 0);
        callback.toggleArrow();
    }

}
