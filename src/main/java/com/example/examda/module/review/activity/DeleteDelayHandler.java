/*
 * Handler that, when its message is dispatched, calls startDownload for the stored lesson and
 * group position through the delete listener chain. It then lets Handler process the message as
 * usual.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.module.review.model.MyClassInfo;

class DeleteDelayHandler extends Handler {
    private final MyClassInfo item;
    final DeleteConfirmListener parent;
    private final int position;

	DeleteDelayHandler(DeleteConfirmListener deleteconfirmlistener,
			MyClassInfo myclassinfo, int i) {
		parent = deleteconfirmlistener;
		item = myclassinfo;
		position = i;
	}

	@Override
	public void dispatchMessage(Message message) {
		parent.parent.adapter.startDownload(item, position);
		super.dispatchMessage(message);
	}
}
