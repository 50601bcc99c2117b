/*
 * Asks for confirmation before clearing cached files. The dialog's cancel button gets no listener,
 * and its ok button runs ClearCacheConfirmListener, which does the deletion.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * 功能：清除缓存
 */
class ClearCacheClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    ClearCacheClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        String message = activity.getString(R.string.clear_cache_confirm);
        // Cancel pairs with the null listener, so dismissing the dialog leaves the files on disk
        // untouched.
        ConfirmDialog2.show(activity.activity, R.string.hint, message, R.string.cancel, R.string.ok, null, new ClearCacheConfirmListener(this));
    }
}
