/*
 * Request callback that loads an audio source into the exam activity's shared media player and
 * prepares it, doing the same on success and on failure. isUrl chooses between a URI parsed from
 * path with the activity's context and the raw path string. Loading happens only while the
 * activity's audioPrepared flag is false; PreparedListener sets that flag once the player is
 * ready. createMessage tags the task's message with what 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;

import com.ruking.library.core.task.RequestCallback;

class MediaSourceTask extends RequestCallback {
    final NQ09_NewExamActivity activity;
    private final boolean isUrl;
    private final String path;

    MediaSourceTask(final NQ09_NewExamActivity activity, final boolean isUrl, final String path) {
        this.activity = activity;
        this.isUrl = isUrl;
        this.path = path;
    }

    public void onStart() {
    }

    public void onSuccess(final Message message) {
        this.onFinish(message);
    }

    public void onFailure(final Message message) {
        this.onFinish(message);
    }

    public void onFinish(final Message message) {
        try {
            if (this.activity.mediaPlayer != null) {
                if (!this.activity.audioPrepared) {
                    // reset returns the player to its idle state, so a new data source can be set
                    // even after an earlier track.
                    this.activity.mediaPlayer.reset();
                    this.activity.mediaPlayer.setAudioStreamType(3);
                    if (!this.isUrl) {
                        this.activity.mediaPlayer.setDataSource(this.activity.mContext, Uri.parse(this.path));
                    }
                    else {
                        this.activity.mediaPlayer.setDataSource(this.path);
                    }
                    // audioPath is recorded before prepare, so it names the chosen source even if
                    // prepare then throws.
                    this.activity.audioPath = this.path;
                    // prepare is synchronous and blocks the thread running onFinish until the
                    // source is ready.
                    this.activity.mediaPlayer.prepare();
                }
                this.activity.mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener) new PreparedListener(this.activity));
            }
        }
        catch (Exception ex) {
        }
    }

    @Override
    public Message createMessage() {
        final Message message = new Message();
        message.what = 3;
        return message;
    }
}
