package org.videolan.libvlc;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for libVLC's media (org.videolan.libvlc.Media): an address to play, with its options.
 * Its length in ms is the system property {@code libvlc.length} (there is no decoder here to read
 * it); without it the length is unknown (0) and the media plays until stopped.
 */
public class Media {
	public static class Event {
		public static final int DurationChanged = 2;
		public static final int ParsedChanged = 3;

		public final int type;

		public Event(int type) {
			this.type = type;
		}
	}

	public interface EventListener {
		void onEvent(Event event);
	}

	public static class Track {
		public static class Type {
			public static final int Unknown = -1;
			public static final int Audio = 0;
			public static final int Video = 1;
			public static final int Text = 2;
		}
	}

	private final Uri uri;
	final ArrayList<String> options = new ArrayList<String>();
	EventListener listener;

	public Media(LibVLC libVLC, Uri uri) {
		this.uri = uri;
	}

	public Media(LibVLC libVLC, String path) {
		this(libVLC, Uri.fromFile(new File(path)));
	}

	public Uri getUri() {
		return uri;
	}

	public void addOption(String option) {
		// Only kept in this stub; libVLC applies media options when the media opens.
		options.add(option);
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	/** The length in ms, 0 when unknown. */
	public long getDuration() {
		try {
			return Long.parseLong(System.getProperty("libvlc.length", "0"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A local file that is not there cannot be played. */
	boolean isPlayable() {
		return !"file".equals(uri.getScheme()) || uri.getPath() == null || new File(uri.getPath()).exists();
	}

	/**
	 * Does nothing here; libVLC frees the native media.
	 */
	public void release() {
	}
}
