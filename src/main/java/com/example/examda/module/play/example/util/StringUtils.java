/*
 * Treats null and strings made only of characters that trim removes as empty; for example, "  "
 * counts as empty.
 */
package com.example.examda.module.play.example.util;

public class StringUtils {
	
	public static boolean isEmpty(String str) {
        if (str == null || str.toString().trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

}
