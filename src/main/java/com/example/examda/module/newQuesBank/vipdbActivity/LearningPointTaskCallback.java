/*
 * Loads the knowledge points of one chapter for VA08_LearningPointActivity and renders them.
 * request fetches the list using the activity's classId and chapterId. onSuccess shows the first
 * point in the header, together with its forecast and dropped-questions buttons, and adds every
 * later point as a row in cpt_list_content_layout. onStart shows progress, and both onSuccess and
 * onFailure hide it. The activity's loader status is shared state: onSuccess sets it to 1 on an
 * empty result, after which onFailure reports errors as a full-screen message instead of a toast.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class LearningPointTaskCallback extends RequestCallback {
		final VA08_LearningPointActivity activity;

		LearningPointTaskCallback(VA08_LearningPointActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onStart() {
			activity.showProgress();
		}
		
		/**
		 * The checks run in order. arg2 10001 shows a dialog whose first button does nothing and
		 * whose second opens login, even when loader status is 1. Next, loader status 1 or arg2
		 * 10007 shows the retry message bound to dataListener. Any other failure toasts msg.obj,
		 * which must be a String.
		 */
		@Override
		public void onFailure(Message msg) {
			activity.hideProgress();
			if (msg.arg2 == 10001) {
				ConfirmDialog2.show(activity.activity, R.string.dim_notice, activity.getString(R.string.msg_api_vip_obsolete), R.string.action_ok, R.string.action_login, new NoOpClickListener(this), new LoginRedirectListener(this));
			} else if (activity.loader.getStatus() == 1) { 
				activity.showStatusMessageWithAction(R.drawable.frown_icon, activity.getString(R.string.message_ques_list_failed), activity.dataListener, true);
			} else if (msg.arg2 == 10007){
				activity.showStatusMessageWithAction(R.drawable.frown_icon, activity.getString(R.string.message_ques_list_failed), activity.dataListener, true);
			}else {
				ToastUtil.show(activity.activity, (String) msg.obj);
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(Message msg) {
			activity.hideProgress();
			List<KnowledgePoint> knowledgePoints = (List<KnowledgePoint>) msg.obj;
			// A null or empty list shows the no-data message with dataListener as its action. It
			// also sets loader status 1 and returns, so no header or rows are filled.
			if(knowledgePoints == null || knowledgePoints.size() == 0){
				activity.showStatusMessageWithAction(R.drawable.no_data_icon, activity.getString(R.string.message_no_data), activity.dataListener, true);
				activity.loader.setStatus(1);
				return ;
			}
			activity.findViewById(R.id.cpt_list_header_content).setVisibility(knowledgePoints.size() > 0 ? View.VISIBLE : View.GONE);
			// The first point drives the header: its chapter name, its progress bar and both
			// buttons below.
			final KnowledgePoint startPoint = knowledgePoints.get(0);
			TextView titleView = (TextView)activity.findViewById(R.id.cpti_title_view);
			titleView.setText(startPoint.getChapterName());
			ProgressBar prog = (ProgressBar)activity.findViewById(R.id.cpt_list_header_progress_bar);
			// Max is set before progress, since ProgressBar limits progress to the current max.
			prog.setMax(startPoint.getProblemCount());
			prog.setProgress(startPoint.getFinishProblemCount());
			// The format string receives the finished count, then the total, so 3 of 10 done
			// passes 3 and 10.
			String progTxt = String.format(activity.getString(R.string.done_count_message), startPoint.getFinishProblemCount(), startPoint.getProblemCount());
			TextView progTxtView = (TextView)activity.findViewById(R.id.cpt_list_header_progress_view);
			progTxtView.setText(progTxt);

			// The forecast button shows only when the launching intent carries isForecast 1, but
			// its listener is set either way.
			activity.findViewById(R.id.cpti_forecast_button).setVisibility(activity.getIntent().getIntExtra("isForecast", 0) == 1 ? View.VISIBLE : View.GONE);
			activity.findViewById(R.id.cpti_forecast_button).setOnClickListener(new ForecastClickListener2(this, startPoint));			

			Button droppedQuesBtn = (Button)activity.findViewById(R.id.cpti_dropped_ques_button);
			// The dropped-questions button shows only for classType 1.
			droppedQuesBtn.setVisibility(activity.classType == 1 ? View.VISIBLE : View.GONE);
			droppedQuesBtn.setOnClickListener(new ChapterDetailClickListener(this, startPoint));			
			
			List<KnowledgePoint> dataList = new ArrayList<KnowledgePoint>();
			dataList.addAll(knowledgePoints);	//从1开始，因为顶部已显示0的项
			LinearLayout contentLayout = (LinearLayout)activity.findViewById(R.id.cpt_list_content_layout);
			if (contentLayout != null) {
				// Clearing the old rows first keeps a reload from adding a second copy of the
				// list.
				contentLayout.removeAllViews();
			}
			// Index 0 is already in the header, so rows start at 1, and a list of 4 points gives 3
			// rows.
			for (int i = 1; i < dataList.size(); i++) {
				KnowledgePoint item = dataList.get(i);
				View view = View.inflate(activity.activity, R.layout.ques_chapter_list_item, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.chapter_item_height));
				params.setMargins(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.chapter_item_margin_bottom));
				view.setLayoutParams(params);
				TextView cptBtn = (TextView) view.findViewById(R.id.cpti_section_name_button);
				TextView cptName = (TextView) view.findViewById(R.id.cpti_section_name_view);
				ProgressBar cptProg = (ProgressBar) view.findViewById(R.id.cpti_section_progress_bar);
				TextView cptProgTxt = (TextView) view.findViewById(R.id.cpti_section_progress_text);
				// Status 0 maps to not started, 2 maps to doing, and any other value, such as 1,
				// maps to finished. Each gets its own background.
				if (item.getStatus() == 0) {
					cptBtn.setBackgroundResource(R.drawable.chapter_practised_icon);
					cptBtn.setText(activity.getString(R.string.status_not_started));
				} else if(item.getStatus() == 2) {
					cptBtn.setBackgroundResource(R.drawable.chapter_forecasted_icon);
					cptBtn.setText(activity.getString(R.string.status_doing));
				}else {
					cptBtn.setBackgroundResource(R.drawable.chapter_edit_icon);
					cptBtn.setText(activity.getString(R.string.status_finished));
				}
				cptName.setText(item.getChapterName());
				cptProg.setMax(item.getProblemCount());
				cptProg.setProgress(item.getFinishProblemCount());
				cptProgTxt.setText(String.format(activity.getString(R.string.done_count_message), item.getFinishProblemCount(), item.getProblemCount()));
				view.setOnClickListener(new ChapterClickListener(this, item));
				contentLayout.addView(view);
			}
		}

		@Override
		public Message request() {
			ExamApi api = new ExamApi();
			return api.fetchKnowledgeList(activity.activity, activity.classId, activity.chapterId, true); 
		}
		
	}
