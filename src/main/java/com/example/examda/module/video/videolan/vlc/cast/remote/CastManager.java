/*
 * Hands the PlaybackService singleton to one client through a post to the main looper.
 */
package com.example.examda.module.video.videolan.vlc.cast.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.examda.module.video.videolan.vlc.PlaybackService;
import com.example.examda.module.video.videolan.vlc.PlaybackServiceClient;

/** Connects a screen to the app's PlaybackService: start() hands the service to the client on the main thread, release() lets the client go. */
public class CastManager {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlaybackServiceClient client;

	public CastManager(Context context, PlaybackServiceClient client) {
		this.client = client;
	}

	public void start() {
		handler.post(new Runnable() {
			// Runs on a later main-loop pass even when start() is called on the main thread, so
			// the client never hears onServiceConnected from inside start().
			public void run() {
				// The client is read only when the post runs, so a release() before then cancels
				// the hand-over.
				if (client != null)
					client.onServiceConnected(PlaybackService.getInstance());
			}
		});
	}

	public void release() {
		client = null;
	}
}
