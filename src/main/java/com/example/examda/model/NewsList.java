/*
 * Holds a start time, an end time and a list of news items parsed from JSON. Each newsList entry
 * is handed to ClassNewsItem.fromJson and appended in array order.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsList {

	public static NewsList fromJson(JSONObject json) {
		NewsList newsList = new NewsList();
		newsList.setStartTime(json.optString("startTime"));
		newsList.setEndTime(json.optString("endTime"));
		
		// When there is no newsList array the list stays empty, and every entry must be a JSON
		// object.
		JSONArray array = json.optJSONArray("newsList");
		if(array != null) {
			for(int i = 0; i < array.length(); i++) {
				
				newsList.addNews(ClassNewsItem.fromJson((JSONObject)array.opt(i)));
				
			}
		}
		
		return newsList;
	}
	
	private String startTime;
	private String endTime;
	/**
	 * Raw list created at declaration, so it is never null; getNewsList returns the live list.
	 */
	private List newsList = new ArrayList();
	
	public String getStartTime() {
		return startTime;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public List getNewsList() {
		return newsList;
	}
	
	public void addNews(ClassNewsItem newsItem) {
		this.newsList.add(newsItem);
	}
	
}
