/*
 * Waits about half a second and then clears the activity's loaded flag, so cluster taps work
 * again. An interrupt only shortens the wait.
 */
package com.example.examda.activity;

class ClusterUnlockThread extends Thread {
    final ClusterRemoveClickListener parent;

    ClusterUnlockThread(ClusterRemoveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        parent.activity.loaded = false;
    }
}
