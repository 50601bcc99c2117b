/*
 * Dialog button handler for the camera option that opens the login screen, reaching the personal
 * center activity through two parent links.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class CameraPermissionListener implements View.OnClickListener {
    CameraPermissionListener(CameraClickListener parent){
        this.parent = parent;
    }
    final CameraClickListener parent;
    @Override
    public void onClick(View view) {
        parent.parent.activity.startActivity(new Intent(parent.parent.activity.activity, O01_UserLoginActivity.class));
    }
}
