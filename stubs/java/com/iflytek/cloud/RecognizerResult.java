package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's dictation result (com.iflytek.cloud.RecognizerResult): the result text, JSON when result_type is json. */
public class RecognizerResult {
	private final String result;

	public RecognizerResult(String result) {
		this.result = result;
	}

	public String getResultString() {
		return result;
	}
}
