/*
 * Drives the filter activity's requests. a() calls QuestionApi.search with the current classId and
 * bzNum, and b() spreads the returned SearchResult over the activity's class, subject, time and
 * chapter lists. How much is rebuilt depends on the value loader.a() returns. For 1, every list is
 * rebuilt, with fresh adapters and full-page progress. For 2, only the subject, time and chapter
 * lists are rebuilt, and for 3 only the chapter list. The other handlers show a message with
 * this$0.callback for retry: a full status page when loader.a() is 1, and showError otherwise.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entity.SearchResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class FilterClassCallback extends RequestCallback {
	final AQ08_FilterClassActivity this$0;

	FilterClassCallback(AQ08_FilterClassActivity activity) {
		this$0 = activity;
	}

	@Override
	public void c() {
		// When loader.a() is 1, full-page progress is shown; any other value uses a loading dialog
		// over the existing content.
		if (this$0.loader.a() == 1) {
			this$0.showProgress();
		} else {
			this$0.showLoadingDialog();
		}
	}

	@Override
	public Message a() {
		QuestionApi api = new QuestionApi();
		// Both values are sent as strings, so classId 12 and bzNum 0 go out as "12" and "0".
		return api.search(this$0.activity, this$0.classId + "",
				this$0.bzNum + "");
	}

	@Override
	public void b(Message msg) {
		if (this$0.loader.a() == 1) {
			// 10006 in arg2 marks a successful response carrying a SearchResult in obj.
			if (msg.arg2 == 10006) {
				this$0.hideProgress();
				this$0.classItems = new ArrayList();
				SearchResult classResult = (SearchResult) msg.obj;
				// The new ArrayList is replaced at once, so classItems ends up as whatever
				// getClassItems returns.
				this$0.classItems = (List) classResult.getClassItems();
				// The row of the class that AQ08 was opened with starts marked.
				for (int i = 0; i < this$0.classItems.size(); i++)
					if (this$0.classItems.get(i).getId() == this$0.classId) this$0.selectedSubject = i;
				// The adapter is created only after selectedSubject is set, so its first draw
				// already highlights the matching row.
				this$0.classAdapter = new ClassListAdapter(this$0);
				this$0.listView.setAdapter(this$0.classAdapter);

				this$0.subjectItems = new ArrayList();
				this$0.subjectItems = (List) classResult.getSubjectItems();
				// fillSubjectItems and fillTimeItems run only after their lists have been assigned
				// from the result.
				this$0.fillSubjectItems();

				this$0.timeItems = new ArrayList();
				this$0.timeItems = (List) classResult.getTimeItems();
				this$0.fillTimeItems();

				this$0.typeItems = new ArrayList();
				this$0.typeItems = (List) classResult.getTypeItems();
				this$0.chapterAdapter = new ChapterListAdapter(this$0);
				this$0.scrollListView.setAdapter(this$0.chapterAdapter);
			} else {
				// Under value 1, a response without 10006 replaces the page with a retry status
				// instead of showing data.
				this$0.showStatusMessageWithAction(
						Integer.valueOf(R.drawable.ic_fail_msg), this$0
								.getString(R.string.fail_msg), this$0.callback,
						true);
			}
		} else if (msg.arg2 == 10006) {
			// Outside value 1, only 10006 responses change data; the dialog opened by c() is
			// dismissed first.
			this$0.dismissLoadingDialog();
			SearchResult obj = (SearchResult) msg.obj;
			switch (this$0.loader.a()) {
			// Case 2 refreshes subjects, times and chapters, leaving classItems and the class list
			// as they were.
			case 2:
				if (this$0.subjectItems != null) {
					this$0.subjectItems.clear();
				} else {
					this$0.subjectItems = new ArrayList();
				}
				this$0.subjectItems = (List) obj.getSubjectItems();
				this$0.fillSubjectItems();

				if (this$0.timeItems != null) {
					this$0.timeItems.clear();
				} else {
					this$0.timeItems = new ArrayList();
				}
				this$0.timeItems = (List) obj.getTimeItems();
				this$0.fillTimeItems();

				if (this$0.typeItems != null) {
					this$0.typeItems.clear();
				} else {
					this$0.typeItems = new ArrayList();
				}
				this$0.typeItems = (List) obj.getTypeItems();
				// The chapter adapter is reused when one exists; it is created here only if no
				// earlier load made it.
				if (this$0.chapterAdapter == null) {
					this$0.chapterAdapter = new ChapterListAdapter(this$0);
					this$0.scrollListView.setAdapter(this$0.chapterAdapter);
				} else
					this$0.chapterAdapter.notifyDataSetChanged();
				break;
			case 3:
				// Case 3 refreshes only the chapter list, so the subject and time rows keep their
				// state.
				if (this$0.typeItems != null) {
					this$0.typeItems.clear();
				} else {
					this$0.typeItems = new ArrayList();
				}
				this$0.typeItems = (List) obj.getTypeItems();
				if (this$0.chapterAdapter == null) {
					this$0.chapterAdapter = new ChapterListAdapter(this$0);
					this$0.scrollListView.setAdapter(this$0.chapterAdapter);
				} else
					this$0.chapterAdapter.notifyDataSetChanged();
				break;
			}
		} else {
			// Outside value 1, a response without 10006 goes to showError rather than replacing
			// the page.
			this$0.showError(Integer.valueOf(R.drawable.ic_fail_msg), this$0
					.getString(R.string.fail_msg), this$0.callback, true);
		}
	}

	@Override
	public void d(Message msg) {
		// d() and e() behave the same: both show the time-out image with the fail_msg text.
		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_time_out_msg), this$0
							.getString(R.string.fail_msg), this$0.callback,
					true);
		} else {
			this$0.showError(Integer.valueOf(R.drawable.ic_time_out_msg), this$0
					.getString(R.string.fail_msg), this$0.callback, true);
		}
	}

	@Override
	public void e(Message msg) {
		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_time_out_msg), this$0
							.getString(R.string.fail_msg), this$0.callback,
					true);
		} else {
			this$0.showError(Integer.valueOf(R.drawable.ic_time_out_msg), this$0
					.getString(R.string.fail_msg), this$0.callback, true);
		}
	}

	@Override
	public void f(Message msg) {

		// f() differs from d() and e() only by using the fail image and the network_fail_msg text.
		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_fail_msg), this$0
							.getString(R.string.network_fail_msg),
					this$0.callback, true);
		} else {
			this$0.showError(Integer.valueOf(R.drawable.ic_fail_msg), this$0
					.getString(R.string.network_fail_msg), this$0.callback, true);
		}
	}

	@Override
	public void a(Message msg) {

		if (this$0.loader.a() == 1) {
			this$0.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_fail_network),
					this$0.getString(R.string.fail_network), this$0.callback,
					true);
		} else {
			// Outside value 1, arg2 10007 shows the stock fail_network text; any other code shows
			// the text of msg.obj.
			if (msg.arg2 == 10007) {
				this$0.showError(Integer.valueOf(R.drawable.ic_fail_network),
						this$0.getString(R.string.fail_network), this$0.callback, true);
			} else {
				this$0.showError(Integer.valueOf(R.drawable.ic_fail_network),
						msg.obj.toString(), this$0.callback, true);
			}
		}
	}

}
