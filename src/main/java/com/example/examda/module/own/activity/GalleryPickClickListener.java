/*
 * Gallery option of the avatar chooser: a logged-in user gets the system image picker, and anyone
 * else gets a prompt that can lead to the login screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class GalleryPickClickListener implements View.OnClickListener {
    GalleryPickClickListener(AvatarPickerClickListener parent){
        this.parent = parent;
    }
    final AvatarPickerClickListener parent;
    @Override
    public void onClick(View view) {
        if (!parent.activity.appManager.isUserProfileEmpty(parent.activity.activity)) {
        /*
		 * Only a logged-in user may pick an image
		 */
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            parent.activity.startActivityForResult(intent, 2);
        } else {
            ConfirmDialog2.show(parent.activity.activity, R.string.header_tip, parent.activity.getString(R.string.o09_to_login), R.string.o09_cancel_choose_avatar, R.string.ok, null, new GalleryPermissionListener(this));
        }
    }
}
