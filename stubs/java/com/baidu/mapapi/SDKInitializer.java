package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's start-up call (com.baidu.mapapi.SDKInitializer); no map engine here, so nothing to start. */
public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
