/*
 * Holds a fixed URI, a flag bit set and a length that stays 0 until set through the
 * package-private setter.
 */
package com.example.examda.module.video.videolan.vlc;

import android.net.Uri;

/** A media to play: its address, its flags (for the player's own use) and its length once known. */
public class MediaWrapper {
	private final Uri uri;
	private int flags;
	private long length;

	public MediaWrapper(Uri uri) {
		this.uri = uri;
	}

	public Uri getUri() {
		return uri;
	}

	public void addFlags(int flags) {
		this.flags |= flags;
	}

	public void removeFlags(int flags) {
		this.flags &= ~flags;
	}

	public boolean hasFlag(int flag) {
		// True when any bit of the argument is set: with flags 0b101, hasFlag(0b011) is true.
		return (flags & flag) != 0;
	}

	public long getLength() {
		return length;
	}

	void setLength(long length) {
		this.length = length;
	}
}
