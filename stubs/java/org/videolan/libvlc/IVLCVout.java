package org.videolan.libvlc;

import android.view.SurfaceView;

/** Stand-in for libVLC's video output (org.videolan.libvlc.IVLCVout): the surfaces a MediaPlayer draws on; see MediaPlayer. */
public interface IVLCVout {
	interface Callback {
		void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);

		void onSurfacesCreated(IVLCVout vlcVout);

		void onSurfacesDestroyed(IVLCVout vlcVout);
	}

	void setVideoView(SurfaceView view);

	void setSubtitlesView(SurfaceView view);

	void attachViews();

	void detachViews();

	boolean areViewsAttached();

	void addCallback(Callback callback);

	void removeCallback(Callback callback);

	void setWindowSize(int width, int height);

	void sendMouseEvent(int action, int button, int x, int y);
}
