package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's start-up listener (com.iflytek.cloud.InitListener); code 0 (ErrorCode.SUCCESS) is ready. */
public interface InitListener {
	void onInit(int code);
}
