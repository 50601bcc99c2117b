/*
 * File filter that accepts only directories, so a listing passed through it drops plain files in
 * O08_DownloadWaypointActivity.
 */
package com.example.examda.module.own.activity;

import java.io.File;
import java.io.FileFilter;

class DirectoryFileFilter implements FileFilter {
    DirectoryFileFilter(O08_DownloadWaypointActivity activity){
        this.activity = activity;
    }
    final O08_DownloadWaypointActivity activity;
    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
