/*
 * Keeps the handle returned when a download from a URL to a local path is started, so cancel can
 * act on it later. start rejects a null callback with a RuntimeException.
 */
package com.example.examda.module.down.service;

import java.io.Serializable;

import net.tsz.afinal.d.a_2;

public class DownloadTask implements Serializable {

	private net.tsz.afinal.d.c call;

	public DownloadTask start(String url, String path, a_2 callbackObject) {
		
		if (callbackObject == null) {
			throw new RuntimeException("AjaxCallBack对象不能为null");
		}
		call = new net.tsz.afinal.a_2().a(url, path, true, callbackObject);
		return this;
	
	}

	public void cancel() {
		
		if (call != null) {
			call.f();
			call.a(true);
			if (!call.e()) {
				
				call.f();
				call.a(true);
			}
		}
	}
}
