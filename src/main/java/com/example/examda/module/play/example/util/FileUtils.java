/*
 * Reports whether a path names an existing regular file. Null, empty or blank paths, and
 * directories, give false.
 */
package com.example.examda.module.play.example.util;

import java.io.File;

public class FileUtils {
	
	public static boolean fileExists(String path) {
		if (StringUtils.isEmpty(path)) {
			return false;
		}

		File file = new File(path);
		if (file.exists() && file.isFile()) {
			return true;
		}
		
		return false;
	}

}
