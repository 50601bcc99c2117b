/*
 * Loads the exam calendar for the activity's chosen subject and area, then turns the returned
 * batch into the reminder date shown on the add-examination screen. onStart opens a loading dialog
 * that onFinish later closes, and onFinish also makes the site-time button clickable again.
 * onSuccess reads an ExamBatch from the "siteTime" entry of the message's map. It picks sign-up,
 * supplementary sign-up, exam or result times by matching examTypeName against three string
 * resources, then either fills remindDate, timeRangeText and the date views or shows a dialog. All
 * of its state lives in fields of the activity.
 */
package com.example.examda.module.examinationRemind.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ExamBatch;
import com.example.examda.module.examinationRemind.util.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

class SiteTimeCallback extends RequestCallback {

	final ER02_AddExamination activity;
	

	SiteTimeCallback(ER02_AddExamination addexamination) {
		this.activity = addexamination;
	}

	@Override
	public void onStart() {
		// onFinish closes the dialog stored here, so onFinish depends on onStart having run first.
		activity.loadingDialog = new LoadingDialog(activity.mContext, 2131166402, false);
	}

	@Override
	public void onFinish() {
		activity.findViewById(R.id.btn_exam_calendar_siteTime).setClickable(true);
		activity.loadingDialog.close();
		
	}

	@Override
	public Message request() {
		NewsApi newsApi = new NewsApi();
		// The exam id comes from the selected subject and the area id from the selected area, so
		// both must be set before the request starts.
		return newsApi.loadExamCalendar(activity.mContext, activity.subjectNode.getExamId(), activity.selectedArea.getAreaId()+"");
	}

	@Override
	public void onSuccess(Message msg) {
		// dateChanged and resultMessage are set before the batch is checked, so they change even
		// when no batch comes back.
		activity.dateChanged=true;
		activity.resultMessage = msg;
		// 先得到传过来的map
		Map map = (Map) msg.obj;
		// The "siteTime" entry is cast to ExamBatch. A missing entry gives null, which leads to
		// the no-exam dialog further down.
		activity.examBatch = (ExamBatch) map.get("siteTime");
		
		
		
		if (activity.examBatch != null) {

			if (activity.examTypeName.equals(activity.getResources().getString(R.string.exam_type_kaoshi))) {
				// Without the supplement flag the regular sign-up window is used; with it, the
				// supplementary window is checked instead.
				if (!activity.checkSupplement) {
					
					// getTimeRangeText decides whether the window is usable. A null result skips
					// all date display and only hides the empty-date view.
					String time = activity.getTimeRangeText(activity,activity.examBatch.getBmStartTime(), activity.examBatch.getBmEndTime());
					if (time != null) {
						
						// timeRangeText is rebuilt as displayFormat(start) + "-" +
						// displayFormat(end). Each part is parsed with parseFormat, and a part
						// that fails to parse is only logged.
						activity.timeRangeText=null;
						
						if(activity.examBatch.getBmStartTime()!=null)
						{
							try {
								Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getBmStartTime());
								activity.timeRangeText=ExamDateUtil.displayFormat.format(d);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						
						if(activity.examBatch.getBmEndTime()!=null)
						{
							
							try {
								Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getBmEndTime());
								activity.timeRangeText=activity.timeRangeText+"-"+ExamDateUtil.displayFormat.format(d);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
								
						// Only the first ten characters of the text from getTimeRangeText are
						// kept, so that text must be at least ten characters long.
						activity.remindDate = time.substring(0, 10);
						activity.remindDateView.setVisibility(View.VISIBLE);
						activity.emptyDateView.setVisibility(View.GONE);
						activity.remindDateView.setText(activity.remindDate);
					}
					else
					{
						activity.emptyDateView.setVisibility(View.GONE);
					}

				} else {
					// Here the supplementary end time is passed in the start position and the
					// start time in the end position. timeRangeText is built in the same
					// end-then-start order.
					String time = activity.getTimeRangeText(activity,activity.examBatch.getBbmEndTime(),activity.examBatch.getBbmStartTime());
					
					activity.timeRangeText=null;
					
					if (time != null) {
						if(activity.examBatch.getBbmEndTime()!=null)
						{
							try {
								Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getBbmEndTime());
								activity.timeRangeText=ExamDateUtil.displayFormat.format(d);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						
						if(activity.examBatch.getBbmStartTime()!=null)
						{
							try {
								Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getBbmStartTime());
								activity.timeRangeText=activity.timeRangeText+"-"+ExamDateUtil.displayFormat.format(d);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}

						// Supplementary mode never sets remindDate. It only reports the window in
						// a dialog whose button listener does nothing when clicked.
						ConfirmDialog2
								.show(activity.mContext,
										2131165226,
										activity.getResources().getString(R.string.confirm_dialog_ends_of_signup_time)+activity.timeRangeText,
										R.string.ensure, new SiteTimeDialogNoOpListener(this));
					}
					else
					{
						// When there is no usable supplementary window, this dialog's close button
						// finishes the activity through SiteTimeFinishListener.
						ConfirmDialog2.show(activity.mContext,
								2131165226, activity.getResources().getString(R.string.confirm_dialog_exam_off_line),
								R.string.confirm_dialog_button_close, new SiteTimeFinishListener(this));
					}
					
				}
			} else if (activity.examTypeName.equals(activity.getResources().getString(R.string.exam_type_kaoshi2))) {
				// Exam-time case: the same steps as the sign-up case, but using the exam start and
				// end times.
				String time = activity.getTimeRangeText(activity,activity.examBatch.getKsStartTime(), activity.examBatch.getKsEndTime());
				if (time != null) {
					activity.timeRangeText=null;
					if(activity.examBatch.getKsStartTime()!=null)
					{
						try {
							Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getKsStartTime());
							activity.timeRangeText=ExamDateUtil.displayFormat.format(d);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					
					if(activity.examBatch.getKsEndTime()!=null)
					{
						try {
							Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getKsEndTime());
							activity.timeRangeText=activity.timeRangeText+"-"+ExamDateUtil.displayFormat.format(d);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					activity.remindDate = time.substring(0, 10);
					activity.remindDateView.setVisibility(View.VISIBLE);
					activity.emptyDateView.setVisibility(View.GONE);
					activity.remindDateView.setText(activity.remindDate);
				}
				else
				{
					// An unusable exam window shows a retry dialog whose listener does nothing
					// when clicked.
					ConfirmDialog2.show(activity.mContext,
							2131165226, activity.getResources().getString(R.string.confirm_dialog_tips_exam_time_area_error),
							R.string.button_retry, new SiteTimeRetryNoOpListener(this));
				}
			} else if (activity.examTypeName.equals(activity.getResources().getString(R.string.exam_type_kaoshi3))) {

				// The result case passes only the single result time, so timeRangeText holds one
				// formatted date with no dash.
				String time = activity.getTimeRangeText(activity,activity.examBatch.getCjTime(), null);
				if (time != null) {
					activity.timeRangeText=null;
					
					if(activity.examBatch.getCjTime()!=null)
					{
						try {
							Date d = ExamDateUtil.parseFormat.parse(activity.examBatch.getCjTime());
							activity.timeRangeText=ExamDateUtil.displayFormat.format(d);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					activity.remindDate = time.substring(0, 10);
					
					activity.remindDateView.setVisibility(View.VISIBLE);
					activity.emptyDateView.setVisibility(View.GONE);
					activity.remindDateView.setText(activity.remindDate);
				}
				else
				{
					
					ConfirmDialog2.show(activity.mContext,
							2131165226, activity.getResources().getString(R.string.confirm_dialog_tips_exam_time_area_error),
							R.string.button_retry, new SiteTimeNoticeNoOpListener(this));
				}
			}
		}
		else
		{
			// When the reply has no batch, a retry dialog is shown with SiteTimeRetryListener as
			// its button handler.
			ConfirmDialog2.show(activity.mContext,
					2131165226,activity.getResources().getString(R.string.confirm_dialog_tips_have_no_exam), R.string.button_retry,
					new SiteTimeRetryListener(this));
		}

		// Clearing the flag here means supplement mode applies to one reply only. If examTypeName
		// matches none of the three strings, nothing is shown, but the flag is still cleared.
		activity.checkSupplement = false;
	}

	@Override
	public void onFailure(Message msg) {
		
		// The failure message's obj is cast to String and used as the dialog text. The button has
		// no listener.
		ConfirmDialog2.show(activity.mContext,
				2131165226, (String) msg.obj, R.string.button_retry,
				null);
		// Reset as in onSuccess, so a failed supplementary check does not carry over to the next
		// request.
		activity.checkSupplement = false;
	}

}
