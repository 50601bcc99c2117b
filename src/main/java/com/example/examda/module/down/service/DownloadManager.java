/*
 * Process-wide holder, created on the first getInstance call, of the download queue list and of
 * the item that the service's pause and resume requests act on.
 */
package com.example.examda.module.down.service;

import com.example.examda.module.down.model.DownloadMovieItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

	private static DownloadManager instance = null;

	private List queue = new ArrayList();

	private DownloadMovieItem currentItem;


	private DownloadManager() {}


	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}


	public List getQueue() {
		return queue;
	}


	/**
	 * Stores the given list itself, so changes made through either reference are seen by both.
	 */
	public void setQueue(List queue) {
		this.queue = queue;
	}

	public DownloadMovieItem getCurrentItem() {
		return currentItem;
	}


	public void setCurrentItem(DownloadMovieItem currentItem) {
		this.currentItem = currentItem;
	}

}
