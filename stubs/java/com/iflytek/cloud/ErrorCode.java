package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's error codes (com.iflytek.cloud.ErrorCode). */
public class ErrorCode {
	public static final int SUCCESS = 0;
	/** No speech was heard. */
	public static final int MSP_ERROR_NO_DATA = 10118;
	/** A session is already running. */
	public static final int ERROR_ENGINE_BUSY = 21003;
}
