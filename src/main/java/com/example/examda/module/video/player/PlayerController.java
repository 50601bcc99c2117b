/*
 * Embeds a libVLC video player in a course-details screen: the constructor inflates the player
 * layout into the given container, and from then on the service connection, the activity's
 * lifecycle calls and touch events drive it. When the service connects, a START_PLAYBACK message
 * is posted to mainHandler. When onResume finds a service, attachVideoOutput binds the surfaces
 * and loads the media; detachVideoOutput on stop saves the position and stops playback. Player
 * events from the service move the view between loading, controls, retry and error states, and
 * overlayState and seekPosition carry state across a stop and resume. Touch moves become volume,
 * brightness or seek gestures, and orientation changes switch between a compact portrait layout
 * and a fullscreen landscape layout with its own aspect mode.
 */
package com.example.examda.module.video.player;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.GestureDetectorCompat;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.module.review.newActivity.VideoDefinition;
import com.example.examda.module.video.videolan.vlc.MediaColumn;
import com.example.examda.module.video.videolan.vlc.MediaDatabase;
import com.example.examda.module.video.videolan.vlc.MediaWrapper;
import com.example.examda.module.video.videolan.vlc.PlaybackEventListener;
import com.example.examda.module.video.videolan.vlc.PlaybackService;
import com.example.examda.module.video.videolan.vlc.PlaybackServiceClient;
import com.example.examda.module.video.videolan.vlc.cast.remote.CastManager;
import com.example.examda.module.video.videolan.vlc.delay.PlaybackServiceActivity;
import com.example.examda.module.video.videolan.vlc.model.TrackType;
import com.example.examda.module.video.videolan.vlc.util.PreferencesUtil;
import com.example.examda.module.video.videolan.vlc.util.TimeFormatter;
import com.example.examda.module.video.videolan.vlc.util.VLCInstance;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.AndroidUtil;
import org.videolan.libvlc.util.HWDecoderUtil;

public class PlayerController implements GestureDetector.OnDoubleTapListener, PlaybackServiceActivity, PlaybackEventListener,
		PlaybackServiceClient, IVLCVout.Callback, LibVLC.HardwareAccelerationError {
	/**
	 * Milliseconds the controls stay on screen while media is playing; showControlsWithTimeout
	 * copies it into hideDelay.
	 */
	private static final int HIDE_DELAY_DEFAULT = 4000;
	/**
	 * Message codes sent to mainHandler; its callback decides what each one does. HIDE_FADEOUT is
	 * always posted with a delay, after any pending copy is removed.
	 */
	private static final int HIDE_CONTROLS = 1;
	private static final int PROGRESS_UPDATE = 2;
	private static final int HIDE_FADEOUT = 3;
	private static final int START_PLAYBACK = 4;
	private static final int SERVICE_DISCONNECTED = 5;
	private static final int CHECK_VIDEO_TRACKS = 7;
	private static final int HW_ERROR = 1000;
	/**
	 * Aspect modes read by updateVideoLayout. SURFACE_FILL has no case there, so it keeps the full
	 * display size.
	 */
	private static final int SURFACE_BEST_FIT = 0;
	private static final int SURFACE_FIT_HORIZONTAL = 1;
	private static final int SURFACE_FIT_VERTICAL = 2;
	private static final int SURFACE_FILL = 3;
	private static final int SURFACE_16_9 = 4;
	private static final int SURFACE_4_3 = 5;
	private static final int SURFACE_ORIGINAL = 6;

	private View loadingView;
	private ImageButton playPauseButton;
	private ImageView forwardButton;
	private ImageView rewindButton;
	private ImageView screenSizeButton;
	private boolean brightnessGestureEnabled;
	/**
	 * Set in landscape when course info entries 13 and 11 are both non-empty. It picks the error
	 * dialog variant and the popup text colours.
	 */
	boolean hasAlternateSource;
	/**
	 * While true, detachVideoOutput only replays savedIndex, and pausePlayback does not stop the
	 * service. onVoutCountChanged and onBackgroundChanged set it; onResume and initViews clear it.
	 */
	private boolean startupPending;
	private boolean isPausedInBackground;
	/**
	 * Set once the end is reached with a repeat mode, so that losing the video output there does
	 * not mark startupPending.
	 */
	private boolean nearEnd;
	/**
	 * Cleared by each startMedia and set by the first PositionChanged event. Seek gestures and the
	 * saved database position both require it.
	 */
	boolean mediaStarted;
	/**
	 * Video buffer size from onNewLayout; 100x100 when the reported size has zero area.
	 */
	private int videoHeight;
	private int videoWidth;
	private int visibleHeight;
	private int visibleWidth;
	/**
	 * Sample aspect ratio from onNewLayout; equal values are treated as square pixels.
	 */
	private int sarNum;
	private int sarDen;
	private AudioManager audioManager;
	private int maxVolume;
	PopupWindow qualityChooser;
	TextView qualityText;
	/**
	 * Float volume accumulator for a vertical drag, seeded from the stream volume on ACTION_DOWN,
	 * so that small moves add up across events.
	 */
	private float startVolume;
	/**
	 * Shorter screen side in pixels, computed on the first gesture. Drag distances are divided by
	 * it for volume, brightness and the small-move threshold.
	 */
	private int gestureRange;
	private float startRawY;
	int playbackRateIndex;
	private View.OnLayoutChangeListener layoutChangeListener;
	String uriString;
	private RelativeLayout overlayBottom;
	RelativeLayout progressContainer;
	private View brightnessOverlay;
	private TextView overlayText;
	private ImageView overlayIcon;
	View topBar;
	private View rootView;
	ImageButton retryButton;
	private ImageButton lockButton;
	private CastManager castManagerPlay;
	PlaybackService playbackService;
	private FrameLayout videoFrame;
	private MediaRouter mediaRouter;
	private MediaRouter.SimpleCallback routeCallback;
	private Uri mediaUri;
	private GestureDetectorCompat gestureDetector;
	private SharedPreferences preferences;
	private boolean controlsVisible;
	private SeekBar seekBar;
	private TextView titleText;
	TextView rateText;
	private RelativeLayout rateContainerLayout;
	private TextView clockText;
	TextView currentTimeText;
	private TextView totalTimeText;
	private TextView seekOverlayText;
	private View overlayContainer;
	private View overlayBar;
	private boolean loadingShown;
	private SurfaceView videoSurface = null;
	private SurfaceView subtitleSurface = null;
	private boolean resumeDialogEnabled = true;
	private int aspectMode = 0;
	/**
	 * Which delay the seek overlay is showing. While it is not OFF, the next touch only resets the
	 * overlay and is consumed.
	 */
	TrackType seekMode = TrackType.OFF;
	boolean showRemaining = false;
	boolean controlsLocked = false;
	/** Set by the screen size button while it has turned the screen to landscape. */
	boolean landscape = false;
	/**
	 * Values of -1 or more are passed by restoreTrackDelays to setAudioTrack and setSpuTrack,
	 * which then resets them to -2, meaning nothing pending.
	 */
	private int savedAudioDelay = -2;
	private int savedSubtitleDelay = -2;
	/**
	 * Milliseconds until the controls hide. -1 keeps them visible, and 0 lets
	 * showControlsWithTimeout choose from the play state.
	 */
	private int hideDelay = 0;
	private Dialog dialog = null;
	/**
	 * Index passed to playIndex when the output is detached while startupPending is set.
	 */
	private int savedIndex = -1;
	// 0 = none, 1 = volume, 2 = brightness, 3 = seek
	private int gestureMode = 0;
	/**
	 * Previous touch point in raw screen pixels; -1 means none. Both are set on ACTION_DOWN,
	 * updated only by vertical moves and cleared on ACTION_UP.
	 */
	private float lastRawY = -1.0F;
	private float lastRawX = -1.0F;
	/**
	 * True until the first brightness gesture, which switches automatic brightness off once per
	 * controller.
	 */
	private boolean shouldRestoreBrightness = true;
	/**
	 * Records that this controller switched the system brightness mode to manual, so that
	 * onDestroy switches it back to automatic.
	 */
	private boolean autoBrightnessChanged = false;
	/**
	 * Subtitle paths added to the service again on every attach.
	 */
	private final ArrayList<String> pendingUris = new ArrayList<String>();
	/**
	 * Guards attachVideoOutput and detachVideoOutput so each runs its work only once per attach
	 * cycle.
	 */
	private boolean vlcAttached = false;
	/**
	 * Index of the first title flagged as a menu, or -1 when there is none; checkMenuTitle
	 * refreshes it.
	 */
	private int menuTitleIndex = -1;
	private boolean inMenu = false;
	/**
	 * Position in ms to return to. startMedia seeks to it when it is above zero, and hideLoading
	 * always passes it to setTime.
	 */
	long seekPosition = -1L;
	/**
	 * Media length captured at the last detach; startMedia passes it to seekAndResume as the
	 * duration.
	 */
	private long lastDuration = -1L;
	/**
	 * 1 in landscape (fullscreen) and 0 in portrait, set by onConfigurationChanged. Gestures, the
	 * lock button and the bottom bar depend on it.
	 */
	private int fullscreenMode = 0;
	/**
	 * -1 until the first TimeChanged. 101 means the end or an error showed the retry button, 102
	 * means the player stopped while retry was visible, and 10000 means the pause on the first
	 * TimeChanged has already happened.
	 */
	int overlayState = -1;
	Handler uiHandler = new PlayerHandler(this);
	private View.OnClickListener rootClickListener = new RootClickListener(this);
	/**
	 * Bound to the main looper, so messages sent from player or hardware-error callbacks run on
	 * the UI thread.
	 */
	final Handler mainHandler = new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
	private final SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);
	private final View.OnClickListener playPauseListener = new PlayPauseClickListener(this);
	private final View.OnClickListener seekClickListener = new TimeClickListener(this);
	private View.OnClickListener screenSizeListener = new OrientationToggleListener(this);
	private final View.OnClickListener lockListener = new ToggleFlagListener(this);
	private GestureDetector.OnGestureListener gestureListener = new PlayerGestureListener(this);
	NR10_CourseDetailsActivity activity;
	private RelativeLayout container;

	/**
	 * Clears the container so the root view that initViews adds is its only child. activity must
	 * be set before initViews, which inflates and reads preferences from it.
	 */
	public PlayerController(NR10_CourseDetailsActivity act, RelativeLayout container) {
		if (container != null)
			container.removeAllViews();
		activity = act;
		this.container = container;
		initViews();
	}

	/**
	 * Shared LibVLC instance from VLCInstance, used only to register the hardware-acceleration
	 * error listener.
	 */
	private static LibVLC getLibVlc() {
		return VLCInstance.get();
	}

	/**
	 * Only URLs beginning with "http:" are parsed and started; for any other scheme mediaUri keeps
	 * its old value and nothing loads.
	 */
	private void loadUrl(String url) {
		if (url.startsWith("http:")) {
			mediaUri = Uri.parse(url);
			startMedia();
		}
	}

	/**
	 * MediaRouter callbacks need API 17 or later; on older systems, or with no router, this does
	 * nothing.
	 */
	private void setRouteCallbackEnabled(boolean enabled) {
		if (AndroidUtil.isJellyBeanMR1OrLater() && mediaRouter != null) {
			if (enabled)
				mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, routeCallback);
			else
				mediaRouter.removeCallback(routeCallback);
		}
	}

	/**
	 * Hides the retry button even when it returns early. The views are attached and vlcAttached is
	 * set before updateVideoLayout sends the window size, and startMedia loads only after the vout
	 * has its surfaces.
	 */
	final void attachVideoOutput() {
		retryButton.setVisibility(View.GONE);
		if (vlcAttached || playbackService == null) {
			return;
		}
		getLibVlc().setOnHardwareAccelerationError(this);
		final IVLCVout vlcVout = playbackService.getVLCVout();
		vlcVout.setVideoView(videoSurface);
		// initViews hides the subtitle surface when the device has no subtitle surface support,
		// and then only the video view is attached.
		if (subtitleSurface.getVisibility() != View.GONE)
			vlcVout.setSubtitlesView(subtitleSurface);
		vlcVout.addCallback(this);
		vlcVout.attachViews();
		vlcAttached = true;
		// The listener is created once and reused, so repeated attaches do not stack different
		// instances; detachVideoOutput removes it again.
		if (AndroidUtil.isHoneycombOrLater()) {
			if (layoutChangeListener == null)
				layoutChangeListener = new LayoutChangeListener(this);
			videoFrame.addOnLayoutChangeListener(layoutChangeListener);
		}
		updateVideoLayout();
		if (mediaRouter != null)
			setRouteCallbackEnabled(true);
		startMedia();
		videoSurface.setKeepScreenOn(true);
		// Subtitle tracks are re-added after every attach, since the load in startMedia starts the
		// media fresh.
		if (pendingUris.size() > 0) {
			for (String pending : pendingUris)
				playbackService.addSubtitleTrack(pending);
		}
	}

	/**
	 * Has two paths. With a startup pending it only replays savedIndex; otherwise it saves the
	 * position, stops playback, resets the rate and removes the listeners.
	 */
	private void detachVideoOutput() {
		if (!vlcAttached) return;
		getLibVlc().setOnHardwareAccelerationError(null);
		vlcAttached = false;
		playbackService.removeCallback(this);
		final IVLCVout vlcVout = playbackService.getVLCVout();
		vlcVout.removeCallback(this);
		vlcVout.detachViews();
		if (startupPending && playbackService != null)
			playbackService.playIndex(savedIndex);
		else {
			mainHandler.removeCallbacksAndMessages(null);
			videoSurface.setKeepScreenOn(false);
			if (mediaRouter != null)
				setRouteCallbackEnabled(false);

			// Worked example: length 600000 and time 597000 leave 3000 ms, under 5000, so
			// savedTime is 0; time 120000 gives savedTime 115000. The database is updated only
			// when the media started and already has a row.
			long time = getCurrentPosition();
			long savedTime;
			/* Save position if more than 5 s are left, rewound by 5 s */
			if (playbackService.getLength() - time < 5000) {
				savedTime = 0;
			} else {
				savedTime = time - 5000;
			}
			// Captured before stop() so that the next startMedia can seek back to the exact point;
			// this value is not rewound.
			seekPosition = getCurrentPosition();
			lastDuration = playbackService.getLength();
			playbackService.stop();
			final SharedPreferences.Editor editor = preferences.edit();
			if (savedTime >= 0 && mediaStarted && MediaDatabase.getInstance().mediaItemExists(mediaUri))
				MediaDatabase.getInstance().updateMedia(mediaUri, MediaColumn.MEDIA_TIME, savedTime);

			if (pendingUris.size() > 0) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				try {
					new ObjectOutputStream(bos).writeObject(pendingUris);
				} catch (IOException e) {
				}
			}

			// Playback speed returns to 1.0x on every detach, and the rate label and index follow.
			if (mediaUri != null) {
				playbackService.setRate(1.0f);
				rateText.setText("1.0x");
				playbackRateIndex = 0;
			}
			PreferencesUtil.commit(editor);

			if (AndroidUtil.isHoneycombOrLater() && layoutChangeListener != null)
				videoFrame.removeOnLayoutChangeListener(layoutChangeListener);
		}
	}

	/**
	 * Finishes the host activity unless it is already finishing; the code argument is not read.
	 */
	private void exitActivity(int code) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/**
	 * A Stopped event from the player closes the host activity.
	 */
	private void onStopped() {
		exitActivity(-1);
	}

	/**
	 * The service delays are divided by 1000 and labelled ms, so a delay of 250000 shows "250 ms".
	 * Modes other than AUDIO or SUBS show "0 ms".
	 */
	private void showSeekTime() {
		overlayContainer.setVisibility(View.GONE);
		seekOverlayText.setVisibility(View.VISIBLE);
		String delayString = seekMode == TrackType.AUDIO
				? (new StringBuilder("").append(playbackService.getAudioDelay() / 1000L)).toString()
				: (seekMode == TrackType.SUBS
						? (new StringBuilder("").append(playbackService.getSpuDelay() / 1000L)).toString()
						: (new StringBuilder("").append("0")).toString());
		String time = (new StringBuilder(delayString).append(" ms")).toString();
		seekOverlayText.setText(time);
	}

	/**
	 * Called from onTouchEvent when seekMode is not OFF. It also clears gestureMode and returns
	 * focus to the play button.
	 */
	public void resetSeekOverlay() {
		gestureMode = 0;
		seekMode = TrackType.OFF;
		rewindButton.setOnClickListener(null);
		forwardButton.setOnClickListener(null);
		rewindButton.setVisibility(View.INVISIBLE);
		forwardButton.setVisibility(View.INVISIBLE);
		seekOverlayText.setVisibility(View.INVISIBLE);
		seekOverlayText.setText("");
		playPauseButton.requestFocus();
	}

	/**
	 * Adds delta to the current audio delay. Only the first call, while seekMode is OFF, switches
	 * to AUDIO mode and draws the overlay; later calls change the delay without rewriting the
	 * text.
	 */
	public void adjustAudioDelay(long delta) {
		long delay = playbackService.getAudioDelay() + delta;
		playbackService.setAudioDelay(delay);
		if (seekMode == TrackType.OFF) {
			seekMode = TrackType.AUDIO;
			showSeekTime();
		}
	}

	/**
	 * Same as the audio variant, applied to the subtitle delay and switching the overlay to SUBS
	 * mode.
	 */
	public void adjustSubtitleDelay(long delta) {
		long delay = playbackService.getSpuDelay() + delta;
		playbackService.setSpuDelay(delay);
		if (seekMode == TrackType.OFF) {
			seekMode = TrackType.SUBS;
			showSeekTime();
		}
	}

	/**
	 * Shows the message first, which hides the bar container, then sets the bar's layout weight to
	 * the percentage and shows it again. For example, 40% volume gives weight 40.
	 */
	private void showOverlayText(String text, int delay, int progress) {
		showOverlayMessage(text, delay);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) overlayBar.getLayoutParams();
		params.weight = progress;
		overlayBar.setLayoutParams(params);
		overlayContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * The icon is chosen from literal prefixes: "-" or "+" come from seek messages, and "Volu" or
	 * "Brightness" are stripped from the text. Any other text keeps the current icon. Removing the
	 * pending HIDE_FADEOUT gives each new message the full delay.
	 */
	void showOverlayMessage(String text, int delay) {
		overlayContainer.setVisibility(View.GONE);
		if (text.startsWith("-")) {
			overlayIcon.setImageResource(R.drawable.player_brightness_low);
		} else if (text.startsWith("+")) {
			overlayIcon.setImageResource(R.drawable.player_brightness_plus);
		} else if (text.startsWith("Volu")) {
			overlayIcon.setImageResource(R.drawable.player_voice_plus);
			text = text.replace("Volume", "");
		} else if (text.startsWith("Brightness")) {
			text = text.replace("Brightness", "");
			overlayIcon.setImageResource(2130838585);
		}
		brightnessOverlay.setVisibility(View.VISIBLE);
		overlayText.setText(text);
		mainHandler.removeMessages(HIDE_FADEOUT);
		mainHandler.sendEmptyMessageDelayed(HIDE_FADEOUT, delay);
	}

	/**
	 * Hides the bar and restarts the fade-out timer; the message id is not shown.
	 */
	private void scheduleOverlayHide(int msgId, int delay) {
		overlayContainer.setVisibility(View.GONE);
		mainHandler.removeMessages(HIDE_FADEOUT);
		mainHandler.sendEmptyMessageDelayed(HIDE_FADEOUT, delay);
	}

	/**
	 * Hides the bar and posts an immediate fade-out in place of any pending one.
	 */
	private void hideOverlay(String text) {
		overlayContainer.setVisibility(View.GONE);
		mainHandler.removeMessages(HIDE_FADEOUT);
		postHideNow();
	}

	private void postHideMessage(int delay) {
		mainHandler.sendEmptyMessageDelayed(HIDE_FADEOUT, delay);
	}

	private void postHideNow() {
		postHideMessage(0);
	}

	/**
	 * The brightness overlay always ends invisible and only animates when it was visible; the bar
	 * container is changed only if it was visible.
	 */
	final void fadeOutOverlays() {
		if (brightnessOverlay.getVisibility() == View.VISIBLE) {
			brightnessOverlay.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
		}
		brightnessOverlay.setVisibility(View.INVISIBLE);

		if (overlayContainer.getVisibility() == View.VISIBLE) {
			overlayContainer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
			overlayContainer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	/**
	 * Returning true makes onTouchEvent report the event as consumed and skip its own gesture
	 * handling. A locked screen ignores double taps.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		boolean convertedTap = false;
		if (playbackService != null && !controlsLocked) {
			togglePlayPause();
			convertedTap = true;
		}
		return convertedTap;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public void onPrepared() {}

	@Override
	public void onReleased() {}

	/**
	 * Finishing parsing can reveal menu titles, so the menu state is checked again.
	 */
	@Override
	public void onMediaEvent(Media.Event event) {
		switch (event.type) {
		case Media.Event.ParsedChanged:
			checkMenuTitle();
			break;
		default:
			break;
		}
	}

	/**
	 * Dispatches player events from the service; callbacks are registered in startMedia and
	 * removed on detach, stop and error.
	 */
	@Override
	public void onPlayerEvent(MediaPlayer.Event event) {
		switch (event.type) {
		case MediaPlayer.Event.Playing:
			onOpening();
			break;
		case MediaPlayer.Event.Paused:
			updatePlayPauseIcon();
			break;
		case MediaPlayer.Event.Stopped:
			onStopped();
			break;
		case MediaPlayer.Event.EndReached:
			onEndReached();
			break;
		case MediaPlayer.Event.EncounteredError:
			onEncounteredError();
			break;
		case MediaPlayer.Event.TimeChanged:
			// The first TimeChanged after creation (-1), or after a stop with retry visible (102),
			// pauses at once and shows the seek bar, controls with no timeout and the retry
			// button. State 10000 then makes later TimeChanged events do nothing.
			if (overlayState == -1) {
				overlayState = 10000;
				pause();
				seekBar.setVisibility(View.VISIBLE);
				showControlsWithTimeout(-1);
				topBar.setVisibility(View.GONE);
				retryButton.setVisibility(View.VISIBLE);
				break;
			}
			if (overlayState == 102) {
				overlayState = 10000;
				pause();
				seekBar.setVisibility(View.VISIBLE);
				showControlsWithTimeout(-1);
				topBar.setVisibility(View.GONE);
				retryButton.setVisibility(View.VISIBLE);
			}
			break;
		// The first position update marks the media as really started, which enables seek gestures
		// and saving the position.
		case MediaPlayer.Event.PositionChanged:
			if (!mediaStarted) {
				mediaStarted = true;
			}
			break;
		// Vout count changes are ignored while the media has a menu title.
		case MediaPlayer.Event.Vout:
			checkMenuTitle();
			if (menuTitleIndex == -1)
				onVoutCountChanged(event.getVoutCount());
			break;
		// Video track changes restart a one-second CHECK_VIDEO_TRACKS timer, so a burst of ES
		// events produces a single message.
		case MediaPlayer.Event.ESAdded:
		case MediaPlayer.Event.ESDeleted:
			if (menuTitleIndex == -1 && event.getEsChangedType() == Media.Track.Type.Video) {
				mainHandler.removeMessages(CHECK_VIDEO_TRACKS);
				mainHandler.sendEmptyMessageDelayed(CHECK_VIDEO_TRACKS, 1000L);
			}
			onEsChanged(event.getEsChangedType());
			break;
		default:
			break;
		}
	}

	final boolean canShowProgress() {
		return true;
	}

	/**
	 * Runs on the Playing event. hideLoading also moves playback to seekPosition, and saved track
	 * choices are applied before the menu check.
	 */
	private void onOpening() {
		hideLoading();
		showControlsNow();
		restoreTrackDelays();
		checkMenuTitle();
	}

	/**
	 * With repeat mode 0 it shows loading and posts a refresh task. Otherwise it treats the end as
	 * real only within 5 s of the seek bar max, when max is above 5000: max 600000 and progress
	 * 596000 finish; progress 300000 goes to onEncounteredError.
	 */
	private void onEndReached() {
		if (playbackService != null) {
			if (playbackService.getRepeatMode() == 0) {
				showLoading();
				mainHandler.post(new RefreshControlsTask(this));
			} else {
				nearEnd = true;
				if (seekBar.getProgress() + 5000 >= seekBar.getMax() && seekBar.getMax() > 5000) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
					seekPosition = -1L;
					overlayState = 101;
					// The report runs before the retry button is shown, so a second EndReached
					// while retry is visible sends no further report.
					if (!retryButton.isShown() && activity.getCourseInfo(activity.getUrl())[10] != null
							&& !activity.getCourseInfo(activity.getUrl())[10].equals("")) {
						new Thread(new ReportTask(this)).start();
					}
					retryButton.setVisibility(View.VISIBLE);
				} else {
					onEncounteredError();
				}
			}
		}
	}

	/**
	 * Stops playback and drops callbacks first. In landscape it replaces any open dialog with one
	 * that offers the fluency source when an alternate source exists and fluency is not already
	 * chosen; in portrait it shows retry and a toast.
	 */
	private void onEncounteredError() {
		if (activity.isFinishing())
			return;
		playbackService.removeCallback(this);
		playbackService.stop();
		hideLoading();
		if (fullscreenMode == 1) {
			if (dialog != null) {
				try {
					dialog.dismiss();
				} catch (Exception e) {}
			}
			if (hasAlternateSource && activity.getDefinition() != VideoDefinition.FLUENCY) {
				dialog = ConfirmDialog2.show(activity, 2131165226, activity.getResources().getString(R.string.play_failed),
						R.string.course_error, R.string.cancel, new BackwardClickListener(this),
						new FluencyClickListener(this));
			} else {
				dialog = ConfirmDialog2.show(activity, 2131165226, activity.getResources().getString(R.string.no_data_source),
						R.string.course_error, R.string.back, new RewindClickListener(this),
						new LandscapeClickListener(this));
			}
		} else {
			overlayState = 101;
			topBar.setVisibility(View.GONE);
			retryButton.setVisibility(View.VISIBLE);
			ToastUtil.show(activity, activity.getResources().getString(R.string.no_data_source));
		}
	}

	/**
	 * Forwards the libVLC error as an HW_ERROR message so the handling runs on the main looper.
	 */
	@Override
	public void eventHardwareAccelerationError() {
		mainHandler.sendEmptyMessage(HW_ERROR);
	}

	/**
	 * Marks the pause as coming from the background. startMedia later adds flag 2 to the media
	 * because of it; playback stops here unless a startup is pending.
	 */
	final void pausePlayback() {
		isPausedInBackground = true;
		if (!startupPending) {
			playbackService.removeCallback(this);
			playbackService.stop();
		}
	}

	/**
	 * Losing every video output while views are attached, and not at the end, marks a startup as
	 * pending.
	 */
	private void onVoutCountChanged(int vouts) {
		if (playbackService.getVLCVout().areViewsAttached() && vouts == 0 && !nearEnd) {
			startupPending = true;
		}
	}

	/**
	 * Unless already paused in the background, it marks a startup pending and closes the activity
	 * through onStopped. The argument is not read.
	 */
	public void onBackgroundChanged(boolean inBackground) {
		if (!isPausedInBackground && playbackService != null) {
			startupPending = true;
			onStopped();
		}
	}

	/**
	 * Sizes the surface and its frame from the decor view size, the visible video size and
	 * aspectMode. Example in best fit on 1920x1080 with a 640x480 square-pixel video: dar 1.778 is
	 * not below ar 1.333, so dw becomes 1080*1.333 = 1440; the surface is 1440x1080 and the frame
	 * 1440x1080.
	 */
	final void updateVideoLayout() {
		int sw = activity.getWindow().getDecorView().getWidth();
		int sh = activity.getWindow().getDecorView().getHeight();

		if (playbackService != null) {
			playbackService.getVLCVout().setWindowSize(sw, sh);
		}
		double dw = sw, dh = sh;

		boolean isPortrait = activity.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT;

		// the decor view may still report the previous orientation
		if (sw > sh && isPortrait || sw < sh && !isPortrait) {
			dw = sh;
			dh = sw;
		}

		// Zero-area sizes become 100x100, so the scaling below never divides by a zero video size.
		if (videoWidth * videoHeight == 0) {
			videoWidth = 100;
			videoHeight = 100;
		}

		if (dw * dh != 0.0 && videoWidth * videoHeight != 0) {
			// compute the aspect ratio
			double vw;
			double ar;
			if (sarDen == sarNum) {
				/* No indication about the density, assuming 1:1 */
				vw = visibleWidth;
				ar = (double) visibleWidth / visibleHeight;
			} else {
				/* Use the specified aspect ratio */
				vw = (double) visibleWidth * sarNum / sarDen;
				ar = vw / visibleHeight;
			}

			// compute the display aspect ratio
			double dar = dw / dh;
			// Each mode shrinks one of dw and dh so the frame keeps ratio ar or a fixed ratio
			// inside the display; FILL falls to default and keeps the whole display.
			switch (aspectMode) {
			case SURFACE_BEST_FIT:
				if (dar < ar) {
					dh = dw / ar;
					break;
				}
				dw = dh * ar;
				break;
			case SURFACE_FIT_HORIZONTAL:
				dh = dw / ar;
				break;
			case SURFACE_FIT_VERTICAL:
				dw = dh * ar;
				break;
			case SURFACE_16_9:
				if (dar < 16.0 / 9.0) {
					dh = dw / (16.0 / 9.0);
					break;
				}
				dw = dh * (16.0 / 9.0);
				break;
			case SURFACE_4_3:
				if (dar < 4.0 / 3.0) {
					dh = dw / (4.0 / 3.0);
					break;
				}
				dw = dh * (4.0 / 3.0);
				break;
			// Uses the source pixel size, SAR-adjusted in width, whatever the display size.
			case SURFACE_ORIGINAL:
				dh = visibleHeight;
				dw = vw;
				break;
			default:
				break;
			}

			SurfaceView surface = videoSurface;
			SurfaceView subtitles = subtitleSurface;
			FrameLayout frame = videoFrame;

			// set display size
			ViewGroup.LayoutParams lp = surface.getLayoutParams();
			// The surface is scaled by display/visible, so padding beyond the visible area ends up
			// outside the frame. Example: videoWidth 1920, visibleWidth 1900 and dw 1900 give a
			// 1920 surface in a 1900 frame.
			lp.width = (int) Math.ceil(videoWidth * dw / visibleWidth);
			lp.height = (int) Math.ceil(videoHeight * dh / visibleHeight);
			surface.setLayoutParams(lp);
			if (subtitles != null)
				subtitles.setLayoutParams(lp);

			// set frame size (crop if necessary)
			ViewGroup.LayoutParams frameLp = frame.getLayoutParams();
			frameLp.width = (int) Math.floor(dw);
			frameLp.height = (int) Math.floor(dh);
			frame.setLayoutParams(frameLp);

			surface.invalidate();
			if (subtitles != null)
				subtitles.invalidate();
		}
	}

	/**
	 * Forwards touches to the vout as mouse events in video pixel coordinates; without a service
	 * they are dropped.
	 */
	private void sendTouchEvent(int event, int pointerId, int x, int y) {
		if (playbackService != null)
			playbackService.getVLCVout().sendMouseEvent(event, pointerId, x, y);
	}

	/**
	 * Speed 0 becomes 1 before it is used as a divisor. Horizontal moves under 1 cm, unstarted
	 * media, or a volume or brightness gesture already in progress do nothing.
	 */
	private void seekByGesture(int speed, float lengthCm, boolean fitToTouch) {
		if (speed == 0)
			speed = 1;
		// not moved far enough
		if (!(Math.abs(lengthCm) < 1.0F) && mediaStarted && (gestureMode == 0 || gestureMode == 3)) {
			gestureMode = 3;
			long mediaLength = playbackService.getLength();
			long time = getCurrentPosition();
			// Step grows with the fourth power of distance: 4 cm at speed 1 gives
			// 600000*0.0625+3000 = 40500 ms, 8 cm gives 603000 ms, and speed 3 divides both by 3.
			int step = (int) (Math.signum(lengthCm) * (600000.0 * Math.pow(lengthCm / 8.0F, 4.0) + 3000.0) / speed);

			// Clamps the target between 0 and the media length, so a seek never goes past either
			// end.
			if (step > 0 && step + time > mediaLength)
				step = (int) (mediaLength - time);
			if (step < 0 && step + time < 0L)
				step = (int) -time;
			// Only ACTION_UP passes fitToTouch, so moves just update the "+40s (time) x1" overlay
			// and the release performs the seek.
			if (fitToTouch && mediaLength > 0L)
				seekAndResume(step + time, mediaLength);
			if (mediaLength > 0L) {
				showOverlayMessage(String.format("%s%s (%s) x%d", step >= 0 ? "+" : "", TimeFormatter.format(step),
						TimeFormatter.format(time + step), Integer.valueOf(speed)), 1000);
			} else {
				scheduleOverlayHide(R.string.unseekable_stream, 1000);
			}
		}
	}

	/**
	 * Dragging up gives a negative distanceY and so a higher volume. Example: gestureRange 1080,
	 * maxVolume 15 and a 108 px upward move add 1.5 to startVolume; the result is clamped to
	 * 0..maxVolume.
	 */
	private void scrollVolume(float distanceY) {
		if (gestureMode == 0 || gestureMode == 1) {
			float delta = -(distanceY / gestureRange * maxVolume);
			startVolume += delta;
			// keep the volume within range
			int volume = (int) Math.min(Math.max(startVolume, 0.0F), maxVolume);
			if (delta != 0.0F) {
				setVolume(volume);
			}
		}
	}

	/**
	 * Sets the volume silently, then repeats the call with the system volume UI if the stream did
	 * not take the value. The percentage uses integer math: 7 of 15 gives 46%.
	 */
	private void setVolume(int volume) {
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		if (volume != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
		gestureMode = 1;
		int percent = volume * 100 / maxVolume;
		showOverlayText(activity.getString(R.string.volume) + "\n" + Integer.toString(percent) + '%', 1000, percent);
	}

	/**
	 * Switches the system brightness mode from automatic to manual and records this for onDestroy.
	 * A missing setting is only printed, and the one-time flag is cleared either way.
	 */
	private void disableAutoBrightness() {
		try {
			if (AndroidUtil.isFroyoOrLater()
					&& Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
							== Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
				Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				autoBrightnessChanged = true;
			}
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		shouldRestoreBrightness = false;
	}

	/**
	 * Converts the drag into a fraction of gestureRange; dragging up raises brightness. It works
	 * only when no volume or seek gesture owns this touch.
	 */
	private void adjustBrightnessGesture(float distanceY) {
		if (gestureMode == 0 || gestureMode == 2) {
			if (shouldRestoreBrightness) {
				disableAutoBrightness();
			}
			gestureMode = 2;
			setBrightness(-distanceY / gestureRange);
		}
	}

	/**
	 * Window brightness is clamped to 0.01..1.0 and shown rounded: 0.5 plus a delta of 0.1 gives
	 * 0.6 and "60%".
	 */
	private void setBrightness(float delta) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = Math.min(Math.max(lp.screenBrightness + delta, 0.01f), 1.0f);
		activity.getWindow().setAttributes(lp);
		int percent = Math.round(lp.screenBrightness * 100.0f);
		showOverlayText(activity.getString(R.string.brightness) + "\n" + percent + '%', 1000, percent);
	}

	/**
	 * Pausing keeps the controls up with no timeout; resuming hides them after the default 4 s.
	 */
	final void togglePlayPause() {
		if (playbackService.isPlaying()) {
			pause();
			showControlsWithTimeout(-1);
		} else {
			resume();
			showControlsWithTimeout(HIDE_DELAY_DEFAULT);
		}
	}

	/**
	 * 0 when no service is connected.
	 */
	private long getCurrentPosition() {
		return playbackService == null ? 0L : playbackService.getTime();
	}

	void seekTo(long time) {
		seekAndResume(time, playbackService.getLength());
	}

	/**
	 * Records the target, pauses, then runs SeekRunnable after 50 ms on a handler bound to the
	 * calling thread's looper; the caller must therefore be on a looper thread.
	 */
	private void seekAndResume(long time, float duration) {
		seekPosition = time;
		playbackService.pause();
		new Handler().postDelayed(new SeekRunnable(this, duration, time), 50L);
	}

	/**
	 * forceFade clears hideDelay so the next call picks the delay from the play state again.
	 */
	private void showControls(boolean forceFade) {
		if (forceFade) {
			hideDelay = 0;
		}
		showControlsWithTimeout(0);
	}

	final void showControlsNow() {
		showControls(false);
	}

	private void onControlsToggled(boolean shown) {}

	/**
	 * A non-zero timeout replaces hideDelay; 0 keeps the previous one or picks 4000 when playing
	 * and -1 when paused. In a menu it only sets the flag. Views are changed only on the
	 * hidden-to-shown transition, but the progress update and hide timer run on every call.
	 */
	void showControlsWithTimeout(int timeout) {
		if (playbackService != null) {
			if (timeout != 0) {
				hideDelay = timeout;
			}
			if (hideDelay == 0) {
				hideDelay = playbackService.isPlaying() ? HIDE_DELAY_DEFAULT : -1;
			}
			if (inMenu) {
				controlsVisible = true;
			} else {
				mainHandler.sendEmptyMessage(PROGRESS_UPDATE);
				if (!controlsVisible) {
					controlsVisible = true;
					if (!controlsLocked) {
						onControlsToggled(true);
						if (fullscreenMode == 1)
							lockButton.setVisibility(View.VISIBLE);
						else
							lockButton.setVisibility(View.GONE);
						seekBar.setVisibility(View.VISIBLE);
						playPauseButton.setVisibility(View.VISIBLE);
						// The top bar stays hidden until the first TimeChanged has moved
						// overlayState off -1.
						if (overlayState != -1)
							topBar.setVisibility(View.VISIBLE);
						if (fullscreenMode == 1)
							overlayBottom.setVisibility(View.VISIBLE);
					} else if (controlsLocked) {
						if (fullscreenMode == 1)
							lockButton.setVisibility(View.VISIBLE);
						else
							lockButton.setVisibility(View.GONE);
					}
				}
				mainHandler.removeMessages(HIDE_CONTROLS);
				if (hideDelay != -1) {
					mainHandler.sendMessageDelayed(mainHandler.obtainMessage(HIDE_CONTROLS), hideDelay);
				}
				updatePlayPauseIcon();
			}
		}
	}

	/**
	 * Hides the lock button and both bars but leaves the seek bar and play button as they are. The
	 * argument is not read.
	 */
	void hideControls(boolean immediately) {
		if (controlsVisible) {
			mainHandler.removeMessages(HIDE_CONTROLS);
			onControlsToggled(false);
			lockButton.setVisibility(View.INVISIBLE);
			topBar.setVisibility(View.INVISIBLE);
			overlayBottom.setVisibility(View.INVISIBLE);
			controlsVisible = false;
		}
	}

	private void updatePlayPauseIcon() {
		if (playbackService != null) {
			playPauseButton.setImageResource(playbackService.isPlaying() ? R.drawable.player_pause : R.drawable.player_start);
		}
	}

	/**
	 * Falls back to the length stored in MediaDatabase when the service reports 0. With
	 * showRemaining, length 600000 and time 150000 show a minus sign, a no-break space and the
	 * formatted 450000. Positions are cast to int, which holds about 24.8 days in ms.
	 */
	final int updateProgress() {
		int time;
		if (playbackService == null) {
			time = 0;
		} else {
			time = (int) getCurrentPosition();
			int length = (int) playbackService.getLength();
			if (length == 0) {
				MediaWrapper media = MediaDatabase.getInstance().getMedia(mediaUri);
				if (media != null) {
					length = (int) media.getLength();
				}
			}
			seekBar.setMax(length);
			seekBar.setProgress(time);
			if (clockText != null) {
				clockText.setText(DateFormat.getTimeFormat(activity).format(new Date(System.currentTimeMillis())));
			}
			if (time >= 0)
				currentTimeText.setText(TimeFormatter.format(time));
			if (length >= 0)
				totalTimeText.setText(showRemaining && length > 0
						? "-\u00a0" + TimeFormatter.format(length - time)
						: TimeFormatter.format(length));
		}
		return time;
	}

	/**
	 * Every track type ends in the default branch and returns.
	 */
	private void onEsChanged(int type) {
		switch (type) {
		default:
			return;
		}
	}

	/**
	 * Applies each saved track once, then marks it as consumed with -2.
	 */
	private void restoreTrackDelays() {
		if (savedAudioDelay >= -1) {
			playbackService.setAudioTrack(savedAudioDelay);
			savedAudioDelay = -2;
		}
		if (savedSubtitleDelay >= -1) {
			playbackService.setSpuTrack(savedSubtitleDelay);
			savedSubtitleDelay = -2;
		}
	}

	/**
	 * Keeps the screen on while playing; pause turns this off again.
	 */
	final void resume() {
		playbackService.play();
		videoSurface.setKeepScreenOn(true);
	}

	/**
	 * The position is read right after pausing so that later restores start from here. A report
	 * thread runs when course info entry 10 is non-empty and the retry button is not showing.
	 */
	private void pause() {
		playbackService.pause();
		seekPosition = getCurrentPosition();
		videoSurface.setKeepScreenOn(false);
		if (!retryButton.isShown() && activity.getCourseInfo(activity.getUrl())[10] != null
				&& !activity.getCourseInfo(activity.getUrl())[10].equals("")) {
			new Thread(new ReportRunnable(this)).start();
		}
	}

	public void stopPlayback() {
		if (playbackService != null) {
			playbackService.stop();
		}
	}

	final void startMedia() {
		if (playbackService == null)
			return;
		// Reset here so that position saving and seek gestures wait for the new media's first
		// position update.
		mediaStarted = false;
		if (mediaUri != null) {
			if (-1L > 0L && resumeDialogEnabled) {
				pauseSafely();
			} else {
				// Stops any current media before loading a fresh MediaWrapper. The callback is
				// registered before load so events from this load reach onPlayerEvent.
				playbackService.stop();
				final MediaWrapper media = new MediaWrapper(mediaUri);
				if (isPausedInBackground) {
					media.addFlags(2);
				}
				media.removeFlags(8);
				media.addFlags(1);
				playbackService.addCallback(this);
				playbackService.load(media);
				// Returns to the position saved by detachVideoOutput or pause: a stop at 120000
				// resumes at 120000. A seekPosition of -1 or 0 starts from the beginning.
				if (seekPosition > 0L && lastDuration >= 0L) {
					seekAndResume(seekPosition, lastDuration);
				}
			}
		}
	}

	/**
	 * Skips the pause, and its report thread, while the activity is finishing.
	 */
	public void pauseSafely() {
		if (!activity.isFinishing()) {
			pause();
		}
	}

	/**
	 * Disables the seek bar and both time labels so they ignore input, then hides the controls.
	 */
	final void lockControls() {
		scheduleOverlayHide(R.string.locked, 1000);
		lockButton.setImageResource(R.drawable.player_full_screen);
		currentTimeText.setEnabled(false);
		seekBar.setEnabled(false);
		totalTimeText.setEnabled(false);
		hideControls(true);
	}

	/**
	 * controlsVisible is cleared first so showControlsNow runs the full hidden-to-shown path and
	 * restores every view.
	 */
	final void unlockControls() {
		scheduleOverlayHide(R.string.unlocked, 1000);
		lockButton.setImageResource(R.drawable.player_normal_screen);
		currentTimeText.setEnabled(true);
		seekBar.setEnabled(true);
		totalTimeText.setEnabled(true);
		controlsVisible = false;
		showControlsNow();
	}

	/** Locks or unlocks the controls as controlsLocked says. */
	final void updateLock() {
		if (controlsLocked)
			lockControls();
		else
			unlockControls();
	}

	/**
	 * loadingShown also makes onTouchEvent ignore all touches until hideLoading runs.
	 */
	private void showLoading() {
		loadingShown = true;
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Also seeks the service to seekPosition, so it needs a connected service.
	 */
	private void hideLoading() {
		loadingShown = false;
		loadingView.setVisibility(View.INVISIBLE);
		playbackService.setTime(seekPosition);
	}

	/**
	 * Finds the first menu title; inMenu is true only when it is the current title. The controls
	 * are hidden while in the menu, and saved tracks are restored once playback leaves it.
	 */
	private void checkMenuTitle() {
		inMenu = false;
		menuTitleIndex = -1;
		MediaPlayer.Title[] titles = playbackService.getTitles();
		if (titles != null) {
			int currentTitle = playbackService.getTitleIdx();
			for (int i = 0; i < titles.length; i++) {
				if (titles[i].menu) {
					menuTitleIndex = i;
					break;
				}
			}
			inMenu = menuTitleIndex == currentTitle;
		}
		if (inMenu) {
			hideControls(false);
		} else if (menuTitleIndex != -1) {
			restoreTrackDelays();
		}
	}

	/**
	 * Only stores the service and posts START_PLAYBACK; the handler callback continues the startup
	 * on the main looper.
	 */
	@Override
	public void onServiceConnected(PlaybackService service) {
		playbackService = service;
		mainHandler.sendEmptyMessage(START_PLAYBACK);
	}

	/**
	 * Clears the service first so that methods guarding on null stop touching it, then notifies
	 * the handler.
	 */
	@Override
	public void onServiceDisconnected() {
		playbackService = null;
		mainHandler.sendEmptyMessage(SERVICE_DISCONNECTED);
	}

	/**
	 * Any zero-area size, such as 0x720 or 1280x0, becomes 100x100; the visible size and SAR are
	 * stored as given before the relayout.
	 */
	@Override
	public void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
			int sarNum, int sarDen) {
		int layoutWidth = 100;
		if (width * height == 0) {
			height = 100;
		} else {
			layoutWidth = width;
		}
		videoWidth = layoutWidth;
		videoHeight = height;
		this.visibleWidth = visibleWidth;
		this.visibleHeight = visibleHeight;
		this.sarNum = sarNum;
		this.sarDen = sarDen;
		updateVideoLayout();
	}

	@Override
	public void onSurfacesCreated(IVLCVout vlcVout) {}

	@Override
	public void onSurfacesDestroyed(IVLCVout vlcVout) {}

	/**
	 * Looks up every view from the inflated layout and sets the portrait defaults: bars, lock,
	 * seek bar, rate label and quality label hidden, loading shown. It ends by adding the root
	 * view to the container.
	 */
	private void initViews() {
		castManagerPlay = new CastManager(activity, this);
		audioManager = (AudioManager) CrashApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		rootView = LayoutInflater.from(activity).inflate(R.layout.player_start2, null);
		rootView.findViewById(R.id.set_renderer).setVisibility(View.GONE);
		rootView.findViewById(R.id.video_subtitle_track).setVisibility(View.GONE);
		rootView.findViewById(R.id.player_view_seekback).setVisibility(View.GONE);
		rootView.findViewById(R.id.more).setVisibility(View.GONE);
		rootView.findViewById(R.id.player_button_reset).setVisibility(View.GONE);
		rootView.findViewById(2131363680).setVisibility(View.VISIBLE);
		overlayBottom = (RelativeLayout) rootView.findViewById(R.id.player_text_buttom_parent);
		topBar = rootView.findViewById(R.id.player_text_top_parent);
		loadingView = rootView.findViewById(R.id.player_loading);
		playPauseButton = (ImageButton) rootView.findViewById(R.id.player_button_play_pause);
		retryButton = (ImageButton) rootView.findViewById(R.id.player_button_retry);
		progressContainer = (RelativeLayout) rootView.findViewById(R.id.player_progressbar_part);
		titleText = (TextView) rootView.findViewById(R.id.player_info_text_top);
		screenSizeButton = (ImageView) rootView.findViewById(R.id.player_screen_button_toggle_zoom);
		currentTimeText = (TextView) rootView.findViewById(R.id.player_text_current);
		totalTimeText = (TextView) rootView.findViewById(R.id.player_text_total);
		qualityText = (TextView) rootView.findViewById(R.id.player_text_definition_top);
		qualityText.setText(R.string.sdtv);
		qualityText.setOnTouchListener(new TouchPauseListener(this));
		currentTimeText.setVisibility(View.VISIBLE);
		totalTimeText.setVisibility(View.VISIBLE);
		seekOverlayText = (TextView) rootView.findViewById(R.id.player_text_overlay);
		overlayContainer = rootView.findViewById(R.id.container);
		overlayBar = rootView.findViewById(2131363709);
		forwardButton = (ImageView) rootView.findViewById(R.id.player_button_forward);
		rewindButton = (ImageView) rootView.findViewById(R.id.player_button_rewind);
		videoSurface = (SurfaceView) rootView.findViewById(R.id.player_surface);
		subtitleSurface = (SurfaceView) rootView.findViewById(R.id.player_subtitles_surface);
		brightnessOverlay = rootView.findViewById(R.id.player_brightness_overlay);
		overlayIcon = (ImageView) rootView.findViewById(R.id.player_imageview_brightness_icon);
		overlayText = (TextView) rootView.findViewById(R.id.player_textview_brightness);
		lockButton = (ImageButton) rootView.findViewById(R.id.player_button_lock);

		lockButton.setVisibility(View.GONE);
		overlayBottom.setVisibility(View.GONE);
		topBar.setVisibility(View.GONE);

		// A translucent media-overlay surface draws subtitles above the video surface. When
		// unsupported it is hidden, and attachVideoOutput then skips it.
		if (HWDecoderUtil.HAS_SUBTITLES_SURFACE) {
			subtitleSurface.setZOrderMediaOverlay(true);
			subtitleSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		} else {
			subtitleSurface.setVisibility(View.GONE);
		}

		videoFrame = (FrameLayout) rootView.findViewById(R.id.player_surface_frame);
		seekBar = (SeekBar) rootView.findViewById(R.id.player_seekbar);
		seekBar.setVisibility(View.GONE);
		loadingView = rootView.findViewById(R.id.player_loading);

		showLoading();

		startupPending = false;
		isPausedInBackground = false;
		nearEnd = false;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		resumeDialogEnabled = preferences.getBoolean("dialog_confirm_resume", false);
		brightnessGestureEnabled = preferences.getBoolean("enable_brightness_gesture", true);

		// Hardware volume keys control the music stream, the same stream the volume gesture
		// changes.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Scroll and tap callbacks go to gestureListener; double taps come back to this class.
		gestureDetector = new GestureDetectorCompat(activity, gestureListener);
		gestureDetector.setOnDoubleTapListener(this);

		rateContainerLayout = (RelativeLayout) rootView.findViewById(R.id.player_text_rate_text_parent);
		rateText = (TextView) rootView.findViewById(R.id.player_text_rate_text);
		rateText.setVisibility(View.GONE);
		rateContainerLayout.setVisibility(View.VISIBLE);
		qualityText.setVisibility(View.GONE);
		rateText.setText("1.0x");
		rateText.setOnClickListener(new SpeedClickListener(this));
		rateContainerLayout.setOnClickListener(new PortraitClickListener(this));
		retryButton.setOnClickListener(new ControlsToggleListener(this));

		container.addView(rootView);
	}

	/**
	 * Returns whether the touch was consumed. It ignores all touches while loading or without a
	 * service, and a double tap or an open seek overlay takes the touch before any gesture is
	 * measured.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		float yChanged = 0.0F;
		boolean seekGesture;
		if (playbackService != null && !loadingShown) {
			if (seekMode != TrackType.OFF) {
				resetSeekOverlay();
				seekGesture = true;
			} else if (gestureDetector.onTouchEvent(event)) {
				seekGesture = true;
			} else {
				DisplayMetrics screen = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
				if (gestureRange == 0) {
					gestureRange = Math.min(screen.widthPixels, screen.heightPixels);
				}

				float xChanged;
				// During a seek lastRawX is not updated, so xChanged stays the total horizontal
				// distance since touch-down.
				if (lastRawX != -1.0F && lastRawY != -1.0F) {
					yChanged = event.getRawY() - lastRawY;
					xChanged = event.getRawX() - lastRawX;
				} else {
					xChanged = 0.0F;
				}
				// Above 2 means the move is mostly vertical. With no horizontal change the slope
				// is infinite for a vertical move and NaN, failing the test, when there is no
				// move.
				float slope = Math.abs(yChanged / xChanged);
				// Pixels to centimetres through xdpi: 640 px at 320 dpi is 2 inches, or 5.08 cm.
				float lengthCm = xChanged / screen.xdpi * 2.54F;
				// Moving the finger up slows seeking: 1 inch above the start gives (1+0.5)*2 = 3,
				// so steps are divided by 3; the minimum is 1.
				float speed = Math.max(1.0F, ((startRawY - event.getRawY()) / screen.xdpi + 0.5F) * 2.0F);

				int[] surfaceLocation = new int[2];
				videoSurface.getLocationOnScreen(surfaceLocation);
				// Maps the touch onto video pixels: 720 px into a 1440 px surface for a 640 px
				// video gives 320.
				int xPressed = Math.round((event.getRawX() - surfaceLocation[0]) * videoWidth / videoSurface.getWidth());
				int yPressed = Math.round((event.getRawY() - surfaceLocation[1]) * videoHeight / videoSurface.getHeight());
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastRawY = startRawY = event.getRawY();
					startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					gestureMode = 0;
					lastRawX = event.getRawX();
					sendTouchEvent(MotionEvent.ACTION_DOWN, 0, xPressed, yPressed);
					break;

				case MotionEvent.ACTION_UP:
					sendTouchEvent(MotionEvent.ACTION_UP, 0, xPressed, yPressed);
					// A touch that started no gesture toggles the controls; a seek gesture applies
					// its final seek on release.
					if (gestureMode == 0) {
						if (!controlsVisible) {
							showControlsNow();
						} else {
							hideControls(true);
						}
					}
					if (gestureMode == 3) {
						seekByGesture(Math.round(speed), lengthCm, true);
					}
					lastRawX = -1.0F;
					lastRawY = -1.0F;
					break;

				case MotionEvent.ACTION_MOVE:
					sendTouchEvent(MotionEvent.ACTION_MOVE, 0, xPressed, yPressed);
					if (gestureMode != 3 && slope > 2.0F) {
						// ignore small vertical moves
						if (Math.abs(yChanged / gestureRange) < 0.05) {
							return false;
						}
						lastRawY = event.getRawY();
						lastRawX = event.getRawX();
						// In fullscreen and unlocked, the right two fifths change volume and the
						// left two fifths brightness, and the middle fifth does nothing. With
						// brightness gestures disabled, volume applies anywhere.
						if (!brightnessGestureEnabled || ((int) lastRawX > screen.widthPixels * 3 / 5
								&& fullscreenMode == 1 && !controlsLocked)) {
							scrollVolume(yChanged);
							hideControls(true);
						}
						if (brightnessGestureEnabled && ((int) lastRawX < screen.widthPixels * 2 / 5
								&& fullscreenMode == 1 && !controlsLocked)) {
							adjustBrightnessGesture(yChanged);
							hideControls(true);
						}
						break;
					}
					if (!controlsLocked) {
						seekByGesture(Math.round(speed), lengthCm, false);
					}
					break;

				default:
					break;
				}
				// Any started gesture, whether volume, brightness or seek, marks the touch as
				// consumed.
				seekGesture = gestureMode != 0;
			}
		} else {
			seekGesture = false;
		}
		return seekGesture;
	}

	/**
	 * Moves a non-initial overlayState to 10000 so the next TimeChanged does not pause again. It
	 * attaches the click listeners and, when a service is already connected, shows loading and
	 * attaches the output.
	 */
	public void onResume() {
		if (overlayState != -1)
			overlayState = 10000;
		startupPending = false;

		lockButton.setOnClickListener(lockListener);
		seekBar.setOnSeekBarChangeListener(seekListener);
		playPauseButton.setOnClickListener(playPauseListener);
		totalTimeText.setOnClickListener(seekClickListener);
		currentTimeText.setOnClickListener(seekClickListener);
		screenSizeButton.setOnClickListener(screenSizeListener);

		videoSurface.setKeepScreenOn(true);

		if (playbackService != null) {
			showLoading();
			attachVideoOutput();
		}
	}

	/**
	 * The first call takes the URL, shows course info entry 9 as the title and starts the cast
	 * manager; later calls reload only when the URL changed.
	 */
	public void loadFromActivity() {
		if (mediaUri == null) {
			mediaUri = Uri.parse(activity.getUrl());
			if (activity.getCourseInfo(activity.getUrl()) != null) {
				titleText.setText(activity.getCourseInfo(activity.getUrl())[9]);
			}
			startCast();
		} else {
			reloadIfChanged(true);
		}
	}

	/**
	 * Compares the parsed activity URL with the current one. It resets the rate to 1.0x, and when
	 * reset is true it clears seekPosition so the new media starts at the beginning.
	 */
	public void reloadIfChanged(boolean reset) {
		if (!Uri.parse(activity.getUrl()).equals(mediaUri)) {
			rateText.setText("1.0x");
			playbackService.setRate(1.0f);
			playbackRateIndex = 0;
			if (activity.getCourseInfo(activity.getUrl()) != null) {
				titleText.setText(activity.getCourseInfo(activity.getUrl())[9]);
			}
			if (reset)
				seekPosition = -1L;
			showLoading();
			retryButton.setVisibility(View.GONE);
			loadUrl(activity.getUrl());
		}
	}

	public void onStop() {
		// A visible retry button is recorded as state 102 and hidden, so the next TimeChanged
		// after restart shows it again; hiding it also lets the report check below pass.
		if (retryButton.isShown()) {
			overlayState = 102;
			retryButton.setVisibility(View.GONE);
		}
		if (playbackService != null) {
			detachVideoOutput();
		}
		if (!retryButton.isShown() && activity.getCourseInfo(activity.getUrl())[10] != null
				&& !activity.getCourseInfo(activity.getUrl())[10].equals("")) {
			new Thread(new ReportDelayTask(this)).start();
		}
	}

	public void startCast() {
		castManagerPlay.start();
	}

	/**
	 * Switches automatic brightness back on if this controller turned it off, then releases the
	 * cast manager and stops and drops the service.
	 */
	public void onDestroy() {
		audioManager = null;
		if (autoBrightnessChanged) {
			Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			autoBrightnessChanged = false;
		}
		if (castManagerPlay != null) {
			castManagerPlay.release();
		}
		if (playbackService != null) {
			playbackService.removeCallback(this);
			playbackService.stop();
			playbackService = null;
		}
	}

	/**
	 * Whole seconds by integer division: 119999 ms gives 119.
	 */
	public long getCurrentSeconds() {
		return getCurrentPosition() / 1000L;
	}

	/**
	 * Dismisses the quality popup because its anchor moves. Landscape switches to fullscreen with
	 * FILL and the definition label; portrait turns an open error dialog into the retry button,
	 * unlocks, and switches to best fit. The layout is always recomputed afterwards.
	 */
	public void onConfigurationChanged(Configuration configuration) {
		if (qualityChooser != null) {
			qualityChooser.dismiss();
		}
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			fullscreenMode = 1;
			lockButton.setVisibility(View.VISIBLE);
			overlayBottom.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.GONE);
			rateText.setVisibility(View.VISIBLE);
			qualityText.setVisibility(View.VISIBLE);
			rateContainerLayout.setVisibility(View.GONE);
			aspectMode = SURFACE_FILL;
			if (!activity.getCourseInfo(activity.getUrl())[13].equals("")
					&& !activity.getCourseInfo(activity.getUrl())[11].equals("")) {
				hasAlternateSource = true;
			} else {
				hasAlternateSource = false;
			}
			switch (activity.getDefinition()) {
			case FLUENCY:
				qualityText.setText(R.string.fluency);
				break;
			case SDTV:
				qualityText.setText(R.string.sdtv);
				break;
			case UHD:
				qualityText.setText(R.string.uhd);
				break;
			default:
				break;
			}
		} else {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				retryButton.setVisibility(View.VISIBLE);
				overlayState = 101;
			}
			fullscreenMode = 0;
			controlsLocked = false;
			unlockControls();
			overlayBottom.setVisibility(View.GONE);
			topBar.setVisibility(View.GONE);
			rateText.setVisibility(View.GONE);
			qualityText.setVisibility(View.GONE);
			rateContainerLayout.setVisibility(View.VISIBLE);
			aspectMode = SURFACE_BEST_FIT;
		}
		updateVideoLayout();
	}

	/**
	 * Builds a popup listing the three definitions, with the current one coloured apart from the
	 * other two; in SDTV without an alternate source the other two get a third colour. Each option
	 * listener receives its own view first, then the other two.
	 */
	public void showQualityPopup(TextView anchor) {
		ViewGroup viewGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.player_definition, null);
		qualityChooser = new PopupWindow(viewGroup, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		qualityChooser.setFocusable(true);
		qualityChooser.setOutsideTouchable(true);
		qualityChooser.setBackgroundDrawable(new BitmapDrawable());
		qualityChooser.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		// Measuring with unspecified specs gives the popup's height before it is shown, so it can
		// be placed above the anchor.
		qualityChooser.getContentView().measure(0, 0);
		int measuredHeight = qualityChooser.getContentView().getMeasuredHeight();
		// show the popup just above the anchor
		qualityChooser.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, location[0], location[1] - measuredHeight - 40);
		qualityChooser.update();

		qualityChooser.setOnDismissListener(new PopupDismissListener(this));

		TextView uhd = (TextView) viewGroup.findViewById(R.id.uhd_popup);
		TextView sdtv = (TextView) viewGroup.findViewById(R.id.sdtv_popup);
		TextView fluency = (TextView) viewGroup.findViewById(R.id.fluency_popup);
		switch (activity.getDefinition()) {
		case FLUENCY:
			fluency.setTextColor(Color.parseColor("#e12b39"));
			sdtv.setTextColor(Color.parseColor("#888888"));
			uhd.setTextColor(Color.parseColor("#888888"));
			break;
		case SDTV:
			sdtv.setTextColor(Color.parseColor("#e12b39"));
			if (hasAlternateSource) {
				uhd.setTextColor(Color.parseColor("#888888"));
				fluency.setTextColor(Color.parseColor("#888888"));
			} else {
				uhd.setTextColor(Color.parseColor("#444444"));
				fluency.setTextColor(Color.parseColor("#444444"));
			}
			qualityText.setVisibility(View.VISIBLE);
			break;
		case UHD:
			uhd.setTextColor(Color.parseColor("#e12b39"));
			sdtv.setTextColor(Color.parseColor("#888888"));
			fluency.setTextColor(Color.parseColor("#888888"));
			break;
		default:
			break;
		}
		uhd.setOnClickListener(new UhdOptionListener(this, uhd, sdtv, fluency));
		sdtv.setOnClickListener(new SdtvOptionListener(this, sdtv, uhd, fluency));
		fluency.setOnClickListener(new FluencyOptionListener(this, fluency, sdtv, uhd));
	}
}
