/*
 * Gives subclasses a harmless default for every abstract ContentProvider method, so each subclass
 * overrides only what a test needs.
 */
package com.example.examda;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** A device content provider that tests stand in for (media scanner, photo album): it holds nothing; each stand-in overrides what the app asks of it. */
public abstract class DeviceProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		// Returning true reports that the provider loaded.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
		// A null cursor, a null type, a null inserted URI and zero changed rows make every request
		// a subclass does not override look empty.
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
