/*
 * Holds two untyped values with no checks; callers must cast each back to the type they stored.
 */
package com.example.examda.module.newQuesBank.model;

public class ObjectPair2 {
	private Object first;
	private Object second;
	
	public Object getFirst() {
		return this.first;
	}
	
	public void setFirst(Object obj) {
		this.first = obj;
	}
	
	public Object getSecond() {
		return this.second;
	}
	
	public void setSecond(Object obj) {
		this.second = obj;
	}
}
