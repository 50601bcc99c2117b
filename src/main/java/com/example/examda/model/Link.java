/*
 * Builds a title and URL pair from JSON; keys that are absent give empty strings.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class Link {
	public static Link fromJson(JSONObject item) {
		Link link = new Link();
		link.setTitle(item.optString("title"));
		link.setUrl(item.optString("url"));
		return link;
	}
	
	private String title;
	private String url;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
