/*
 * Click handler that sets the definition to FLUENCY and updates the quality label. It skips the
 * hasAlternateSource and same-definition checks that FluencyOptionListener makes.
 */
package com.example.examda.module.video.player;

import android.view.View;

import com.example.examda.module.review.newActivity.VideoDefinition;

class FluencyClickListener implements View.OnClickListener {
    final PlayerController controller;

    FluencyClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View paramView) {
        controller.activity.setDefinition(VideoDefinition.FLUENCY);
        controller.qualityText.setText(2131166390);
    }
}
