package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * Stand-in for libVLC's player (org.videolan.libvlc.MediaPlayer), a renderer that draws nothing:
 * it keeps the state a player reads (playing, paused, time, length, rate, tracks and delays) and
 * tells its listener, on the main thread, what a real one would: Opening and Playing on play,
 * TimeChanged and PositionChanged every 250 ms while playing (time runs with the clock times the
 * rate), Paused, Stopped, EndReached when the time reaches the media's length, EncounteredError for
 * a local file that is not there.
 */
public class MediaPlayer {
	public static class Event {
		public static final int Opening = 0x102;
		public static final int Buffering = 0x103;
		public static final int Playing = 0x104;
		public static final int Paused = 0x105;
		public static final int Stopped = 0x106;
		public static final int EndReached = 0x109;
		public static final int EncounteredError = 0x10a;
		public static final int TimeChanged = 0x10b;
		public static final int PositionChanged = 0x10c;
		/**
		 * Vout, ESAdded, ESDeleted and Buffering are never sent by this stub; libVLC sends them
		 * when video outputs or tracks appear or go, and while buffering.
		 */
		public static final int Vout = 0x112;
		public static final int ESAdded = 0x114;
		public static final int ESDeleted = 0x115;

		public final int type;
		private final long arg1;
		private final float argf;

		Event(int type, long arg1, float argf) {
			this.type = type;
			this.arg1 = arg1;
			this.argf = argf;
		}

		public long getTimeChanged() {
			return arg1;
		}

		public float getPositionChanged() {
			return argf;
		}

		public int getVoutCount() {
			return (int) arg1;
		}

		public int getEsChangedType() {
			return (int) arg1;
		}
	}

	public interface EventListener {
		void onEvent(Event event);
	}

	/** A title of a disc-like media; a menu title is one the user picks from. */
	public static class Title {
		public final long duration;
		public final String name;
		public final boolean menu;

		public Title(long duration, String name, boolean menu) {
			this.duration = duration;
			this.name = name;
			this.menu = menu;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Vout vout = new Vout();
	private EventListener listener;
	private Media media;
	private boolean playing;
	/** Time at the last start, seek or pause, and the clock then. */
	private long baseTime, baseClock;
	private float rate = 1f;
	private int audioTrack = 1, spuTrack = -1;
	private long audioDelay, spuDelay;
	private final ArrayList<String> subtitleFiles = new ArrayList<String>();
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!playing)
				return;
			long time = getTime(), length = getLength();
			if (length > 0 && time >= length) {
				baseTime = length;
				playing = false;
				send(Event.TimeChanged, length, 1f);
				send(Event.EndReached, 0, 0);
				return;
			}
			send(Event.TimeChanged, time, 0);
			send(Event.PositionChanged, 0, getPosition());
			handler.postDelayed(this, 250);
		}
	};

	public MediaPlayer(LibVLC libVLC) {
	}

	public MediaPlayer(Media media) {
		this.media = media;
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	public void setMedia(Media media) {
		stopPlaying();
		this.media = media;
		baseTime = 0;
	}

	public Media getMedia() {
		return media;
	}

	public void play() {
		if (media == null || playing)
			return;
		if (!media.isPlayable()) {
			send(Event.EncounteredError, 0, 0);
			return;
		}
		long length = getLength();
		if (length > 0 && baseTime >= length)
			baseTime = 0;
		send(Event.Opening, 0, 0);
		playing = true;
		baseClock = SystemClock.uptimeMillis();
		send(Event.Playing, 0, 0);
		if (media.listener != null)
			handler.post(() -> media.listener.onEvent(new Media.Event(Media.Event.ParsedChanged)));
		handler.postDelayed(tick, 250);
	}

	public void pause() {
		if (!playing)
			return;
		baseTime = getTime();
		stopPlaying();
		send(Event.Paused, 0, 0);
	}

	public void stop() {
		stopPlaying();
		baseTime = 0;
		send(Event.Stopped, 0, 0);
	}

	public boolean isPlaying() {
		return playing;
	}

	public long getTime() {
		long time = playing ? baseTime + (long) ((SystemClock.uptimeMillis() - baseClock) * rate) : baseTime;
		long length = getLength();
		return length > 0 ? Math.min(time, length) : time;
	}

	public long setTime(long time) {
		baseTime = Math.max(0, time);
		baseClock = SystemClock.uptimeMillis();
		return baseTime;
	}

	public long getLength() {
		return media == null ? 0 : media.getDuration();
	}

	public float getPosition() {
		long length = getLength();
		return length > 0 ? (float) getTime() / length : 0f;
	}

	public void setPosition(float position) {
		setTime((long) (position * getLength()));
	}

	public void setRate(float rate) {
		baseTime = getTime();
		baseClock = SystemClock.uptimeMillis();
		this.rate = rate;
	}

	public float getRate() {
		return rate;
	}

	/** A plain stream has no titles. */
	public Title[] getTitles() {
		return null;
	}

	public int getTitle() {
		return -1;
	}

	public int getAudioTrack() {
		return audioTrack;
	}

	/**
	 * Any index is taken and true returned, even one that matches no track; libVLC fails for a
	 * track the media does not have.
	 */
	public boolean setAudioTrack(int index) {
		audioTrack = index;
		return true;
	}

	public int getSpuTrack() {
		return spuTrack;
	}

	public boolean setSpuTrack(int index) {
		spuTrack = index;
		return true;
	}

	public long getAudioDelay() {
		return audioDelay;
	}

	public boolean setAudioDelay(long delay) {
		audioDelay = delay;
		return true;
	}

	public long getSpuDelay() {
		return spuDelay;
	}

	public boolean setSpuDelay(long delay) {
		spuDelay = delay;
		return true;
	}

	/**
	 * The file is never read, and the subtitle track becomes the number of files added so far, not
	 * an id taken from the media's tracks.
	 */
	public boolean setSubtitleFile(String path) {
		subtitleFiles.add(path);
		spuTrack = subtitleFiles.size();
		return true;
	}

	public IVLCVout getVLCVout() {
		return vout;
	}

	public void release() {
		stopPlaying();
		listener = null;
	}

	private void stopPlaying() {
		playing = false;
		handler.removeCallbacks(tick);
	}

	private void send(int type, long arg1, float argf) {
		Event event = new Event(type, arg1, argf);
		handler.post(() -> {
			if (listener != null)
				listener.onEvent(event);
		});
	}

	/** The surfaces: attaching tells the callbacks the surfaces exist, detaching that they are gone. */
	private static class Vout implements IVLCVout {
		private final ArrayList<Callback> callbacks = new ArrayList<Callback>();
		private SurfaceView video;
		private boolean attached;

		public void setVideoView(SurfaceView view) {
			video = view;
		}

		public void setSubtitlesView(SurfaceView view) {
		}

		/**
		 * Unlike libVLC, attaching never calls onNewLayout, since no video is decoded to give a
		 * size.
		 */
		public void attachViews() {
			if (video == null || attached)
				return;
			attached = true;
			for (Callback c : new ArrayList<Callback>(callbacks))
				c.onSurfacesCreated(this);
		}

		public void detachViews() {
			if (!attached)
				return;
			attached = false;
			for (Callback c : new ArrayList<Callback>(callbacks))
				c.onSurfacesDestroyed(this);
		}

		public boolean areViewsAttached() {
			return attached;
		}

		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		/**
		 * Ignored here, as nothing is drawn.
		 */
		public void setWindowSize(int width, int height) {
		}

		public void sendMouseEvent(int action, int button, int x, int y) {
		}
	}
}
