/*
 * Dismiss listener that restarts the hide timer. Any pending message 1, which PlayerMessageHandler
 * treats as hide controls, is removed first, so only one, due 3000 later, stays queued.
 */
package com.example.examda.module.video.player;

import android.widget.PopupWindow;

/**
 * 弹窗消失时回调开始的消息响应
 *
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PlayerController controller;

    PopupDismissListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onDismiss() {
        controller.mainHandler.removeMessages(1);
        controller.mainHandler.sendEmptyMessageDelayed(1, 3000);
    }
}
