/*
 * Describes one daily practice entry: its id, class name, question count, done count, average
 * correctness, add time and a user flag. fromJson fills every field from same-named keys. The
 * getters after it (getDailyId, getTitle, getQuestionCount, getCorrectRate, getRank) return the
 * same fields under second names.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class DailyRecord {
	private String id;
	private String classCname;
	private String kid;
	private String downkid;
	private String addTime;
	private int count;
	private int doneCount;
	private double avgCorrect;
	private boolean isUserDaily;
	
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getClassCname() {
		return this.classCname;
	}
	
	public void setClassCname(String name) {
		this.classCname = name;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}
	
	public void setDownkid(String id) {
		this.downkid = id;
	}
	
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	
	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getAvgCorrect() {
		return this.avgCorrect;
	}
	
	public void setAvgCorrect(double n) {
		this.avgCorrect = n;
	}
	
	public int getDoneCount() {
		return this.doneCount;
	}
	
	public void setDoneCount(int count) {
		this.doneCount = count;
	}
	
	public void setIsUserDaily(boolean tf) {
		this.isUserDaily = tf;
	}
	
	public static DailyRecord fromJson(JSONObject jobj) {
		DailyRecord obj = new DailyRecord();
    	obj.setAddTime(jobj.optString("addTime"));
    	// optDouble returns NaN rather than 0 when "avgCorrect" is missing or not numeric, so
    	// getAvgCorrect and getCorrectRate can return NaN.
    	obj.setAvgCorrect(jobj.optDouble("avgCorrect"));
    	obj.setClassCname(jobj.optString("classCname"));
    	obj.setCount(jobj.optInt("count"));
    	obj.setDoneCount(jobj.optInt("doneCount"));
    	obj.setDownkid(jobj.optString("downkid"));
    	obj.setKid(jobj.optString("kid"));
    	obj.setId(jobj.optString("id"));
    	// optBoolean is true only for a JSON true or the string "true"; anything else, including a
    	// missing key, gives false.
    	obj.setIsUserDaily(jobj.optBoolean("isUserDaily"));
    	return obj;
	}

	public String getDailyId() {
		return id;
	}

	public String getTitle() {
		return classCname;
	}

	public int getQuestionCount() {
		return count;
	}

	public double getCorrectRate() {
		return avgCorrect;
	}

	/** The rank line shows doneCount, the count the daily list sends (it has no "rank"). */
	public int getRank() {
		return doneCount;
	}
}
