/*
 * Undoes a checkbox change that the user cancelled in the restart dialog.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * 复原勾选项
 */
class RevertCheckListener implements View.OnClickListener
{
    final PushToggleConfirmListener confirmListener;
    private final CheckBox checkBox;
    private final boolean checked;

    RevertCheckListener(PushToggleConfirmListener confirmListener, CheckBox checkBox, boolean checked)
    {
        this.confirmListener = confirmListener;
        this.checkBox = checkBox;
        this.checked = checked;
    }

    @Override
    public void onClick(View v)
    {
        // The listener is removed first so that setChecked does not fire onCheckedChanged and
        // reopen the dialog. For example, checking the box and then cancelling sets it back to
        // false silently, and the listener is then restored.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(!checked);
        checkBox.setOnCheckedChangeListener(confirmListener.revertListener);
    }
}
