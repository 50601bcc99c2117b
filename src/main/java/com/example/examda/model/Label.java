/*
 * Holds a mutable key/value string pair whose key can be set but not read.
 */
package com.example.examda.model;

public class Label {
	private String key;
	private String value;

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
