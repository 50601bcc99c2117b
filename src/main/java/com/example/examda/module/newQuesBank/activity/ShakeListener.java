/*
 * Reacts to a detected shake: it plays the first loaded sound, starts the shake animation and
 * vibrates for 200 ms. It then stops the shaker so further shakes are ignored until
 * ShakeQuesHandler starts it again.
 */
package com.example.examda.module.newQuesBank.activity;

class ShakeListener implements com.ruking.library.sensor.OnShakeListener {

    final NQ28_ShakeQuesActivity activity;

    ShakeListener(NQ28_ShakeQuesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onShake() {
        // Key 0 in soundMap is filled by SoundLoadThread.
        this.activity.soundPool.play(((Integer) this.activity.soundMap.get(0)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
        this.activity.startShakeAnimation();
        this.activity.vibrator.vibrate(200);
        if (this.activity.shaker != null) {
            this.activity.shaker.stop();
        }
    }

}
