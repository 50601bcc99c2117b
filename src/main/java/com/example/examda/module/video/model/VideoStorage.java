/*
 * Holds the external storage root path, read once when the class loads.
 */
package com.example.examda.module.video.model;

import android.os.Environment;

public class VideoStorage {
    public final static String storageDirectory = Environment.getExternalStorageDirectory().getPath();
}
