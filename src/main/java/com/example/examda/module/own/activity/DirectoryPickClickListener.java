/*
 * Confirm handler for the new-folder dialog in the folder picker. It appends the typed name to the
 * current path and, when external storage is mounted, creates that folder. On success it moves
 * into the folder, then it refreshes the title and listing in either case. Last, it hides the soft
 * keyboard.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.io.File;

class DirectoryPickClickListener implements View.OnClickListener {
    DirectoryPickClickListener(O08_DownloadWaypointActivity activity){
        this.activity = activity;
    }
    final O08_DownloadWaypointActivity activity;
    @Override
    public void onClick(View view) {
        // Only the confirm button is handled; clicks from any other view id do nothing.
        switch (view.getId()) {
            case R.id.btn_sure:
                String s = activity.shareDialog.getInput();
                String tempPath = activity.currentPath;
                // A slash is inserted only when missing: "/sdcard/" plus "books" gives
                // "/sdcard/books", and "/sdcard" plus "books" gives the same path.
                if(tempPath.length() >= 1){
                    if(tempPath.substring(tempPath.length() - 1).equals("/")){
                        tempPath += s;
                    }else{
                        tempPath += "/"+s;
                    }
                }

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File file = new File(tempPath);
                    // mkdirs creates the missing parents too (the default folder may not exist yet)
                    // and returns false if the folder already exists.
                    boolean result = file.mkdirs();
                    // On failure the error dialog appears and currentPath stays where it was, but
                    // the listing is still refreshed below.
                    if (!result) {
                        ConfirmDialog2.show(activity.activity, R.string.header_tip, activity.getString(R.string.o08_msg_create_file_fail), R.string.ok, null);
                    }else{
                        activity.currentPath = tempPath;
                    }
                    activity.titleView.setText("  "+activity.getString(R.string.o08_storage_in_local)+activity.currentPath);
                    activity.refreshFiles();
                }
                // The keyboard is hidden through the window's decor view token; any exception here
                // is ignored, so it cannot undo the folder step that already ran.
                try{
                    View view2 = activity.getWindow().peekDecorView();
                    if (view2 != null) {
                        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    }
                }catch(Exception e){

                }
                break;
        }
    }
}
