/*
 * Serializable holder for a question's material, question and option text. fromJson always takes
 * the material from json; when jsonQuestion is given it takes the question and option text from
 * jsonQuestion instead of json. getContent returns the option text.
 */
package com.example.examda.model;

import android.text.Html;

import java.io.Serializable;

import org.json.JSONObject;

public class OptionList implements Serializable{
	private String returnMaterial;
	private String returnQuestion;
	private String returnOption;
	public static OptionList fromJson(JSONObject json,JSONObject jsonQuestion) {
		OptionList data = new OptionList();
        if (jsonQuestion != null) {
            data.setReturnMaterial(json.optString("returnMaterial"));
            // The Spanned result is not kept, so the stored text stays raw HTML; the parse runs
            // Question.imageGetter for each img tag it meets. These parse calls read from json,
            // not jsonQuestion, in both branches.
            Html.fromHtml(json.optString("returnMaterial"), Question.imageGetter, null);
            data.setReturnQuestion(jsonQuestion.optString("returnQuestion"));
            Html.fromHtml(json.optString("returnQuestion"), Question.imageGetter, null);
            data.setReturnOption(jsonQuestion.optString("returnOption"));
            Html.fromHtml(json.optString("returnOption"), Question.imageGetter, null);
        } else {
            data.setReturnMaterial(json.optString("returnMaterial"));
            Html.fromHtml(json.optString("returnMaterial"), Question.imageGetter, null);
            data.setReturnQuestion(json.optString("returnQuestion"));
            Html.fromHtml(json.optString("returnQuestion"), Question.imageGetter, null);
            data.setReturnOption(json.optString("returnOption"));
            Html.fromHtml(json.optString("returnOption"), Question.imageGetter, null);
        }
        return data;
	}
	public String getReturnMaterial() {
		return returnMaterial;
	}
	public void setReturnMaterial(String returnMaterial) {
		this.returnMaterial = returnMaterial;
	}
	public void setReturnQuestion(String returnQuestion) {
		this.returnQuestion = returnQuestion;
	}
	public void setReturnOption(String returnOption) {
		this.returnOption = returnOption;
	}
	public String getContent() {
		return returnOption;
	}
}
