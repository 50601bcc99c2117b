/*
 * Holds weak references to added activities in order; each query first drops entries whose
 * activity is collected, finishing or destroyed, and matches exact classes only.
 */
package com.ruking.library.handler;

// Stands in for com.ruking.library.handler.ActivityStack (outside library): the app's open
// activities, oldest first; finished ones drop out.

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();
	private final List<WeakReference<Activity>> stack = new ArrayList<WeakReference<Activity>>();

	public static ActivityStack getInstance() {
		return instance;
	}

	private List<Activity> live() {
		List<Activity> out = new ArrayList<Activity>();
		for (Iterator<WeakReference<Activity>> it = stack.iterator(); it.hasNext();) {
			Activity a = it.next().get();
			if (a == null || a.isFinishing() || a.isDestroyed()) it.remove();
			else out.add(a);
		}
		return out;
	}

	public void addActivity(Activity activity) {
		stack.add(new WeakReference<Activity>(activity));
	}

	public boolean contains(Class<?> cls) {
		for (Activity a : live()) if (a.getClass() == cls) return true;
		return false;
	}

	public boolean hasActivity(Class<?> cls) {
		return contains(cls);
	}

	public void finishActivity(Class<?> cls) {
		for (Activity a : live()) if (a.getClass() == cls) a.finish();
	}

	/** Finishes every open activity. */
	public void exitApp(Context context) {
		for (Activity a : live()) a.finish();
		stack.clear();
	}
}
