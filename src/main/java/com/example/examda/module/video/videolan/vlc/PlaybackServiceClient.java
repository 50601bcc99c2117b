/*
 * CastManager posts onServiceConnected to the main thread with the shared PlaybackService
 * instance.
 */
package com.example.examda.module.video.videolan.vlc;

/** Told by CastManager when the PlaybackService is there to use and when it is gone. */
public interface PlaybackServiceClient {
	void onServiceConnected(PlaybackService service);

	void onServiceDisconnected();
}
