/*
 * Holds a menu entry: name, texts, icon, URL, description, a selected flag and an untyped payload
 * that the caller supplies. Title, subtitle and content can be set but have no getters.
 */
package com.example.examda.model;

public class MenuItem {
	private String name;
	private String title;
	private String subtitle;
	private String url;
	private String icon;
	private String content;
	private String description;
	/**
	 * False for a new item until setSelected is called.
	 */
	private boolean selected;
	
	/**
	 * Any object the caller links to the entry; the code reading it must cast it back to the type
	 * that was stored.
	 */
	private Object payload;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
