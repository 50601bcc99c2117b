/*
 * A mutable generic holder for two values of independent types. Both start as null and are set and
 * read separately.
 */
package com.example.examda.module.newQuesBank.model;

public class ObjectPair<F, S> {
	private F	first;
	private S	second;

	public F getFirst() {
		return first;
	}

	public void setFirst(F first) {
		this.first = first;
	}

	public S getSecond() {
		return second;
	}

	public void setSecond(S second) {
		this.second = second;
	}

}
