/*
 * Applies a push toggle choice that needs a restart. It saves the checked state and records the
 * current time as "yyyy-MM-dd HH:mm" through setIndexTime. It then finishes every activity through
 * appManager and ends the process.
 */
package com.example.examda.module.own.activity;

import android.os.Process;
import android.view.View;

import com.example.examda.account.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

class LogoutRestartListener implements View.OnClickListener
{
    final PushToggleConfirmListener confirmListener;
    private final boolean checked;

    LogoutRestartListener(PushToggleConfirmListener confirmListener, boolean checked)
    {
        this.confirmListener = confirmListener;
        this.checked = checked;
    }

    @Override
    public void onClick(View v)
    {
        // checked is the box state from the click that opened the dialog, so it is the new value
        // the user asked for.
        AppPreferences.getInstance(confirmListener.activity.activity).setShipinEnabled(checked);// 设置是否开启消息提示
        long l = System.currentTimeMillis();
        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String msgTime = fmt2.format(new Date(l));
        AppPreferences.getInstance(confirmListener.activity.activity).setIndexTime(msgTime);
        confirmListener.activity.appManager.finishAllActivities();
        // The setting is saved before the process ends, so the next launch reads the new value.
        Process.killProcess(Process.myPid());
        System.runFinalization();
        System.gc();
        System.exit(0);
    }
}
