/*
 * Posted 500 ms after a video row tap to make that row's container clickable again; it runs on the
 * looper of the Handler that posted it.
 */
package com.example.examda.module.video.activity;

class ReenableClickRunnable implements Runnable {
    final VideoItemClickListener listener;
    private final ChildHolder holder;

    ReenableClickRunnable(VideoItemClickListener listener, ChildHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.container.setClickable(true);
    }
}
