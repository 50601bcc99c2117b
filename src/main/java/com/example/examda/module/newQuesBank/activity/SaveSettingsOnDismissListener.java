/*
 * When the settings popup closes it restores full window opacity. If the popup is no longer
 * showing, it stores the checkbox state as autoAdvance and persists it with a key made of
 * modeCode, groupCode and itemCode joined by underscores; e.g. 2, 5 and 7 give "2_5_7".
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

class SaveSettingsOnDismissListener implements PopupWindow.OnDismissListener {
    final NQ09_NewExamActivity activity;
    private final PopupWindow popup;
    private final CheckBox checkBox;

    SaveSettingsOnDismissListener(NQ09_NewExamActivity activity, PopupWindow popup, CheckBox checkBox) {
        this.activity = activity;
        this.popup = popup;
        this.checkBox = checkBox;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        if (!popup.isShowing()) {
            activity.autoAdvance = checkBox.isChecked();
            activity.appState.setBoolean(activity.activity, activity.autoAdvance);
            activity.appState.setString(activity.activity,
                    activity.modeCode + "_" + activity.groupCode + "_" + activity.itemCode);
        }
    }
}
