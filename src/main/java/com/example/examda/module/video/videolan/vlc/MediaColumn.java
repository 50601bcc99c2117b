/*
 * Each constant carries the literal table column name that MediaDatabase.updateMedia writes into.
 */
package com.example.examda.module.video.videolan.vlc;

/** The stored facts of a media in MediaDatabase, each a column of its table. */
public enum MediaColumn {
	MEDIA_TIME("time"), MEDIA_LENGTH("length");

	final String column;

	MediaColumn(String column) {
		this.column = column;
	}
}
