package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's request base class: a request the app sends to WeChat or WeChat sends to the app. */
public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
