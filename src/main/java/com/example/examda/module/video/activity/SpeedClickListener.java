/*
 * Steps playback speed through five rates, 1.0x to 1.2x, one step per tap, setting both the label
 * and the player rate.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class SpeedClickListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    SpeedClickListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        // With no player, the tap does nothing and speedIndex stays as it is.
        if (this.activity.player != null) {
            // An index of 0 to 3 moves up one; 4 or any larger value wraps to 0. Example: at 4
            // (1.2x), a tap gives 0, shown as 1.0x and set to rate 1.0.
            if (this.activity.speedIndex < 4) {
                this.activity.speedIndex += 1;
            } else {
                this.activity.speedIndex = 0;
            }
            switch (this.activity.speedIndex) {
                case 0:
                    this.activity.speedView.setText("1.0x");
                    this.activity.player.setRate(1.0F);
                    break;
                case 1:
                    this.activity.speedView.setText("1.05x");
                    // The label matches the real rate: the rates go up by
                    // 0.05 per step up to 1.2.
                    this.activity.player.setRate(1.05F);
                    break;
                case 2:
                    this.activity.speedView.setText("1.1x");
                    this.activity.player.setRate(1.1F);
                    break;
                case 3:
                    this.activity.speedView.setText("1.15x");
                    this.activity.player.setRate(1.15F);
                    break;
                case 4:
                    this.activity.speedView.setText("1.2x");
                    this.activity.player.setRate(1.2F);
                    break;
                // Reached only if speedIndex was below -1 before the tap; then neither the label
                // nor the rate changes.
                default:
                    break;
            }
        }
    }
}
