/*
 * Applies the settings popup's choices when it closes. The window dim is lifted and hideAnswer is
 * copied from its box; the two option flags are copied only while answers are not hidden. The hide
 * state is then saved as the vibrate setting, and a session key is stored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final NQ04_NewExActivity exActivity;
    private final PopupWindow popupWindow;
    private final CheckBox hideAnswerBox;
    private final CheckBox optionABox;
    private final CheckBox optionBBox;

    PopupDismissListener2(NQ04_NewExActivity exActivity, PopupWindow popupWindow, CheckBox hideAnswerBox, CheckBox optionABox, CheckBox optionBBox) {
        this.exActivity = exActivity;
        this.popupWindow = popupWindow;
        this.hideAnswerBox = hideAnswerBox;
        this.optionABox = optionABox;
        this.optionBBox = optionBBox;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.exActivity.getWindow().getAttributes();
        // Alpha 1.0 restores full window opacity.
        attributes.alpha = 1.0f;
        this.exActivity.getWindow().setAttributes(attributes);
        if (!this.popupWindow.isShowing()) {
            this.exActivity.hideAnswer = this.hideAnswerBox.isChecked();
            // When hideAnswer is true, showOptionA and showOptionB keep their previous values.
            if (!this.exActivity.hideAnswer) {
                this.exActivity.showOptionA = this.optionABox.isChecked();
                this.exActivity.showOptionB = this.optionBBox.isChecked();
            }
            this.exActivity.appManager.setVibrateEnabled(this.exActivity.activity, this.exActivity.hideAnswer);
            // Example: subjectKey 5, classKey 12 and typeKey 3 give the key "5_12_3".
            this.exActivity.appManager.setSessionKey(this.exActivity.activity, new StringBuilder(String.valueOf(this.exActivity.subjectKey)).append("_").append(this.exActivity.classKey).append("_").append(this.exActivity.typeKey).toString());
        }
    }
}
