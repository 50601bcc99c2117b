/*
 * Loads pages of AQ02_StudentAnswerActivity's list. a() asks getMyAskList for ten entries at
 * pageIndex, passing 0 when isLeft is set and 1 otherwise. b() puts the result into items and into
 * the left or right adapter to match. After each result, pageIndex and the pull-to-load switch are
 * updated from the page data. The error handlers pass down from d() to e(), f() and a(). When
 * loader.a() is 1 they end in a full-page status; when it is 3, f() only steps currentState back;
 * any other value ends in a toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class StudentAnswerCallback extends RequestCallback {
	final AQ02_StudentAnswerActivity this$0;

	StudentAnswerCallback(AQ02_StudentAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void c(){
			if (this$0.loader.a() == 1) {
				this$0.showProgress();
			}
	}


	@Override
	public void d() {
		// Outside mode 1 the list's pull state is ended; the progress is hidden unless the list is
		// empty, whose message b() has shown.
		if (this$0.loader.a() != 1) {
			this$0.listView.onLoad();
		}
		if (this$0.items.size() > 0)
			this$0.hideProgress();
	}

	@Override
	public Message a() {
		Message msg = null;
		if (this$0.isLeft) {
			QuestionApi userapi = new QuestionApi();
			msg = userapi.getMyAskList(this$0.activity, 0, this$0.pageIndex, 10);
		} else {
			QuestionApi userapi = new QuestionApi();
			msg = userapi.getMyAskList(this$0.activity, 1, this$0.pageIndex, 10);
		}
		return msg;
	}
	
	@Override
	public void b(Message msg){
			// Any value other than 3 clears items first, so only 3 adds to the pages already
			// loaded.
			if(this$0.loader.a() != 3){
				this$0.items.clear();
			}
			PageResult obj = (PageResult) msg.obj;
			List list = (List) obj.getItems();
			this$0.items.addAll(list);
			// An empty result shows the no-data status with retry, but the steps below still run.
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
						this$0.leftAdapter.setItems(this$0.items);
					} else {
						this$0.rightAdapter.setItems(this$0.items);
					}
				}
				break;
			case 2:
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
			// Pull-to-load stays on while pageIndex is below pageCount(totalPages); for example, a
			// next page of 3 with a count of 5 keeps it on.
			if(this$0.pageIndex < this$0.pageCount(obj.getTotalPages())){
				this$0.listView.setPullLoadEnable(true);
			}else{
				this$0.listView.setPullLoadEnable(false);
			}
	}

	@Override
	public void d(Message msg) {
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
			f(msg);
		}
	}

	@Override
	public void f(Message msg){
		if (this$0.loader.a() == 3) {
			// With value 3 a failure only steps currentState back and shows no message.
			this$0.currentState--;
		}else if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_fail_msg),
					this$0.getString(R.string.network_fail_msg), this$0.callback, true);
		} else {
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
			ToastUtil.show(this$0.activity, (String)msg.obj);
		}
	}
	
}
