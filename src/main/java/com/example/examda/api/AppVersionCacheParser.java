/*
 * Parses the "list" object of a version response into an AppVersion and stores it in the session
 * before returning it, so the caller and later session reads get the same object.
 */
package com.example.examda.api;

import android.content.Context;

import org.json.JSONObject;

import com.example.examda.account.SessionManager;
import com.example.examda.model.AppVersion;

class AppVersionCacheParser implements JsonParser {
	final com.example.examda.api.AccountApi
			api;
	private final Context
			context;

	AppVersionCacheParser(com.example.examda.api.AccountApi api, Context context){
		super();
		this.api=api;
		this.context=context;
	}

	@Override
	public Object parse(JSONObject json) {

		AppVersion appVersion = AppVersion.fromJson(json.optJSONObject("list"));
		// Uses the Context given at construction for this write.
		SessionManager.getInstance().setProduct(context, appVersion);
		return appVersion;
	}
}
