/*
 * Removes one course from the favorites on the server by its MyClassId, then updates the
 * collection screen. onStart stores a LoadingDialog in the activity's dataList field and onFinish
 * closes that same field. On success the item leaves the adapter, the empty status shows if no
 * rows remain, the server message is toasted and a type 2 reload runs. On failure only the toast
 * is shown.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.model.MyClassSummary;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class CollectionRemoveTask extends RequestCallback {
	final CollectionMenuItemClickListener parent;
	private final MyClassSummary item;
	
	CollectionRemoveTask(CollectionMenuItemClickListener parent, MyClassSummary item) {
		this.parent = parent;
		this.item = item;
	}
	
	@Override
	public void onStart() {
		parent.activity.dataList = new LoadingDialog(parent.activity.activity, 2131165219, false);
	}

	@Override
	public Message request() {
		return new MyClassApi().delFavorites(parent.activity.activity, item.getMyClassId());
	}

	@Override
	public void onSuccess(Message message) {
		parent.activity.collectionAdapter.getItems().remove(item);
		parent.activity.collectionAdapter.notifyDataSetChanged();
		
		if(parent.activity.collectionAdapter.getItems().size() <= 0)
			parent.activity.showStatusMessage(2130837562, parent.activity.getString(2131165241));
		
		ToastUtil.show(parent.activity.activity, (String)message.obj);
		parent.activity.loader.load(2, parent.activity.dataListener);
	}

	@Override
	public void onFinish() {
		parent.activity.dataList.close();
	}

	@Override
	public void onFailure(Message message) {
		ToastUtil.show(parent.activity.activity, (String)message.obj);
	}
}
