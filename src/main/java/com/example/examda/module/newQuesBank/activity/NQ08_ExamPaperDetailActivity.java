/*
 * Shows a paper's summary and rule sections before the user starts it, using locally stored
 * details when there are any. onCreate sets the theme from the font-size setting before inflating
 * the layout. It then reads paperId, paperMode and completeTF, starts task 3 when the database
 * holds downloaded details and task 1 otherwise, and relabels the two buttons for unfinished
 * papers. showPaperDetail fills the views and keeps the rule scores, and goToExam packs these
 * values into extras, opens the exam screen and finishes. onBackPressed opens the access screen
 * first when the user arrived from a push and no home screen is open.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.model.Label;
import com.example.examda.model.Pair;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.view.animation.AnimationButton;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NQ08_ExamPaperDetailActivity extends BaseActivity {

	String paperId;
	/**
	 * goToExam opens NQ04_NewExActivity with the rules when this is 1, and NQ09_NewExamActivity
	 * otherwise.
	 */
	int paperType;
	int paperMode;

	/**
	 * Minutes, taken from the first paper in showPaperDetail and passed on as "examTime".
	 */
	private int examTime;

	boolean isLocal = false;
	String paperName;
	/**
	 * -1 when the launching intent has no "completeTF"; any value other than -1 or 1 marks the
	 * paper as unfinished.
	 */
	int completeState = -1;
	PaperDetail paperDetail;
	com.example.examda.view.dialog.LoadingDialog dialog;
	AnimationButton continueButton;
	AnimationButton examButton;

	/**
	 * 2 selects AppTheme2, 1 selects AppTheme4 and anything else AppTheme3; setTheme runs before
	 * setContentView so the layout inflates with it.
	 */
	private int themeMode = 0;

	boolean hasRecord = false;
	String lastRecordId = "";

	private List recordList;

	RequestCallback taskListener = new PaperDetailHandler(this);
	/**
	 * Replaced with the rule scores by showPaperDetail, and sent as "rulesList" only when
	 * paperType is 1.
	 */
	private List rules = new ArrayList();
	private View.OnClickListener clickListener = new ExamButtonListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeMode = appManager.getFontSizeValue(activity);
		if (themeMode == 2) {
			this.setTheme(R.style.AppTheme2);
		} else if (themeMode == 1) {
			this.setTheme(R.style.AppTheme4);
		} else {
			this.setTheme(R.style.AppTheme3);
		}

		this.setContentView(R.layout.yp_paper_detail);

		this.findViewById(R.id.yp_title_back_layout)
				.setOnClickListener(new BackClickListener4(this));
		((TextView) findViewById(R.id.yp_title_tv)).setText(
				this.getString(R.string.content_summary));

		paperId = this.getIntent().getStringExtra("paperId");
		paperMode = this.getIntent().getIntExtra("paperMode", 0);
		completeState = getIntent().getIntExtra("completeTF", -1);

		// 检测本地数据
		List localList = NetSchoolDatabaseHelper.getInstance(activity).getDetailsDown(paperId + "");
		// No local details means the paper is fetched with task 1; otherwise task 3 runs and the
		// title comes from the first pair's value.
		if (localList.size() == 0) {
			isLocal = false;
			loader.startTask(1, taskListener);
		} else {
			isLocal = true;
			paperName = ((Pair) localList.get(0)).getValue();
			loader.startTask(3, taskListener);
		}

		continueButton = (AnimationButton) findViewById(R.id.yp_button_go);
		examButton = (AnimationButton) findViewById(R.id.yp_button_exam);

		// 继续练习或者继续考试
		if (completeState != -1 && completeState != 1) {
			if (paperMode == 2) {
				continueButton.setText("继续练习");
				examButton.setText(this.getString(R.string.nqpaper_exam_subtitle));
			} else if (paperMode == 0) {
				continueButton.setText(this.getString(R.string.nqpaper_exam_contact));
				examButton.setText("继续考试");
			}
		}

		continueButton.setRectAdius(0);
		continueButton.setOnClickListener(clickListener);

		examButton.setRectAdius(0);
		examButton.setOnClickListener(clickListener);

		// 加载前一次考试数据
		AppPathProvider pathProvider = new AppPathProvider();
		// Without a usable storage path the last record is not read and lastRecordId stays ""; the
		// buttons are already wired at this point.
		if (!pathProvider.isAvailable(activity)) {
			return;
		}
		recordList = NetSchoolDatabaseHelper.getInstance(activity).getQuestionLoad("" + paperId);
		if (recordList.size() > 0) {
			lastRecordId = ((Label) recordList.get(0)).getValue();
		}

	}

	/**
	 * 显示试卷信息
	 */
	void showPaperDetail(PaperDetail pd) {
		// 读取试卷列表
		List papers = pd.getPapers();
		// A null or empty list, or a null first entry, skips the summary section.
		PaperInfo model = papers != null && !papers.isEmpty() && papers.get(0) != null
				? (PaperInfo) papers.get(0) : null;

		// 第一部分
		if (model != null) {
			// examTime is saved here because goToExam sends it even when paperDetail is null.
			examTime = model.getExamTime();

			TextView paperTitle = (TextView) findViewById(R.id.yp_detail_paper_title);
			if (paperTitle != null) {
				paperTitle.setText(model.getPaperName());
			}
			TextView paperYear = (TextView) findViewById(R.id.yp_detail_paper_year);
			if (paperYear != null) {
				paperYear.setText(model.getYear() + this.getString(R.string.content_summary2));
			}
			TextView paperType = (TextView) findViewById(R.id.yp_detail_paper_type);
			if (paperType != null) {
				paperType.setText(model.getExamType());
			}
			TextView paperWin = (TextView) findViewById(R.id.yp_detail_paper_pass_score);
			if (paperWin != null) {
				DecimalFormat df = new DecimalFormat("#.00");
				// The pass mark is 60 percent of the total, formatted with "#.00": a score of 150
				// shows 90.00, and 0.5 shows .30 because the pattern has no leading zero.
				double winScore = model.getScore() * 0.6;
				paperWin.setText(df.format(winScore) + this.getString(R.string.total_points));
			}

			TextView paperTotal = (TextView) findViewById(R.id.yp_detail_paper_total_score);
			if (paperTotal != null) {
				paperTotal.setText(model.getScore() + this.getString(R.string.total_points));
			}
			TextView paperTime = (TextView) findViewById(R.id.yp_detail_paper_total_seconds);
			if (paperTime != null) {
				paperTime.setText(examTime + this.getString(R.string.timeunit_minute));
			}

			TextView hitCount = (TextView) findViewById(R.id.yp_detail_hit_count);
			if (hitCount != null) {
				hitCount.setText(model.getClickNum() + "");
			}
			TextView commentCount = (TextView) findViewById(R.id.yp_detail_comment_count);
			if (commentCount != null) {
				commentCount.setText(model.getCommentNum() + "");
			}
		}

		// 第二部分
		LinearLayout secondLayout = (LinearLayout) findViewById(R.id.view_last);
		if (secondLayout != null) {
			// Each rule is text split on "|": field 0 is the title and field 3 is HTML for the
			// body, so "A|b|c|<b>x</b>" shows A above a bold x, and fewer than four fields leave
			// the body empty.
			List infos = pd.getRules();
			for (Object item : infos) {
				String detail = (String) item;
				View itemView = View.inflate(activity, R.layout.lay_paperinfo,
						null);

				// 设置数据
				String[] fields = detail.split("\\|");
				TextView item1 = (TextView) itemView
						.findViewById(R.id.yp_show_title);
				if (item1 != null) {
					item1.setText(fields != null && fields.length > 0
							? fields[0] : "");
				}
				TextView item2 = (TextView) itemView
						.findViewById(R.id.yp_show_item1);
				if (item2 != null) {
					item2.setText(Html.fromHtml(
							fields != null && fields.length > 3 ? fields[3] : ""));
				}
				// 最后一行
				View dividerView = itemView.findViewById(R.id.divider);
				// The divider is hidden for any entry whose text equals the last entry's, so a
				// duplicate of the last rule also loses its divider.
				dividerView.setVisibility(detail.equals(infos.get(infos.size()
						- 1)) ? View.GONE : View.VISIBLE);

				secondLayout.addView(itemView);
			}
		}

		// 缓存规则列表
		rules = pd.getRuleScores();
	}

	/**
	 * 跳转考试详情
	 */
	protected void goToExam(boolean contact) {
		// 跳转至问卷考试
		Intent intent = new Intent();
		if (paperType == 1) {
			intent.setClass(activity, NQ04_NewExActivity.class);
			intent.putExtra("rulesList", (Serializable) rules);
		} else {
			intent.setClass(activity, NQ09_NewExamActivity.class);
		}
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			bundle.putInt("examTime", examTime);
			if (paperDetail != null) {
				bundle.putSerializable("paperDetail", paperDetail);
			}
			bundle.putBoolean("isloc", isLocal);
			if (contact) {
				bundle.putInt("completeTF", 1);
			} else {
				bundle.putInt("completeTF", 0);
			}
		} else {

			bundle = new Bundle();
			if (contact) {
				bundle.putInt("completeTF", 1);
			} else {
				bundle.putInt("completeTF", 0);
			}
			bundle.putString("typeId", paperId);
			bundle.putString("paperId", paperId);
			bundle.putInt("examTime", examTime);
			if (paperDetail != null) {
				bundle.putSerializable("paperDetail", paperDetail);
			}
			bundle.putBoolean("isloc", isLocal);
		}
		intent.putExtras(bundle);
		this.startActivity(intent);
		this.finish();

	}

	/***
	 * 返回键推出到主页
	 */
	@Override
	public void onBackPressed() {
		// Only a launch from a push (pushType 1) with no home screen in the stack opens
		// E01_AccessActivity, which comes before the normal back handling.
		if (!ActivityStack.getInstance().contains(E03_HomeActivity.class)) {// 判断栈里面有没有主界面
			Bundle bundle = getIntent() != null
					? getIntent().getExtras() : null;
			int pushType = bundle != null ? bundle.getInt("pushType", 0) : 0;
			if (pushType == 1) {// 判断是否是从推送跳转过来
				Intent intent = new Intent(activity, E01_AccessActivity.class);
				startActivity(intent);
			}
		}
		super.onBackPressed();
	}
}
