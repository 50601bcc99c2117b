/*
 * Wraps the access screen's login-state check in a Runnable, so it can be handed to anything that
 * runs one.
 */
package com.example.examda.activity;

class AccessInitRunnable implements Runnable {
    final E01_AccessActivity activity;
    AccessInitRunnable(E01_AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkLoginState();
    }
}
