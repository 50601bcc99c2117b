/*
 * Reports free and used space on the external storage directory as human-readable strings, each
 * call taking a fresh StatFs reading of block size and block counts.
 */
package com.example.examda.module.newQuesBank.constant;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class StorageUtil {
    //获取可用空间
    public static String getAvailableSpace(Context context){
        //获得sdcard上剩余空间
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // blockSize is held as a long, so the product is computed in long and cannot overflow int;
        // 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000 bytes.
        long getAvailableSpace = blockSize * availableBlocks;
        return Formatter.formatFileSize(context, getAvailableSpace);
    }

    //获取已用空间
    public static String getUsedSpace(Context context){
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        // Used space is total bytes minus available bytes, both from the same block size.
        long getUsedSpace = blockSize * totalBlocks - (blockSize * availableBlocks);
        return Formatter.formatFileSize(context, getUsedSpace);
    }
}
