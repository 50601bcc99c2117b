/*
 * Both methods are called in the order the listeners were added, and player events arrive only
 * after PlaybackService has updated its state.
 */
package com.example.examda.module.video.videolan.vlc;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/** Receives the media and player events of the PlaybackService, on the main thread. */
public interface PlaybackEventListener {
	void onMediaEvent(Media.Event event);

	void onPlayerEvent(MediaPlayer.Event event);
}
