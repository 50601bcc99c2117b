/*
 * Declares a single no-argument refresh callback.
 */
package com.example.examda.module.consult.utils;

public interface DataLoadCallback {
	void refresh();
}
