/*
 * Holds a question's three scoring values as doubles and converts them to and from JSON. In both
 * directions a null input gives a null result.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreRules implements Serializable{
	/**得分规则*/
	private double	ruleScore;
	/**每项得分*/
	private double	itemScore;
	/**错误得分*/
	private double	errorScore;
	public double getRuleScore() {
		return ruleScore;
	}
	public void setRuleScore(double ruleScore) {
		this.ruleScore = ruleScore;
	}
	public double getItemScore() {
		return itemScore;
	}
	public void setItemScore(double itemScore) {
		this.itemScore = itemScore;
	}
	public double getErrorScore() {
		return errorScore;
	}
	public void setErrorScore(double errorScore) {
		this.errorScore = errorScore;
	}
	
	public static ScoreRules fromJson(JSONObject obj) {
		ScoreRules sr = new ScoreRules();
		if (obj == null)
			return null;
		// optDouble yields NaN for a missing or non-numeric key. For example, {"itemScore":2}
		// gives an itemScore of 2.0, with errorScore and ruleScore both NaN.
		sr.setErrorScore(obj.optDouble("errorScore"));
		sr.setItemScore(obj.optDouble("itemScore"));
		sr.setRuleScore(obj.optDouble("ruleScore"));
		return sr;
	}
	/**
	 * Returns null for null rules. A NaN field is left out, so a key missing on read stays missing
	 * on write.
	 */
	public static JSONObject toJson(ScoreRules rules) {
		if (rules == null)
			return null;
		JSONObject obj = new JSONObject();
		try {
			// org.json rejects NaN numbers with a JSONException. Without these checks, the first
			// NaN would jump to the catch, and any later field would go unwritten.
			if (!Double.isNaN(rules.getErrorScore()))
				obj.putOpt("errorScore", rules.getErrorScore());
			if (!Double.isNaN(rules.getItemScore()))
				obj.putOpt("itemScore", rules.getItemScore());
			if (!Double.isNaN(rules.getRuleScore()))
				obj.putOpt("ruleScore", rules.getRuleScore());
		} catch (JSONException e) {
		
		}
		// Continuing the example above, only {"itemScore":2.0} is written back.
		return obj;
	}
	
}
