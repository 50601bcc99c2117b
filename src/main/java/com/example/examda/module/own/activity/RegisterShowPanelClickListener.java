/*
 * Switches the registration screen from its first panel to its second. The second panel is made
 * visible and faded in while the first fades out. A RegisterPanelAnimationListener is attached to
 * the fade-out, holding the first panel, so it can act once that animation ends.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.examda.R;

class RegisterShowPanelClickListener implements View.OnClickListener {
    final O02_UserRegisterActivity activity;

    RegisterShowPanelClickListener(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animation fadeOut = AnimationUtils.loadAnimation(activity.activity, R.anim.fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(activity.activity, R.anim.fade_in);
        final View view1 = activity.findViewById(R.id.user_register_first);
        View view2 = activity.findViewById(R.id.user_register_second);
        view2.setVisibility(View.VISIBLE);
        view1.startAnimation(fadeOut);
        view2.startAnimation(fadeIn);
        fadeOut.setAnimationListener(new RegisterPanelAnimationListener(this, view1));
    }

}
