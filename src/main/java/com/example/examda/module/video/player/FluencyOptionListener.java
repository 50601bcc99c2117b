/*
 * Quality-menu handler for the fluency option. It switches the activity's definition, recolours
 * the three options and relabels the quality text, then always dismisses the chooser.
 */
package com.example.examda.module.video.player;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.examda.module.review.newActivity.VideoDefinition;

class FluencyOptionListener implements View.OnClickListener {
    final PlayerController controller;
    /**
     * Constructor order matters: the first view gets the highlight colour and the other two are
     * greyed, so the fluency option must be passed first.
     */
    private final TextView option1;
    private final TextView option2;
    private final TextView option3;

    FluencyOptionListener(PlayerController playerController,
                          TextView textView, TextView textView2, TextView textView3) {
        controller = playerController;
        option1 = textView;
        option2 = textView2;
        option3 = textView3;
    }

    @Override
    public void onClick(View paramView) {
        // Without an alternate source, or when FLUENCY is already set, nothing changes but the
        // popup still closes.
        if ((controller.hasAlternateSource)
                && (controller.activity.getDefinition() != VideoDefinition.FLUENCY)) {
            controller.activity.setDefinition(VideoDefinition.FLUENCY);
            option1.setTextColor(Color.parseColor("#e12b39"));
            option2.setTextColor(Color.parseColor("#888888"));
            option3.setTextColor(Color.parseColor("#888888"));
            controller.qualityText.setText(2131166390);
        }
        controller.qualityChooser.dismiss();
    }
}
