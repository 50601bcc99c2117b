/*
 * Shows the avatar source chooser anchored on the personal center's root view, with a gallery
 * option and a camera option. Both option listeners get this listener as their parent so they can
 * reach the activity.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.DialogHelper;

class AvatarPickerClickListener implements View.OnClickListener {
    AvatarPickerClickListener(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onClick(View view) {
        DialogHelper.show(activity.activity, activity.findViewById(R.id.activity_personal_center),
                new GalleryPickClickListener(this),
                new CameraClickListener(this));
    }
}
