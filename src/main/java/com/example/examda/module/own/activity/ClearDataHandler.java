/*
 * Carries out the update check. buildMessage calls AccountApi.checkAppUpdate, and the result
 * decides between showing an upgrade dialog and a "no update" toast.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class ClearDataHandler extends RequestCallback
{
    final ClearDataClickListener clickListener;

    ClearDataHandler(ClearDataClickListener clickListener)
    {this.clickListener = clickListener;}

    /**
     * Failure goes through the same path as success, so a failed request still consults the stored
     * product state instead of reporting an error.
     */
    @Override
    public void onFailure(Message message)
    {onSuccess(message);}

    @Override
    public void onSuccess(Message message)
    {
        // A non-empty product record is treated as an available update and opens the upgrade
        // dialog; an empty one shows R.string.no_update.
        if(!clickListener.activity.appManager.isProductEmpty(clickListener.activity.activity))
        {clickListener.activity.appManager.showUpgradeDialog(clickListener.activity.activity);}// 开始升级
        else
        {ToastUtil.showRes(clickListener.activity.activity, R.string.no_update);}
    }

    @Override
    public Message buildMessage()
    {
        // 检测版本升级请求
        AccountApi api = new AccountApi();
        return api.checkAppUpdate(clickListener.activity.activity);
    }
}
