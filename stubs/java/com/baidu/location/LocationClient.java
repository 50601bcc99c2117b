package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): the device's
 * place comes from the system properties {@code location.province} and {@code location.city}
 * (e.g. "北京市" and "北京市"). After start, the registered listeners get a fix on the main thread,
 * and again every scan span (when it is 1000 ms or more) until stop; with no province set, the
 * fix they get holds no place (getProvince() null).
 */
public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable fix = new Runnable() {
		public void run() {
			if (!started)
				return;
			BDLocation location = new BDLocation(System.getProperty("location.province"), System.getProperty("location.city"));
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
				l.onReceiveLocation(location);
			if (started && option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	/**
	 * The context is ignored. Baidu's LocationClient uses it to bind its location service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started)
			return;
		started = true;
		handler.post(fix);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}
}
