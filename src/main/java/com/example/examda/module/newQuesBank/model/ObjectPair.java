package com.example.examda.module.newQuesBank.model;

/**
 * Untyped holder for two values. Callers must cast what they read back and must know which type
 * each slot holds.
 */
public class ObjectPair {
	private Object	first;
	private Object	second;

	public Object getFirst() {
		return first;
	}

	public void setFirst(Object first) {
		this.first = first;
	}

	public Object getSecond() {
		return second;
	}

	public void setSecond(Object second) {
		this.second = second;
	}

}
