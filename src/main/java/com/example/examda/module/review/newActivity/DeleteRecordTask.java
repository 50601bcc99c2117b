/*
 * Deletes one playback record on the server by its DCourseId and updates the list that showed it.
 * onStart stores a LoadingDialog in the activity's dataList and onFinish closes it. On success it
 * flags a refresh, removes the item, starts a type 2 reload, toasts the server message and shows
 * the empty status if no rows remain. On failure a ConfirmDialog2 shows the server message.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.model.PlaybackRecord;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class DeleteRecordTask extends RequestCallback {
	final DeleteClickListener parent;
	private final PlaybackRecord item;
	
	DeleteRecordTask(DeleteClickListener parent, PlaybackRecord item) {
		this.parent = parent;
		this.item = item;
	}
	
	@Override
	public void onStart() {
		parent.adapter.activity.dataList = new LoadingDialog(parent.adapter.activity.activity, 2131165219, false);
	}

	@Override
	public Message request() {
		return new MyClassApi().delStudyLog(parent.adapter.activity.activity, item.getDCourseId());
	}

	@Override
	public void onSuccess(Message message) {
		// the other record list has to reload
		if(parent.adapter.activity.getIntent().getExtras().getInt("paramBoolean") == 0)
			NR06_LearningRecordActivity.needRefreshType1 = true;
		else
			NR06_LearningRecordActivity.needRefreshType0 = true;
		
		parent.adapter.items.remove(item);
		parent.adapter.notifyDataSetChanged();
		parent.adapter.activity.loader.load(2, parent.adapter.activity.dataListener);
		
		ToastUtil.show(parent.adapter.activity.activity, (String)message.obj);
		
		if(parent.adapter.items.size() <= 0)
			parent.adapter.activity.showStatusMessage(2130837562, parent.adapter.activity.getString(2131165241));
	}

	@Override
	public void onFinish() {
		parent.adapter.activity.dataList.close();
	}

	@Override
	public void onFailure(Message message) {
		ConfirmDialog2.show(parent.adapter.activity.activity, 2131165226, (String)message.obj, 2131165228, null);
	}
}
