/*
 * On every message, measures the filter_menu_inner layout inside container and caps it. When its
 * height, as converted by getHeightDp, exceeds the category_menu_max_height dimension in pixels,
 * the layout params height is set to that dimension. The message content is ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;

class LayoutHeightHandler7 extends Handler {

    final NQ22_QuestNoteActivity callback;

    private final ViewGroup container;

    LayoutHeightHandler7(NQ22_QuestNoteActivity callback,ViewGroup container){
        this.callback=callback;
        this.container=container;
    }

    /**
     * Overriding dispatchMessage rather than handleMessage makes this logic run for every message,
     * whatever its what value.
     */
    public void dispatchMessage(Message msg) {
        LinearLayout outer = (LinearLayout)container.findViewById(R.id.filter_menu_inner);
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)outer.getLayoutParams();
        int menuHeight = new AppPathProvider().getHeightDp(callback.activity, outer.getHeight());
        int targetHeight = callback.getResources().getDimensionPixelOffset(R.dimen.category_menu_max_height);
        // A menu at or below the limit keeps the height it already has.
        if(menuHeight > targetHeight){
            params.height=targetHeight;
        }
    }

}
