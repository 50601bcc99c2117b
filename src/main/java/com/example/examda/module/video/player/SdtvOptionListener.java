/*
 * Quality-menu handler for the SDTV option. When SDTV is not already set, it switches the
 * definition, highlights the first option, greys the other two and relabels the quality text.
 */
package com.example.examda.module.video.player;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.examda.module.review.newActivity.VideoDefinition;

class SdtvOptionListener implements View.OnClickListener {
    final PlayerController controller;
    private final TextView option1;
    private final TextView option2;
    private final TextView option3;

    SdtvOptionListener(PlayerController playerController, TextView textView,
                       TextView textView2, TextView textView3) {
        controller = playerController;
        option1 = textView;
        option2 = textView2;
        option3 = textView3;
    }

    @Override
    public void onClick(View paramView) {
        // Unlike the fluency and UHD handlers there is no hasAlternateSource check, so SDTV can be
        // chosen with a single source. The chooser is dismissed either way.
        if (controller.activity.getDefinition() != VideoDefinition.SDTV) {
            controller.activity.setDefinition(VideoDefinition.SDTV);
            option1.setTextColor(Color.parseColor("#e12b39"));
            option2.setTextColor(Color.parseColor("#888888"));
            option3.setTextColor(Color.parseColor("#888888"));
            controller.qualityText.setText(2131166389);
        }
        controller.qualityChooser.dismiss();
    }
}
