/*
 * A player activity that reads its extras in onCreate, wires every control to a small listener
 * class and finds the requested lesson in the chapter list. Once the playback service connects,
 * the video surface is attached and a handler message is chosen from the network state. playVideo
 * then loads an address or a cached file, restoring the file's head first. Player events update
 * the play button, the time texts and timeHandler messages. onStop saves the position, reports
 * study time, detaches and stops the player, then scrambles the cached file again. The listener
 * classes share this state through its package-private fields.
 */
package com.example.examda.module.video.activity;

import android.media.MediaRouter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.video.model.VideoItem;
import com.example.examda.module.video.videolan.vlc.MediaWrapper;
import com.example.examda.module.video.videolan.vlc.PlaybackEventListener;
import com.example.examda.module.video.videolan.vlc.PlaybackService;
import com.example.examda.module.video.videolan.vlc.PlaybackServiceClient;
import com.example.examda.module.video.videolan.vlc.cast.remote.CastManager;
import com.example.examda.module.video.videolan.vlc.model.TrackType;
import com.example.examda.module.video.videolan.vlc.util.TimeFormatter;
import com.example.examda.util.FileHeaderCipher;
import com.ruking.library.core.util.ToastUtil;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen player. Extras: "url" the lesson to play (an address or a cached file), "type" 0
 * for a single video titled "name", 1 for a course whose chapters ("data", groups of VideoItems,
 * a child's id is its address) are listed beside the video. The study time of a course lesson is
 * reported to the server when playback pauses or ends and when the player is left.
 */
public class VD01_VideoActivity extends BaseActivity implements PlaybackEventListener, PlaybackServiceClient {
	/** The chapter playing, within currentGroup. */
	static int currentChild;
	/**
	 * Index in videoGroups of the group holding the lesson playing; it stays 0 when the url
	 * matches no chapter.
	 */
	int currentGroup;
	List<VideoItem> videoGroups = new ArrayList<VideoItem>();
	/**
	 * Never null: it is "" without a "url" extra, and playVideo returns at once on "".
	 */
	String videoUrl = "";
	/** "1" opened from the caller, "2" picked in the list. */
	String playType = "1";
	String replayFlag = "0";
	/**
	 * The ms to resume from. onStop saves it and playVideo seeks to it; the end of a lesson sets
	 * it back to 0 so a replay starts from the beginning.
	 */
	long lastPosition;
	/**
	 * The last ms reported by TimeChanged, or the full length once the end is reached. getPlayTime
	 * falls back to it when the player is gone or not yet started.
	 */
	long lastTime;
	PlaybackService player;
	private CastManager castManager;
	private int type;
	final Handler handler = new PlayerHandler(this);
	/**
	 * Both handlers are emptied in onStop, so no queued message runs after the player is stopped
	 * and cleared.
	 */
	final Handler timeHandler = new Handler(Looper.getMainLooper(), new PlaybackMessageHandler(this));
	View listPanel;
	View hintView;
	Animation panelShowAnimation;
	Animation panelHideAnimation;
	TextView titleView;
	TextView timeView;
	TextView speedView;
	private TextView lengthView;
	private TextView infoView;
	private SeekBar seekBar;
	private ImageView playButton;
	private View topBar;
	private View bottomBar;
	private SurfaceView surface;
	private FrameLayout surfaceFrame;
	private VideoListAdapter adapter;
	private MediaRouter mediaRouter;
	private RouteCallback routeCallback;
	/**
	 * -1 while the selected live-video route has no presentation display.
	 */
	int presentationDisplayId = -1;
	int speedIndex;
	int uiVisibility;
	boolean controlsToggled = true;
	boolean toggled;
	boolean overlayLocked;
	boolean seekEnabled = true;
	boolean ready;
	private boolean seeking;
	/** The cached file playing, its head readable until the player leaves it. */
	private String openFile;
	/**
	 * One Runnable instance, so updateTimeDisplay can cancel an earlier pending hide before
	 * posting a new one.
	 */
	private final Runnable hideInfo = () -> infoView.setVisibility(View.GONE);
	TrackType delayType = TrackType.OFF;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vd_01_video);
		Bundle extras = getIntent().getExtras();
		// Without extras the type is 0, so a bare intent plays a single video.
		type = extras == null ? 0 : extras.getInt("type");
		videoUrl = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
		// The "data" extra is taken only when it is a List; its elements are cast to VideoItem
		// groups unchecked.
		if (getIntent().getSerializableExtra("data") instanceof List)
			videoGroups = (List<VideoItem>) getIntent().getSerializableExtra("data");

		surfaceFrame = (FrameLayout) findViewById(R.id.vd_01_surface_frame);
		surface = (SurfaceView) findViewById(R.id.vd_01_surface);
		infoView = (TextView) findViewById(R.id.vd_01_info);
		hintView = findViewById(R.id.vd_01_hint);
		topBar = findViewById(R.id.vd_01_top);
		bottomBar = findViewById(R.id.vd_01_bottom);
		titleView = (TextView) findViewById(R.id.vd_01_title);
		timeView = (TextView) findViewById(R.id.vd_01_time);
		lengthView = (TextView) findViewById(R.id.vd_01_length);
		speedView = (TextView) findViewById(R.id.vd_01_speed);
		seekBar = (SeekBar) findViewById(R.id.vd_01_seekbar);
		playButton = (ImageView) findViewById(R.id.vd_01_play);
		listPanel = findViewById(R.id.vd_01_list_panel);
		panelShowAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		panelHideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

		surface.setOnClickListener(new ControlsToggleListener(this));
		hintView.setOnClickListener(new HideHintListener(this));
		infoView.setOnClickListener(new HideOverlayClickListener(this));
		playButton.setOnClickListener(new PlayPauseListener(this));
		surfaceFrame.setOnClickListener(new ToggleClickListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekListener(this));
		speedView.setOnClickListener(new SpeedClickListener(this));
		findViewById(R.id.vd_01_zoom).setOnClickListener(new ToggleListener(this));
		SeekClickListener delayListener = new SeekClickListener(this);
		findViewById(R.id.vd_01_controler_c1_txt).setOnClickListener(delayListener);
		findViewById(R.id.vd_01_controler_c2_txt).setOnClickListener(delayListener);
		// A single video reports no study time, so its back button just leaves.
		findViewById(R.id.vd_01_back).setOnClickListener(type == 1 ? new ExitConfirmListener(this) : new BackListener(this));
		findViewById(R.id.vd_01_list_button).setOnClickListener(new ShowControlsListener(this));
		findViewById(R.id.vd_01_list_close).setOnClickListener(new CloseListener(this));
		findViewById(R.id.vd_01_replay).setOnClickListener(new ReplayClickListener(this));
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));

		ExpandableListView list = (ExpandableListView) findViewById(R.id.vd_01_list);
		adapter = new VideoListAdapter(this, this);
		list.setAdapter(adapter);
		list.setOnScrollListener(new ScrollListener(this));
		list.setOnTouchListener(new TouchListener(this));
		adapter.setItems(videoGroups);

		// The lesson asked for is found in the chapter list; a single video keeps its given name.
		titleView.setText(getIntent().getStringExtra("name"));
		currentChild = 0;
		// Every chapter is scanned. If the url matches more than once, the last match sets the
		// group, child and title, and every matching group is expanded.
		for (int g = 0; g < videoGroups.size(); g++) {
			List<VideoItem> children = videoGroups.get(g).getChildren();
			for (int c = 0; c < children.size(); c++) {
				if (videoUrl.equals(children.get(c).getId())) {
					currentGroup = g;
					currentChild = c;
					titleView.setText(children.get(c).getTitle());
					list.expandGroup(g);
				}
			}
		}
		// The list button is hidden when there are no chapters, as for a single video.
		findViewById(R.id.vd_01_list_button).setVisibility(videoGroups.isEmpty() ? View.GONE : View.VISIBLE);
		mediaRouter = (MediaRouter) getSystemService(MEDIA_ROUTER_SERVICE);
		routeCallback = new RouteCallback(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new CastManager is made on each start and released in onStop, so each visible period
		// has its own.
		castManager = new CastManager(this, this);
		castManager.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mediaRouter != null) {
			Display display = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO).getPresentationDisplay();
			presentationDisplayId = display != null ? display.getDisplayId() : -1;
			// The route callback is registered only between onResume and onPause.
			mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, routeCallback);
		}
	}

	@Override
	protected void onPause() {
		if (mediaRouter != null)
			mediaRouter.removeCallback(routeCallback);
		super.onPause();
	}

	@Override
	protected void onStop() {
		castManager.release();
		if (player != null) {
			// The position is kept so that coming back resumes there.
			lastPosition = player.getTime();
			reportStudyTime();
			player.removeCallback(this);
			IVLCVout vout = player.getVLCVout();
			vout.detachViews();
			player.stop();
			player = null;
		}
		// Runs after the player is stopped, so the file's head is scrambled only once playback has
		// let go of it.
		closeFile();
		timeHandler.removeCallbacksAndMessages(null);
		handler.removeCallbacksAndMessages(null);
		super.onStop();
	}

	/** Scrambles the head of the cached file played again. */
	private void closeFile() {
		if (openFile == null)
			return;
		// Failures are ignored, but openFile is still cleared, so the scramble is never retried.
		try {
			new FileHeaderCipher().scrambleHeader(openFile);
		} catch (Exception e) {
		}
		openFile = null;
	}

	@Override
	public void onServiceConnected(PlaybackService service) {
		player = service;
		player.addCallback(this);
		IVLCVout vout = player.getVLCVout();
		vout.setVideoView(surface);
		vout.attachViews();
		timeHandler.sendEmptyMessage(7);
		// Off Wi-Fi an online lesson plays only when the settings allow mobile data; else the
		// user is warned and the player left.
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Example: an "http..." url on a connected mobile network with isWifiOr3g false sends 18.
		// A local path, Wi-Fi or no active network sends 16.
		if (videoUrl.startsWith("http") && network != null && network.isConnected()
				&& network.getType() != ConnectivityManager.TYPE_WIFI && !AppPreferences.getInstance(this).isWifiOr3g())
			handler.sendEmptyMessage(18);
		else
			handler.sendEmptyMessage(16);
	}

	@Override
	public void onServiceDisconnected() {
		player = null;
	}

	/** Plays the lesson at this address or cached file, from lastPosition. */
	void playVideo(String url) {
		if (player == null || url == null || url.equals(""))
			return;
		// Play/pause taps are ignored until ready is set again for the new media.
		ready = false;
		hintView.setVisibility(View.GONE);
		// The previous cached file is scrambled before another is opened, so at most one file has
		// its head restored at a time.
		closeFile();
		Uri uri;
		// Only "http:" and "https:" count as network addresses; anything else is treated as a file
		// path.
		if (url.startsWith("http:") || url.startsWith("https:")) {
			uri = Uri.parse(url);
		} else {
			uri = Uri.fromFile(new File(url));
			// If restoreHeader throws, openFile stays null so closeFile won't touch the file, and
			// the file is still loaded.
			try {
				new FileHeaderCipher().restoreHeader(url);
				openFile = url;
			} catch (Exception e) {
			}
		}
		player.load(new MediaWrapper(uri));
		// A position of 0 starts the media from its beginning.
		if (lastPosition > 0)
			player.setTime(lastPosition);
		showControls();
	}

	@Override
	public void onMediaEvent(Media.Event event) {
	}

	@Override
	public void onPlayerEvent(MediaPlayer.Event event) {
		switch (event.type) {
		case MediaPlayer.Event.Playing:
			timeHandler.sendEmptyMessage(6);
			// The pending message 2 is removed before a new one is sent, so at most one is queued.
			timeHandler.removeMessages(2);
			timeHandler.sendEmptyMessage(2);
			playButton.setImageResource(R.drawable.player_pause);
			break;
		case MediaPlayer.Event.Paused:
			playButton.setImageResource(R.drawable.player_start);
			timeHandler.sendEmptyMessage(1000);
			break;
		case MediaPlayer.Event.TimeChanged:
			lastTime = event.getTimeChanged();
			break;
		case MediaPlayer.Event.EndReached:
			// The whole length counts as watched, and the bars stay up (timeout -1) with the hint
			// shown.
			lastTime = player.getLength();
			lastPosition = 0;
			playButton.setImageResource(R.drawable.player_start);
			timeHandler.sendEmptyMessage(1000);
			getTime();
			hintView.setVisibility(View.VISIBLE);
			setOverlayTimeout(this, -1);
			break;
		case MediaPlayer.Event.EncounteredError:
			ToastUtil.show(this, getResources().getString(R.string.no_data_source));
			hintView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/** Refreshes the seek bar and the time texts; returns the time in ms. */
	int getTime() {
		if (player == null)
			return 0;
		// The ms times are cast to int for the seek bar, which has room for lengths of about 24
		// days.
		int time = (int) player.getTime();
		int length = (int) player.getLength();
		seekBar.setMax(length);
		seekBar.setProgress(time);
		timeView.setText(TimeFormatter.format(time));
		lengthView.setText(TimeFormatter.format(length));
		return time;
	}

	/** The time played in ms, the last one known once the player is gone. */
	long getPlayTime() {
		// A player time of 0 or less, as before playback starts, falls back to lastTime.
		return player != null && player.getTime() > 0 ? player.getTime() : lastTime;
	}

	/** Reports how far the lesson was watched, in the background. */
	void updateProgress() {
		// Only a course (type 1) reports progress. It runs on a new thread, so the caller does not
		// wait.
		if (type == 1)
			new Thread(new ProgressReportTask(this)).start();
	}

	private void reportStudyTime() {
		if (type == 1)
			new Thread(new ReportPlayProgressRunnable(this)).start();
	}

	void togglePlayPause() {
		// Taps are ignored while no player is connected or the media is not ready.
		if (player == null || !ready)
			return;
		if (player.isPlaying())
			player.pause();
		else
			player.play();
		showControls();
	}

	void resumePlayback() {
		if (player != null)
			player.play();
	}

	/** Back from a course lesson: the study time is reported and the player left. */
	void confirmExit() {
		if (player != null)
			lastTime = getPlayTime();
		finish();
	}

	void showControls() {
		controlsToggled = true;
		updateOverlay();
	}

	void hideControls() {
		controlsToggled = false;
		updateOverlay();
	}

	/** Shows or hides the bars as controlsToggled says; shown bars hide after 4 s. */
	void updateOverlay() {
		// overlayLocked keeps the bars hidden even when controlsToggled is true.
		int visibility = controlsToggled && !overlayLocked ? View.VISIBLE : View.GONE;
		topBar.setVisibility(visibility);
		bottomBar.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			getTime();
			setOverlayTimeout(this, 4000);
		} else {
			// Hiding the bars cancels any pending delayed hide.
			timeHandler.removeMessages(1);
		}
	}

	static void setControlsVisible(VD01_VideoActivity activity, boolean visible) {
		if (visible)
			activity.showControls();
		else
			activity.hideControls();
	}

	/** Hides the bars after this many ms; -1 keeps them up. */
	static void setOverlayTimeout(VD01_VideoActivity activity, int timeout) {
		// Any earlier delayed hide is dropped first, so only the last timeout counts. Example: two
		// showControls calls 1 s apart hide the bars 4 s after the second.
		activity.timeHandler.removeMessages(1);
		if (timeout != -1)
			activity.timeHandler.sendEmptyMessageDelayed(1, timeout);
	}

	/** The seek bar was let go: the bars hide again after 4 s. */
	static void setSeeking(VD01_VideoActivity activity, boolean done) {
		// seeking is true while the finger holds the seek bar.
		activity.seeking = !done;
		if (done)
			setOverlayTimeout(activity, 4000);
	}

	static void seekTo(VD01_VideoActivity activity, int time) {
		if (activity.player != null)
			activity.player.setTime(time);
	}

	/** Moves playback on by this many seconds. */
	static void jumpBy(VD01_VideoActivity activity, int seconds) {
		if (activity.player != null && activity.player.getLength() > 0)
			seekTo(activity, (int) Math.min(activity.player.getTime() + seconds * 1000L, activity.player.getLength()));
		activity.infoView.setVisibility(View.GONE);
	}

	/** Shows this text over the video for a second. */
	static void updateTimeDisplay(VD01_VideoActivity activity, String text) {
		activity.infoView.setText(text);
		activity.infoView.setVisibility(View.VISIBLE);
		activity.infoView.removeCallbacks(activity.hideInfo);
		activity.infoView.postDelayed(activity.hideInfo, 1000);
	}

	/** The hint to start playing, when the player holds a media it has not started. */
	void setOverlayVisible(boolean visible) {
		hintView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void delayAudio(long delta) {
		player.setAudioDelay(player.getAudioDelay() + delta);
		// The delay is divided by 1000 for the ms text; for example, 50 000 shows "50 ms".
		updateTimeDisplay(this, player.getAudioDelay() / 1000L + " ms");
	}

	void delaySubtitles(long delta) {
		player.setSpuDelay(player.getSpuDelay() + delta);
		// Same scale as the audio delay: the value is divided by 1000 for the ms text.
		updateTimeDisplay(this, player.getSpuDelay() / 1000L + " ms");
	}

	/** The video fills the screen. */
	void toggleOn() {
		ViewGroup.LayoutParams lp = surface.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		surface.setLayoutParams(lp);
		((ImageView) findViewById(R.id.vd_01_zoom)).setImageResource(R.drawable.player_normal_screen);
	}

	/** The video at 16:9 within the screen. */
	void toggleOff() {
		ViewGroup.LayoutParams lp = surface.getLayoutParams();
		int w = surfaceFrame.getWidth(), h = surfaceFrame.getHeight();
		// Example: a 1920×1080 frame gives 1920×1080. A 1080×1920 frame gives width min(1080,
		// 3413) = 1080 and height min(1920, 607) = 607.
		lp.width = Math.min(w, h * 16 / 9);
		lp.height = Math.min(h, w * 9 / 16);
		surface.setLayoutParams(lp);
		((ImageView) findViewById(R.id.vd_01_zoom)).setImageResource(R.drawable.player_full_screen);
	}

	/** The chapter list is drawn again. */
	void refresh() {
		adapter.notifyDataSetChanged();
	}

	/** The video moved to another display: playback pauses until the user goes on. */
	void handlePresentationChange() {
		Display display = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO).getPresentationDisplay();
		presentationDisplayId = display != null ? display.getDisplayId() : -1;
		// Playback is paused before UpdateRunnable is posted, so the user chooses when it goes on.
		if (player != null && player.isPlaying())
			player.pause();
		handler.post(new UpdateRunnable(this));
	}
}
