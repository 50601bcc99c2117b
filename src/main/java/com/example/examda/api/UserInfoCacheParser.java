/*
 * Parses the "list" object into a UserInfo, saves it as the session's user profile with the
 * constructor's Context, then returns the same object to the caller.
 */
package com.example.examda.api;

import android.content.Context;

import org.json.JSONObject;

import com.example.examda.account.SessionManager;
import com.example.examda.model.UserInfo;

class UserInfoCacheParser implements JsonParser {
	final com.example.examda.api.AccountApi
			api;
	private final Context
			context;

	UserInfoCacheParser(com.example.examda.api.AccountApi api, Context context){
		super();
		this.api=api;
		this.context=context;
	}

	@Override
	public Object parse(JSONObject json) {

		UserInfo userinfo = UserInfo.fromJson(json.optJSONObject("list"));
		SessionManager.getInstance().setUserProfile(context,userinfo);
		return userinfo;
	}
}
