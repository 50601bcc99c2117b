/*
 * Sets up the activity's shared MediaPlayer for one audio path once a trivial background step has
 * finished; doRequest does no work and only returns a message with what 3. Success and failure
 * both go to onResult. Unless playerReady is set, onResult resets and prepares the player and
 * records the path in currentMediaPath, and it always attaches AudioPreparedListener. Any
 * exception during setup is caught inside onResult.
 */
package com.example.examda.module.newQuesBank.activity;

import android.net.Uri;
import android.os.Message;

import com.ruking.library.core.task.RequestCallback;

class MediaPlayTask extends RequestCallback {
    final NQ04_NewExActivity exActivity;
    private final boolean isLocalPath;
    private final String mediaPath;

    MediaPlayTask(NQ04_NewExActivity exActivity, boolean isLocalPath, String mediaPath) {
        this.exActivity = exActivity;
        this.isLocalPath = isLocalPath;
        this.mediaPath = mediaPath;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Message message) {
        onResult(message);
    }

    @Override
    public void onSuccess(Message message) {
        onResult(message);
    }

    @Override
    public void onResult(Message message) {
        try {
            if (this.exActivity.mediaPlayer != null) {
                if (!this.exActivity.playerReady) {
                    this.exActivity.mediaPlayer.reset();
                    this.exActivity.mediaPlayer.setAudioStreamType(3);
                    // Remote paths are parsed as a Uri and opened with the activity as context;
                    // local paths are passed as a plain file path string.
                    if (!this.isLocalPath) {
                        this.exActivity.mediaPlayer.setDataSource(this.exActivity.activity, Uri.parse(this.mediaPath));
                    } else {
                        this.exActivity.mediaPlayer.setDataSource(this.mediaPath);
                    }
                    this.exActivity.currentMediaPath = this.mediaPath;
                    this.exActivity.mediaPlayer.prepare();
                }
                this.exActivity.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this.exActivity));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Message doRequest() {
        Message message = new Message();
        message.what = 3;
        return message;
    }
}
