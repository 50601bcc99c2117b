package com.ruking.library.core.util;

// Stands in for com.ruking.library.core.util.PinyinConverter (outside library): Chinese text to
// lower-case pinyin without tones or spaces ("北京" gives "beijing"), for searching by pinyin.

import android.icu.text.Transliterator;

public class PinyinConverter {

	private static PinyinConverter instance;
	private final Transliterator latin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

	public static synchronized PinyinConverter getInstance() {
		if (instance == null) instance = new PinyinConverter();
		return instance;
	}

	public String toPinyin(String text) {
		return text == null ? "" : latin.transliterate(text).replace(" ", "");
	}
}
