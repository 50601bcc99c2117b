package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's shared message (WXMediaMessage): title, description, thumbnail and the shared object. */
public class WXMediaMessage {
	/** What a message carries, e.g. a web page. */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
