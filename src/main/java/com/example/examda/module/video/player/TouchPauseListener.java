/*
 * Touch listener that opens the quality popup anchored on qualityText at each ACTION_DOWN. It also
 * cancels the pending message 1, so the controls stay up while the popup is open.
 */
package com.example.examda.module.video.player;

import android.view.MotionEvent;
import android.view.View;

class TouchPauseListener implements View.OnTouchListener {
    final PlayerController controller;

    TouchPauseListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controller.showQualityPopup(controller.qualityText);
                controller.mainHandler.removeMessages(1);
                return true;
            default:
                break;
        }
        // Returning true for every action consumes the whole gesture, so the view's own click
        // handling never runs.
        return true;
    }
}
