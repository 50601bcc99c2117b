/*
 * Drives each load of the teachers' answers list. It builds the request from the activity's filter
 * and paging fields, then merges the returned items into the activity's shared list. It passes
 * that list to the left or right adapter depending on isLeft and sets whether more can be loaded.
 * Failures pass from d(msg) to e, f and then a; when loader.a() is 1 each shows a full-screen
 * status, and otherwise the chain ends in a toast or a currentState step back.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

/**
 * Request callback of the teachers' answers list: pages of 10, mode 1 first load, 2 refresh, 3 load more.
 */
class TeacherAnswerCallback extends RequestCallback {
	final AQ01_TeacherAnswerActivity this$0;

	TeacherAnswerCallback(AQ01_TeacherAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void c(){
			// Progress is shown here only when loader.a() is 1; other values show none.
			if (this$0.loader.a() == 1) {
				this$0.showProgress();
			}
	}


	@Override
	public void d() {
		// Outside mode 1 the list's pull state is ended; the progress is hidden unless the list is
		// empty, whose message b() has shown.
		if (this$0.loader.a() != 1) {
			// onLoad() is called only when loader.a() is not 1.
			this$0.listView.onLoad();
		}
		if (this$0.items.size() > 0)
			this$0.hideProgress();
	}

	@Override
	public Message a() {
		// The filter chosen in AQ08 (class, type, course, time) narrows the teachers' list.
		QuestionApi api = new QuestionApi();
		// isLeft picks list type 0 or 1, and the page size is fixed at 10. Each zero id is sent as
		// an empty string: classId 0 gives "" while 25 gives "25", and time is sent as it is.
		return api.getTeacherAskList(this$0.activity, this$0.isLeft ? 0 : 1, this$0.pageIndex, 10,
				this$0.myClassId == 0 ? "" : this$0.myClassId + "", this$0.time,
				this$0.classId == 0 ? "" : this$0.classId + "", this$0.bzNum == 0 ? "" : this$0.bzNum + "");
	}

	@Override
	public void b(Message msg){
			// Mode 3 appends to the existing items; every other mode clears them first.
			if(this$0.loader.a() != 3){
				// Clearing before addAll makes values 1 and 2 replace the list rather than add to
				// it.
				this$0.items.clear();
			}
			// msg.obj is cast to PageResult without a check, so any other object throws
			// ClassCastException.
			PageResult obj = (PageResult) msg.obj;
			List list = (List) obj.getItems();
			this$0.items.addAll(list);
			// With no items at all the empty-state screen is shown, yet the switch below still
			// runs.
			if(this$0.items.size() <= 0){
				this$0.showStatusMessageWithAction(
						Integer.valueOf(R.drawable.ic_no_data_msg),
						this$0.getString(R.string.no_data_msg), this$0.callback, true);
			}
			
			switch (this$0.loader.a()) {
			case 1:
				if(this$0.items.size() > 0){
					// Mode 1 advances pageIndex only when something was loaded.
					this$0.pageIndex = obj.getNextPage();
					if (this$0.isLeft) {
						// Both adapters are given the same shared items list object; only the one
						// matching isLeft is updated.
						this$0.leftAdapter.setItems(this$0.items);
					} else {
						this$0.rightAdapter.setItems(this$0.items);
					}
				}
				break;
			case 2:
				// Values 2 and 3 always store the next page, even when the page came back empty.
				this$0.pageIndex = obj.getNextPage();
				if (this$0.isLeft) {
					this$0.leftAdapter.setItems(this$0.items);
				} else {
					this$0.rightAdapter.setItems(this$0.items);
				}
				break;

			case 3:
				this$0.pageIndex = obj.getNextPage();
				if (this$0.isLeft) {
					this$0.leftAdapter.setItems(this$0.items);
				} else {
					this$0.rightAdapter.setItems(this$0.items);
				}
				break;
			}
			// Load-more stays enabled only while pageIndex is below the page count derived from
			// total pages.
			if(this$0.pageIndex < this$0.pageCount(obj.getTotalPages())){
				// For example, pageIndex 3 against a pageCount of 3 turns load more off, while
				// pageIndex 2 keeps it on.
				this$0.listView.setPullLoadEnable(true);
			}else{
				this$0.listView.setPullLoadEnable(false);
			}
	}

	@Override
	public void d(Message msg) {
		// When loader.a() is 1 this shows the timeout status; otherwise it passes the message on
		// to e.
		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_time_out_msg),
					this$0.getString(R.string.fail_msg), this$0.callback,true);
		} else {
			e(msg);
		}
	}

	@Override
	public void e(Message msg) {
		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_time_out_msg),
					this$0.getString(R.string.fail_msg), this$0.callback, true);
		} else {
			// Only when loader.a() is not 1 does the message reach f.
			f(msg);
		}
	}

	@Override
	public void f(Message msg){
		// A failed append in mode 3 steps currentState back by one and shows nothing.
		if (this$0.loader.a() == 3) {
			this$0.currentState--;
		}else if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_fail_msg),
					this$0.getString(R.string.network_fail_msg), this$0.callback, true);
		} else {
			// When loader.a() is 2 the chain reaches a(msg) and ends in a toast.
			a(msg);
		}
	}

	@Override
	public void a(Message msg){
		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_fail_network),
					this$0.getString(R.string.fail_network), this$0.callback, true);
		} else {
			// msg.obj must be a String here or the cast throws.
			ToastUtil.show(this$0.activity, (String)msg.obj);
		}
	}
	
}
