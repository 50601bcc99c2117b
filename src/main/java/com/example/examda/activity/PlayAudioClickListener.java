/*
 * Background timer that clears the activity's loaded flag after 500 ms, letting the next edit-mode
 * tag tap through.
 */
package com.example.examda.activity;

class PlayAudioClickListener extends Thread {
	final SearchCancelClickListener parent;

	PlayAudioClickListener(SearchCancelClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500L);
		} catch (InterruptedException e) {
			// Ignore
		}
		parent.activity.loaded = false;
	}
}
