/*
 * PlaybackService calls these only on listeners that implement this interface too: onPrepared
 * before play, and onReleased from stop.
 */
package com.example.examda.module.video.videolan.vlc.delay;

/** A screen that plays through the PlaybackService: told when a media is prepared and when the player lets it go. */
public interface PlaybackServiceActivity {
	void onPrepared();

	void onReleased();
}
