/*
 * Asks for a restart before a push toggle takes effect. The dialog's restartImmediate button runs
 * LogoutRestartListener with the new state, and cancel runs RevertCheckListener to put the box
 * back.
 */
package com.example.examda.module.own.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class PushToggleConfirmListener implements CompoundButton.OnCheckedChangeListener
{
    final O05_SettingsActivity activity;
    CompoundButton.OnCheckedChangeListener revertListener;// 复原勾选状态后重新设置的监听
    private final CheckBox checkBox;

    PushToggleConfirmListener(O05_SettingsActivity activity, CheckBox checkBox)
    {
        this.activity = activity;
        this.checkBox = checkBox;
        // revertListener starts as this object, so RevertCheckListener can reattach it after
        // reverting the box.
        this.revertListener = this;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked)
    {
        String titleText = activity.activity.getResources().getString(R.string.switchPushMsg);
        ConfirmDialog2.show(activity.activity, R.string.hint, titleText, R.string.restartImmediate, R.string.cancel, new LogoutRestartListener(this, isChecked), new RevertCheckListener(this, checkBox, isChecked)).show();
    }
}
