/*
 * Switches the shake screen's layout around the shake animation. At start it shows the split
 * background halves, hides the result and more buttons, shows the begin button, and drops the
 * first loaded record. At the end it clears those backgrounds and calls loadQuesList with the
 * activity's count to show the next result.
 */
package com.example.examda.module.newQuesBank.activity;

import android.animation.Animator;

import com.example.examda.R;

class ShakeAnimationListener implements Animator.AnimatorListener {

    final NQ28_ShakeQuesActivity activity;

    ShakeAnimationListener(NQ28_ShakeQuesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.activity.topLayout.setBackgroundResource(R.drawable.ns01_cateview_left_bg);
        this.activity.bottomLayout.setBackgroundResource(R.drawable.ns01_cateview_right_bg);
        this.activity.findViewById(R.id.top_shake).setBackgroundResource(0);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.findViewById(R.id.lay_shake_result).setVisibility(8);
        this.activity.findViewById(R.id.btn_shake_begin).setVisibility(0);
        this.activity.findViewById(R.id.btn_shake_more).setVisibility(8);
        if (this.activity.items != null && this.activity.items.size() > 0) {
            // Removing index 0 steps through the records: with three loaded, each shake moves to
            // the next one, and once the list is empty ShakeQuesHandler.request fetches anew.
            this.activity.items.remove(0);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.topLayout.setBackgroundResource(0);
        this.activity.bottomLayout.setBackgroundResource(0);
        this.activity.findViewById(R.id.top_shake).setBackgroundResource(R.drawable.ns01_cateview_bottom_bg);
        this.activity.loadQuesList(this.activity.count);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

}
