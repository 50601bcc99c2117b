/*
 * Two unrelated helpers: shortening a title and reading the push client id.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class TimeFormatUtil {
	/**
	 * 缩短标题
	 */
	public static String truncate(String title) {
		// Titles over 5 characters keep the first 5 plus "...".
		if (title.length() > 5) {
			String sub = title.substring(0, 5);
			return sub + "...";
		} else {
			return title;
		}
	}

	/**
	 * 推送部分
	 */
	public static String getClientId(Context context) {
		String clientId = "";
		// Both null and the literal text "null" yield the empty string.
		if ((PushManager.getInstance().getClientid(context) != null)
				&& (!PushManager.getInstance().getClientid(context)
						.equals("null")))
			clientId = PushManager.getInstance().getClientid(context);
		return clientId;
	}
}
