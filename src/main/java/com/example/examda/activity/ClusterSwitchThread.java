/*
 * Background timer that reopens taps after a short wait.
 */
package com.example.examda.activity;

/**
 * Clears the activity's loaded flag after 500 ms, ending the repeat-tap lock of a removal.
 */
class ClusterSwitchThread extends Thread {
	final ClusterSelectClickListener parent;

	ClusterSwitchThread(ClusterSelectClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		// An interrupt cuts the wait short, but the flag is still cleared.
		parent.activity.loaded = false;
	}
}
