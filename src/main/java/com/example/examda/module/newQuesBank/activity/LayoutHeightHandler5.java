/*
 * Caps the height of the error content area when this handler gets any message, whatever its
 * contents, since dispatchMessage itself is overridden.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;

class LayoutHeightHandler5 extends Handler {
    final NQ20_QuestErrorActivity activity;
    private final ViewGroup container;

    LayoutHeightHandler5(NQ20_QuestErrorActivity activity, ViewGroup container) {
        this.activity=activity;
        this.container=container;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // 调整可用区域高度
        LinearLayout content = (LinearLayout) container.findViewById(R.id.fragment_quest_error_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        // The pixel height goes through convertSize before the comparison; only a converted value
        // above the max dimension writes that max into params.height, otherwise the height is left
        // alone.
        int selHeight = new AppPathProvider().convertSize(activity.activity, content.getHeight());
        if (selHeight > activity.getResources().getDimensionPixelOffset(R.dimen.question_act_q06_max_height)) {
            params.height = activity.getResources().getDimensionPixelOffset(R.dimen.question_act_q06_max_height);
        }
    }
}
