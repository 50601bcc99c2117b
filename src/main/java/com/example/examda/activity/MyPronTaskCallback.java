package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PagingInfo;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

/** 加载消息信息任务（有未读消息时弹出红色点标志） */
class MyPronTaskCallback extends RequestCallback {
	final E07_MyPronActivity activity;

	MyPronTaskCallback(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {}

	@Override
	public void onError(Message msg) {}

	@Override
	public void onSuccess(Message msg) {
		// Assumes msg.obj is a non-null list; any other type throws here.
		List<PagingInfo> msgList = (List<PagingInfo>) msg.obj;
		if (msgList.size() > 0) {
			boolean hasMsg = false;
			for (int i = 0; i < msgList.size(); i++) {
				// The dot shows if any entry with getCurrentPage 2, 5 or 8 has getTotalPages above
				// 0; other entries never count.
				if (msgList.get(i).getCurrentPage() == 2 || msgList.get(i).getCurrentPage() == 5 || msgList.get(i).getCurrentPage() == 8) {
					if (msgList.get(i).getTotalPages() > 0) {
						hasMsg = true;
						break;
					}
				}
			}
			if (hasMsg)
				activity.findViewById(R.id.v_top_msg_red_dot).setVisibility(View.VISIBLE);
			else
				activity.findViewById(R.id.v_top_msg_red_dot).setVisibility(View.GONE);
		}
		else
			activity.findViewById(R.id.v_top_msg_red_dot).setVisibility(View.GONE);
	}

	@Override
	public Message execute() {
		// Runs off the callback; errors are ignored, leaving the dot as it was.
		return new NewsApi().getUnreadMessageCount(activity.activity, activity.appManager.getUserProfile(activity.activity).getUserId(),
				TimeFormatUtil.getClientId(activity.activity));
	}
}
