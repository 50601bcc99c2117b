package com.ruking.library.handler;

// Stands in for com.ruking.library.handler.h (outside library, obfuscated name): a settings file
// named name in the folder path under the storage root (in the app's files folder when no storage
// is mounted). b(key, default) reads; a(key, value) sets; a() writes the file.

import android.content.Context;

import com.ruking.library.core.util.AppPathProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class h {

	private final File file;
	private final Properties values = new Properties();

	public h(Context context, String name, String path) {
		String root = new AppPathProvider().getRootPath();
		file = new File(root != null ? root + path : context.getFilesDir().getPath(), name);
		try (FileInputStream in = new FileInputStream(file)) {
			values.load(in);
		} catch (IOException ignored) {
		}
	}

	public String b(String key, String def) { return values.getProperty(key, def); }
	public boolean b(String key, boolean def) { return Boolean.parseBoolean(b(key, String.valueOf(def))); }

	public int b(String key, int def) {
		try {
			return Integer.parseInt(b(key, String.valueOf(def)));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public void a(String key, String value) { values.setProperty(key, String.valueOf(value)); }
	public void a(String key, boolean value) { a(key, String.valueOf(value)); }
	public void a(String key, int value) { a(key, String.valueOf(value)); }

	public synchronized void a() {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
		} catch (IOException ignored) {
		}
	}
}
