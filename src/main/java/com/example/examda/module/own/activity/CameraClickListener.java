/*
 * Camera option of the avatar chooser: a logged-in user gets the system camera writing into the
 * activity's cameraFile, and anyone else gets a prompt to log in.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class CameraClickListener implements View.OnClickListener {
    CameraClickListener(AvatarPickerClickListener parent){
        this.parent = parent;
    }
    final AvatarPickerClickListener parent;
    @Override
    public void onClick(View view) {
        if (!parent.activity.appManager.isUserProfileEmpty(parent.activity.activity)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save the photo to cameraFile; request code 1 marks the
            // result as a camera shot, while the gallery uses 2.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(parent.activity.cameraFile));
            parent.activity.startActivityForResult(intent, 1);
        } else {
            // Of the two listeners passed, one is null and the CameraPermissionListener opens the
            // login screen.
            ConfirmDialog2.show(parent.activity.activity, R.string.header_tip, parent.activity.getString(R.string.o09_to_login), R.string.o09_cancel_choose_avatar, R.string.ok, null, new CameraPermissionListener(this));
        }
    }
}
