/*
 * Three plain constants with no fields or methods.
 */
package com.example.examda.module.video.videolan.vlc.model;

/** Which delay the player's delay buttons change: none, the audio track's or the subtitles'. */
public enum TrackType {
	OFF, AUDIO, SUBS
}
