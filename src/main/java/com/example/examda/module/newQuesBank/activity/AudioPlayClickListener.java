/*
 * Toggles audio on tap: a loaded player pauses if playing and resumes otherwise, while an unloaded
 * one is loaded from audioPath with the autoPlay setting.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class AudioPlayClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    AudioPlayClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.audioLoaded && activity.mediaPlayer != null) {
            if (activity.mediaPlayer.isPlaying()) {
                activity.pauseAudio();
                return;
            }
            activity.resumeAudio();
        } else {
            // The button is made unclickable before loading, so taps made while the load runs are
            // ignored.
            activity.audioButton.setClickable(false);
            activity.loadAudio(activity.audioPath, activity.autoPlay);
        }
    }
}
