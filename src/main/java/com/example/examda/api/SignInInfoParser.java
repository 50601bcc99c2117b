/*
 * Flattens the sign-in "list" object into one map. The "signInDate" and "scoreArr" arrays become
 * integer lists under "signList" and "scorelist". "serieslogNum", "logCount" and "logDate" are
 * copied under the same keys. Missing arrays give empty lists, missing numbers read as 0 and a
 * missing date reads as an empty string.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SignInInfoParser implements JsonParser {
	final com.example.examda.api.AccountApi
			api;

	SignInInfoParser(com.example.examda.api.AccountApi api){
		super();
		this.api=api;
	}
	@Override
	public  Object parse(JSONObject json) {

			List<Object> signList = new ArrayList<>();
			Map<String, Object> map = new HashMap<>();
			JSONObject obj2 = json.optJSONObject("list");
			JSONArray arrays = obj2.optJSONArray("signInDate");
			int days = obj2.optInt("serieslogNum");
			int scorelogNumb = obj2.optInt("logCount");
			String date = obj2.optString("logDate");
			JSONArray scoreArr = obj2.optJSONArray("scoreArr");
			List<Object> scorelist = new ArrayList<>();
			if (arrays != null) {

				for (int i = 0; i < arrays.length(); i++) {
					// optInt gives 0 for an element that is not a number.
					signList.add(arrays.optInt(i));
				}

			}
			if (scoreArr != null) {

				for (int j = 0; j < scoreArr.length(); j++) {
					scorelist.add(scoreArr.optInt(j));
				}

			}

			map.put("signList", signList);
			map.put("serieslogNum", days);
			map.put("logCount", scorelogNumb);

			map.put("scorelist", scorelist);
			map.put("logDate", date);
			return map;

		}

}
