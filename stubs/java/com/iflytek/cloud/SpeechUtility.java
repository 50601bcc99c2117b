package com.iflytek.cloud;

import android.content.Context;

/** Stand-in for the iFlytek speech SDK's set-up call (com.iflytek.cloud.SpeechUtility); there is no speech service to log in to here. */
public class SpeechUtility {
	private static SpeechUtility utility;

	/**
	 * Ignores params here, unlike the iFlytek SDK, which reads the app id from them.
	 */
	public static synchronized SpeechUtility createUtility(Context context, String params) {
		if (utility == null)
			utility = new SpeechUtility();
		return utility;
	}
}
