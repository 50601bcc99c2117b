/*
 * Click handler for a popup entry that copies the note text last recorded by the adapter to the
 * system clipboard, shows a confirmation toast and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.ruking.library.core.util.ToastUtil;

class CopyTextClickListener implements View.OnClickListener {

    final NQ23_QuestionNoteDetActivity activity;
    private final PopupWindow popupWindow;

    CopyTextClickListener(final NQ23_QuestionNoteDetActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Below API level 11 the whole body is skipped, so the click neither copies nor dismisses
        // the popup.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // emptyText is set in NoteDetAdapter.getView from the highlighted row, so this copies
            // the plain text of that row's rendered content.
            clipboardManager.setText(activity.emptyText);
            ToastUtil.show(activity.activity, "已经复制到您的剪切板");
            popupWindow.dismiss();
        }
    }
}
