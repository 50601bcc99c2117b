package net.tsz.afinal.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the afinal library's collection helper under its obfuscated name (net.tsz.afinal.b.d): a(array) gives a changeable list of its items. */
public class d {
	public static <T> List<T> a(T[] items) {
		return new ArrayList<T>(Arrays.asList(items));
	}
}
