/*
 * The panel stays visible while it fades. Only when the animation ends is it set to GONE, which
 * also frees its space in the layout.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the register form's first panel once it has faded out.
 */
class RegisterPanelAnimationListener implements Animation.AnimationListener {
    final RegisterShowPanelClickListener owner;
    private final View panel;

    RegisterPanelAnimationListener(RegisterShowPanelClickListener owner, View panel) {
        this.owner = owner;
        this.panel = panel;
    }

    /**
     * Nothing is needed at the start or on a repeat; only the end matters.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }
}
