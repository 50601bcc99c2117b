/*
 * Request callback that loads one chapter's question statistics for the filter activity and turns
 * the reply into type buttons, count buttons and a summary line. The no-argument a() reads
 * chapterId from the launching intent and fetches the chapter detail through ExamApi. b builds the
 * screen from the reply, c shows progress, and d, e, f and a(Message) handle failures. Every
 * method checks loader.a() first. In the failure methods, the value 1 shows a status screen with
 * the activity's loadCallback as its action. Any other value passes the message down the chain d,
 * e, f, a(Message).
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.QuestionStats;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.util.List;

class ChapterListHandler extends com.ruking.library.core.task.RequestCallback {

	final NQ03_ChapterFilterActivity activity;

	ChapterListHandler(NQ03_ChapterFilterActivity activity) {
		this.activity = activity;
	}

	public void c() {
		this.activity.showProgress();
	}

	public void d(Message paramMessage) {
		if (this.activity.loader.a() == 1) {
			this.activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_error_outline_gray_192dp),
					this.activity.getString(
							R.string.message_network_disconnect), this.activity.loadCallback, true);
			return;
		}
		// Outside mode 1, the message falls through e and f to a(Message), so it ends at the
		// busy-dialog check at the bottom of the chain.
		e(paramMessage);
	}

	public void e(Message paramMessage)
	{
		if (this.activity.loader.a() == 1) {
			this.activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_error_outline_gray_192dp),
					this.activity.getString(R.string.message_network_disconnect),
					this.activity.loadCallback, true);
			return;
		}
		f(paramMessage);
	}

	public void f(Message paramMessage)
	{
		if (this.activity.loader.a() == 1) {
			// f differs from d and e only in the busy icon and the service-busy text it shows.
			this.activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_event_busy_gray_192dp),
					this.activity.getString(R.string.message_service_busy),
					this.activity.loadCallback, true);
			return;
		}
		a(paramMessage);
	}

	public void a(Message paramMessage)
	{
		if (this.activity.loader.a() == 1) {
			this.activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.ic_help_gray_192dp),
					this.activity.getString(R.string.message_apidata_invalid),
					this.activity.loadCallback, true);
			return;
		}
		// Outside mode 1, only a String payload is shown, in a busy dialog whose confirm button
		// finishes the activity. Any other payload is ignored.
		if (paramMessage == null)
			return;
		if ((paramMessage.obj instanceof String)) {
			ConfirmDialog2.show(this.activity.activity, R.string.message_title_busy,
					(String)paramMessage.obj,
					R.string.message_button_confirm,
					new FinishClickListener(this));
		}
	}

	public void b(Message paramMessage) {
		switch (this.activity.loader.a()) {

			case 1:
				int i = paramMessage.arg2;
				// Only arg2 10006 builds the screen. Any other value, like a null payload, shows
				// the chapter-data-empty status with false as the last argument instead of true.
				if (i == 10006) {
					String s = "";
					QuestionStats questionStats = (QuestionStats)paramMessage.obj;
					if (questionStats == null) {
						this.activity.showStatusMessageWithAction(
								Integer.valueOf(2130837562),
								this.activity.getString(R.string.message_service_chapter_data_null),
								this.activity.loadCallback, false);
						return;
					}
					this.activity.hideProgress();
					int screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
					int textWidth = (int) this.activity.getResources().getDimension(R.dimen.padding_large);
					// Each button gets a third of the width left after a large padding on both
					// sides. For example, a 1080 px screen with 48 px padding gives (1080 - 96) /
					// 3 = 328 px.
					ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((screenWidth - textWidth * 2) / 3, (int) this.activity.getResources().getDimension(R.dimen.chapter_item_height));
					if (questionStats != null) {
						List<String> questionName = questionStats.getTypeNames();
						if (questionName != null) {
							// The "all" label goes in at index 0, so the first button stands for
							// all types and every real type name moves one position later.
							questionName.add(0, this.activity.getString(R.string.filter_qtype_all));
							this.activity.buildChapterButtons(questionName, layoutParams, questionStats);
						}
						List<Integer> questionCount = questionStats.getQuestionCounts();
						if (questionCount != null) {
							this.activity.buildCountButtons(questionCount, layoutParams);
						}
					}
					// The summary line is set even when the stats had neither a type list nor a
					// count list.
					s = String.format(this.activity.getString(R.string.chapter_statis_info), questionStats.getTotalCount(), questionStats.getDoneCount());
					((TextView)this.activity.findViewById(R.id.nq03_botton_info)).setText(s);
				} else {
					this.activity.showStatusMessageWithAction(
							Integer.valueOf(2130837562),
							this.activity.getString(R.string.message_service_chapter_data_null),
							this.activity.loadCallback, false);
				}
				break;
			default:
				return;
		}
		return;
	}

	public Message a()
	{
		Message message = null;

		// chapterId is kept on the activity so ExamStartHandler can later put it into the exercise
		// intent.
		this.activity.chapterId = this.activity.getIntent().getStringExtra("chapterId");

		switch (this.activity.loader.a()) {

			case 1:
				message = new ExamApi().fetchChapterDetail(this.activity.activity, this.activity.chapterId);
				break;
			// Any other load mode makes no request and returns a null message.
			default:
				break;
		}
		return message;
	}
}
