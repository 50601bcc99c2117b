/*
 * Holds three drawable resource ids and one shared empty int array.
 */
package com.example.examda.account;

public final class IconIds {
	public static final int[] iconResIds = { 2130838214, 2130838215,
			2130838213 };
	public static final int[] emptyIds = new int[0];
}
