/*
 * Wraps one libVLC MediaPlayer and a list of MediaWrapper items, with an index to the current one.
 * playIndex builds a Media for the chosen item, announces it to screen listeners and starts
 * playing. libVLC then calls back onEvent, which maps player events to the STATE values and
 * forwards every event. Most other methods pass straight through to the player.
 */
package com.example.examda.module.video.videolan.vlc;

import android.content.Context;

import com.example.examda.module.video.videolan.vlc.delay.PlaybackServiceActivity;
import com.example.examda.module.video.videolan.vlc.util.VLCInstance;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;

/**
 * The app's one player (reached through CastManager): plays a list of media on a libVLC player,
 * keeps its state and passes the media and player events to the listeners added with addCallback.
 * A media that starts playing with a known length is recorded in MediaDatabase.
 */
public class PlaybackService implements MediaPlayer.EventListener, Media.EventListener {
	/** libVLC's player states (getState). */
	public static final int STATE_IDLE = 0, STATE_OPENING = 1, STATE_PLAYING = 3, STATE_PAUSED = 4,
			STATE_STOPPED = 5, STATE_ENDED = 6, STATE_ERROR = 7;
	private static PlaybackService instance;
	/**
	 * Captured at construction only, so getInstance can tell whether the application context has
	 * changed.
	 */
	private final Context context = com.example.examda.module.video.videolan.vlc.a.a.a.b();
	private final MediaPlayer player = new MediaPlayer(VLCInstance.get());
	private final ArrayList<PlaybackEventListener> callbacks = new ArrayList<PlaybackEventListener>();
	private final ArrayList<MediaWrapper> list = new ArrayList<MediaWrapper>();
	/**
	 * Index into list of the media being played; it is -1 until the first playIndex.
	 */
	private int current = -1;
	private int state = STATE_IDLE;
	private int repeatMode = 0;

	private PlaybackService() {
		player.setEventListener(this);
	}

	/** The player of the running application. */
	public static synchronized PlaybackService getInstance() {
		// A new service, with a new player, is built when none exists or when a.b() now returns a
		// different context.
		if (instance == null || instance.context != com.example.examda.module.video.videolan.vlc.a.a.a.b())
			instance = new PlaybackService();
		return instance;
	}

	public void addCallback(PlaybackEventListener callback) {
		// Duplicates are ignored, so a listener added twice still hears each event once.
		if (!callbacks.contains(callback))
			callbacks.add(callback);
	}

	public void removeCallback(PlaybackEventListener callback) {
		callbacks.remove(callback);
	}

	/** Plays this media alone. */
	public void load(MediaWrapper media) {
		list.clear();
		list.add(media);
		playIndex(0);
	}

	public void playIndex(int index) {
		// An index outside the list is ignored, and current and the player stay as they were.
		if (index < 0 || index >= list.size())
			return;
		current = index;
		// A fresh Media is made each time, with this service as its event listener, so the new
		// item's media events reach onEvent(Media.Event).
		Media media = new Media(VLCInstance.get(), list.get(index).getUri());
		media.setEventListener(this);
		player.setMedia(media);
		// The listeners are copied first so one can add or remove listeners inside its callback.
		// Screens hear onPrepared after the media is set and before play() is called.
		for (PlaybackEventListener cb : new ArrayList<PlaybackEventListener>(callbacks))
			if (cb instanceof PlaybackServiceActivity)
				((PlaybackServiceActivity) cb).onPrepared();
		player.play();
	}

	public void play() {
		player.play();
	}

	public void pause() {
		player.pause();
	}

	/** Lets the media go; as with libVLC's own service, the listeners hear no Stopped for it. */
	public void stop() {
		// With no media set there is nothing to release, so a second stop() neither changes the
		// state nor tells the screens again.
		if (player.getMedia() == null)
			return;
		player.setMedia(null);
		state = STATE_STOPPED;
		for (PlaybackEventListener cb : new ArrayList<PlaybackEventListener>(callbacks))
			if (cb instanceof PlaybackServiceActivity)
				((PlaybackServiceActivity) cb).onReleased();
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public int getState() {
		return state;
	}

	public long getTime() {
		return player.getTime();
	}

	public void setTime(long time) {
		player.setTime(time);
	}

	public void setPosition(float position) {
		// position is a fraction of the length, from 0 to 1.
		player.setPosition(position);
	}

	public long getLength() {
		return player.getLength();
	}

	public void setRate(float rate) {
		player.setRate(rate);
	}

	public int getRepeatMode() {
		return repeatMode;
	}

	public long getAudioDelay() {
		return player.getAudioDelay();
	}

	public void setAudioDelay(long delay) {
		player.setAudioDelay(delay);
	}

	public long getSpuDelay() {
		return player.getSpuDelay();
	}

	public void setSpuDelay(long delay) {
		player.setSpuDelay(delay);
	}

	public void setAudioTrack(int index) {
		player.setAudioTrack(index);
	}

	public void setSpuTrack(int index) {
		player.setSpuTrack(index);
	}

	public void addSubtitleTrack(String path) {
		player.setSubtitleFile(path);
	}

	public MediaPlayer.Title[] getTitles() {
		return player.getTitles();
	}

	public int getTitleIdx() {
		return player.getTitle();
	}

	public IVLCVout getVLCVout() {
		return player.getVLCVout();
	}

	@Override
	public void onEvent(MediaPlayer.Event event) {
		switch (event.type) {
		case MediaPlayer.Event.Opening:
			state = STATE_OPENING;
			break;
		case MediaPlayer.Event.Playing:
			state = STATE_PLAYING;
			// current may be -1 or out of range, and then nothing is recorded.
			MediaWrapper media = current >= 0 && current < list.size() ? list.get(current) : null;
			// Only a positive length is stored, so a stream of unknown length (0 or -1) is never
			// recorded. A known one is written again on each Playing event.
			if (media != null && player.getLength() > 0) {
				media.setLength(player.getLength());
				MediaDatabase.getInstance().addMedia(media);
			}
			break;
		case MediaPlayer.Event.Paused:
			state = STATE_PAUSED;
			break;
		case MediaPlayer.Event.Stopped:
			state = STATE_STOPPED;
			break;
		case MediaPlayer.Event.EndReached:
			state = STATE_ENDED;
			break;
		case MediaPlayer.Event.EncounteredError:
			state = STATE_ERROR;
			break;
		default:
			break;
		}
		// Called after the state change, so getState inside a callback already gives the new
		// value.
		for (PlaybackEventListener cb : new ArrayList<PlaybackEventListener>(callbacks))
			cb.onPlayerEvent(event);
	}

	@Override
	public void onEvent(Media.Event event) {
		// Media events change no state here and are only forwarded.
		for (PlaybackEventListener cb : new ArrayList<PlaybackEventListener>(callbacks))
			cb.onMediaEvent(event);
	}
}
