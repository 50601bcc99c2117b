/*
 * Quality-menu handler for the UHD option. It switches the definition, recolours the three options
 * and relabels the quality text, then dismisses the chooser.
 */
package com.example.examda.module.video.player;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.examda.module.review.newActivity.VideoDefinition;

class UhdOptionListener implements View.OnClickListener {
    final PlayerController controller;
    /**
     * The first view is the one highlighted, so the UHD option must be passed before the other
     * two.
     */
    private final TextView option1;
    private final TextView option2;
    private final TextView option3;

    UhdOptionListener(PlayerController playerController, TextView textView,
                      TextView textView2, TextView textView3) {
        controller = playerController;
        option1 = textView;
        option2 = textView2;
        option3 = textView3;
    }

    @Override
    public void onClick(View paramView) {
        // Acts only when an alternate source exists and UHD is not already chosen. Otherwise the
        // colours and label stay as they were.
        if ((controller.hasAlternateSource)
                && (controller.activity.getDefinition() != VideoDefinition.UHD)) {
            controller.activity.setDefinition(VideoDefinition.UHD);
            option1.setTextColor(Color.parseColor("#e12b39"));
            option2.setTextColor(Color.parseColor("#888888"));
            option3.setTextColor(Color.parseColor("#888888"));
            controller.qualityText.setText(2131166391);
        }
        controller.qualityChooser.dismiss();
    }
}
