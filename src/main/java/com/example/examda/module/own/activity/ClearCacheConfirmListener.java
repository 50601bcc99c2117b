/*
 * Deletes six cache folders under the app root path, one per content kind, through the settings
 * activity's deleteFile. It then calls initViews so the settings screen is redrawn after the
 * deletions.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.ruking.library.core.util.AppPathProvider;

import java.io.File;

/**
 * 功能：清除缓存确定按钮
 */
class ClearCacheConfirmListener implements View.OnClickListener
{
    final ClearCacheClickListener settingsClickListener;

    ClearCacheConfirmListener(ClearCacheClickListener settingsClickListener)
    {this.settingsClickListener = settingsClickListener;}

    @Override
    public void onClick(View v)
    {
        // Each path is built the same way: the root path, then "/.learnhub/learnhub/", then a
        // folder name. A new AppPathProvider is made for each folder.
        File dir = new File(new AppPathProvider().getRootPath() + "/.learnhub/learnhub/USERIMAGE");// 用户头像缓存
        settingsClickListener.activity.deleteFile(dir);
        File dir2 = new File(new AppPathProvider().getRootPath() + "/.learnhub/learnhub/CONSULT");// 问答讨论缓存
        settingsClickListener.activity.deleteFile(dir2);
        File dir3 = new File(new AppPathProvider().getRootPath() + "/.learnhub/learnhub/COURSE");// 课程讲座缓存
        settingsClickListener.activity.deleteFile(dir3);
        File dir4 = new File(new AppPathProvider().getRootPath() + "/.learnhub/learnhub/eBook");// 电子书缓存
        settingsClickListener.activity.deleteFile(dir4);
        File dir5 = new File(new AppPathProvider().getRootPath() + "/.learnhub/learnhub/APK");// APK应用程序缓存
        settingsClickListener.activity.deleteFile(dir5);
        File dir6 = new File(new AppPathProvider().getRootPath() + "/.learnhub/learnhub/TIKU");// 题库缓存
        settingsClickListener.activity.deleteFile(dir6);

        // Runs after all six deletions, so the refreshed views see the folders as they are after
        // deletion; the share.jpg that ShareScreenshotHandler writes into COURSE is removed here
        // as well.
        settingsClickListener.activity.initViews();
    }
}
