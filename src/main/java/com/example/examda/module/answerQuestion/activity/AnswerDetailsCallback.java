package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.io.File;

/**
 * Requests of the question details, by loader type: 1 load, 2 refresh, 3 more answers, 4 send an
 * answer, 5 like an answer, 6 like a reply, 7 delete an answer, 8 delete the question, 9 add to
 * the question (AQ03), 10 upload a recorded answer, 11 delete a supplement.
 */
class AnswerDetailsCallback extends RequestCallback {
	final AQ04_Answer_Details activity;

	AnswerDetailsCallback(AQ04_Answer_Details activity) {
		this.activity = activity;
	}

	@Override
	public void c() {
		int type = activity.loader.getType();
		if (type == 1)
			activity.showProgress();
		else if (type == 9) {
			Intent intent = new Intent(activity.activity, AQ03_QuestionActivity.class);
			intent.putExtra("falg", 4);
			intent.putExtra("sid", activity.askId);
			activity.startActivityForResult(intent, 1);
		}
	}

	@Override
	public Message a() {
		QuestionApi api = new QuestionApi();
		switch (activity.loader.getType()) {
		case 1:
		case 2:
		case 3:
			return api.getAsk(activity.activity, activity.askId, activity.pageIndex, 10);
		case 4:
			return api.saveAnswer(activity.activity, activity.askId + "", activity.audioUrl.equals("") ? activity.inputEdit.getText().toString() : activity.recognizedText, "", activity.audioUrl, activity.recordSeconds);
		case 5:
			return api.agreeAnswer(activity.activity, activity.answerId);
		case 6:
			return api.agreeReply(activity.activity, activity.replyId);
		case 7:
			return api.deleteAnswer(activity.activity, activity.answerId);
		case 8:
			return api.deleteAsk(activity.activity, activity.askId);
		case 10:
			return new AccountApi().uploadFiles(activity.activity, new File[] { new File(activity.amrPath) });
		case 11:
			return api.deleteAskRelated(activity.activity, activity.selectedAudio, "");
		}
		return null;
	}

	@Override
	public void b(Message msg) {
		int type = activity.loader.getType();
		if (type <= 3) {
			PageResult result = (PageResult) msg.obj;
			AnswerItem item = (AnswerItem) result.getData();
			activity.detail = item.getAnswer();
			if (type != 3)
				activity.items.clear();
			activity.items.addAll(item.getDetails());
			activity.adopted = activity.detail.isBest();
			activity.showQuestion();
			activity.adapter.setItems(activity.items);
			activity.listView.setPullLoadEnable(activity.pageIndex < activity.getPageCount(result.getCount()));
		} else if (type == 5) {
			activity.items.get(activity.selectedPosition).setAgreed(true);
			activity.items.get(activity.selectedPosition).setPraisePending(true);
			activity.playPending = true;
			activity.adapter.notifyDataSetChanged();
		} else if (type == 6) {
			activity.items.get(activity.selectedPosition).getReplies().get(0).setAgreed(true);
			activity.items.get(activity.selectedPosition).getReplies().get(0).setPraisePending(true);
			activity.playPending = false;
			activity.adapter.notifyDataSetChanged();
		} else if (type == 8) {
			activity.setResult(1);
			activity.finish();
		} else if (type == 10) {
			activity.audioUrl = msg.obj.toString();
			activity.loader.load(4, this);
		} else {
			activity.hideInput();
			activity.setResult(1);
			ToastUtil.show(activity.activity, R.string.neterror_success);
			activity.pageIndex = 1;
			activity.loader.load(2, this);
		}
	}

	@Override
	public void d() {
		if (activity.loader.getType() != 1)
			activity.listView.onLoad();
		activity.hideProgress();
	}

	@Override
	public void a(Message msg) {
		if (activity.loader.getType() == 3)
			activity.pageIndex--;
		ToastUtil.show(activity.activity, msg.obj == null ? activity.getString(R.string.fail_msg) : msg.obj.toString());
	}
}
