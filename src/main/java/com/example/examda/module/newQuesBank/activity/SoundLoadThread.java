/*
 * Loads the two shake sounds from assets into the activity's SoundPool off the main thread,
 * storing their sound ids in soundMap under keys 0 and 1. Both loads share one try block, so if
 * opening the first asset fails, neither key is stored.
 */
package com.example.examda.module.newQuesBank.activity;

import java.io.IOException;

class SoundLoadThread extends Thread {

    final NQ28_ShakeQuesActivity activity;

    SoundLoadThread(NQ28_ShakeQuesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        try {
            this.activity.soundMap.put(0, Integer.valueOf(this.activity.soundPool.load(this.activity.getAssets().openFd("shaking.mp3"), 1)));
            this.activity.soundMap.put(1, Integer.valueOf(this.activity.soundPool.load(this.activity.getAssets().openFd("shakeover.mp3"), 1)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
