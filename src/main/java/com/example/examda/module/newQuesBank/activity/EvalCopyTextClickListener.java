/*
 * Evaluation-screen copy action: copies the activity's commentText to the clipboard, shows a
 * confirmation toast and dismisses the popup it was built with.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.ruking.library.core.util.ToastUtil;

class EvalCopyTextClickListener implements View.OnClickListener {

    final NQ24_QuestEvaluationActivity activity;

    private final PopupWindow popupWindow;

    EvalCopyTextClickListener(final NQ24_QuestEvaluationActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View arg0) {
        // On API levels below 11 nothing happens, not even the dismiss, so the popup stays open.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // commentText is read at click time, not at construction, so it is whatever the
            // activity holds when the user taps.
            clipboardManager.setText(activity.commentText);
            ToastUtil.show(activity.activity, "已经复制到您的剪切板");
            popupWindow.dismiss();
        }
    }
}
