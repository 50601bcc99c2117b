/*
 * Lists mock exam papers for one class or object id in a pull-to-refresh list, with three filter
 * tabs that open drop-down popups, and queues the audio of a paper's questions for download.
 * onCreate reads the intent extras, wires the list and the tabs, and seeds selectedIds from the
 * local database. It then registers a receiver for the download success and failed broadcasts and
 * starts request 1 with taskListener. loadQuestions turns jsonData into QuestionBankItem entries
 * for each question whose mp3 is not cached yet; when there are none, it either starts request 6
 * or calls advanceQueue. advanceQueue pops the heads of the shared queues, marks the finished row
 * and starts the next request while tasks remain. The listeners are built with this activity and
 * the fields are package-private, so the queues and flags are the state these pieces share.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ExamPaperItem;
import com.example.examda.model.Question;
import com.example.examda.account.AppPreferences;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.example.examda.module.newQuesBank.model.QuestionBankItem;
import com.example.examda.module.newQuesBank.downcache.DownloadAudioService;
import com.example.examda.module.newQuesBank.downcache.DownloadQueue;
import com.example.examda.util.StringUtils;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NQ07_MockExamActivity extends BaseActivity {

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or
	 * unregisterReceiver throws.
	 */
	private DownloadReceiver downloadReceiver;
	String subtitleText;
	/**
	 * loadQuestions sets this to 1 when a paper had no audio to fetch; while it is 1, advanceQueue
	 * leaves downloadTasks and downloadIds untouched.
	 */
	int downloadEmpty = 0;
	String titleText;
	/**
	 * Index into mainCategories whose children fill the second list of the type 0 popup; a
	 * negative index falls back to the first category.
	 */
	int mainIndex = 0;
	int selectedIndex;

	int pageSize = 10;
	int pageNo = 1;
	XListView questionList;
	PaperListAdapter questionAdapter;
	String targetId;
	String jsonData;
	boolean loading = false;
	/**
	 * Read from the "spe" extra; it switches targetId to "objectId", changes the title, hides
	 * tabVoice, and makes loadQuestions call advanceQueue instead of starting request 6.
	 */
	boolean isSpecial = false;
	protected NetworkRequest networkRequest = new NetworkRequest();

	/**
	 * Paper ids from the local database (loadClassIds), plus each paper that loadQuestions finds
	 * has no audio.
	 */
	List selectedIds = new ArrayList();
	/**
	 * pendingTasks and pendingPositions are parallel FIFO queues: advanceQueue removes the head of
	 * each together, and the position is an adapter row index.
	 */
	LinkedList<String> pendingTasks = new LinkedList<String>();
	LinkedList<Integer> pendingPositions = new LinkedList<Integer>();
	/**
	 * New entries are put at the head with addFirst, and advanceQueue removes index 0, which is
	 * that same head.
	 */
	LinkedList downloadTasks = new LinkedList();
	LinkedList downloadIds = new LinkedList();

	/**
	 * Data for the three filter popups: showFilterPopup uses mainCategories for type 0,
	 * subCategories for type 1 and thirdCategories for type 2.
	 */
	List mainCategories;
	List subCategories;
	List thirdCategories;
	PopupWindow filterPopup;
	/**
	 * Open or closed state of each filter tab; toggleFilter flips it and swaps the tab's arrow
	 * drawable to match.
	 */
	private boolean filterOneOn = false;
	private boolean filterTwoOn = false;
	private boolean filterThreeOn = false;

	boolean isDownload = false;
	/**
	 * Read only when not special; 1 switches the title to examda_mok_testing.
	 */
	int flag = 0;
	int subIndex = 0;
	int thirdIndex = 0;
	/**
	 * Server total of papers; showQuestions compares it with the adapter count to decide whether
	 * pull-to-load-more is offered.
	 */
	int totalCount = 0;

	int loadedCount;
	int lastLoadedCount;
	String pendingJson;

	RequestCallback taskListener = new MockExamCallback(this);

	RequestCallback submitListener = new MockExamSubmitCallback(this);

	String secondId = "";
	/** Question count of the paper last opened. */
	int pageCount;
	/** Whether a paper's audio is downloading now. */
	boolean downloading;
	String emptyText = "";
	private View.OnClickListener clickListener = new TabClickListener2(this);
	/**
	 * One-shot flag: onResume starts a list refresh when it is set and clears it first, so each
	 * setting triggers one refresh.
	 */
	boolean needRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_mockexamlist);
		this.showBackIcon(Integer.valueOf(R.drawable.yp_comm_ic_back_selector));

		needRefresh = false;
		loading = false;
		// isDownload only chooses the first text of the title button here; ToggleModeClickListener
		// receives the same Button.
		isDownload = this.getIntent().getBooleanExtra("isDownload", false);
		isSpecial = this.getIntent().getBooleanExtra("spe", false);
		secondId = this.getIntent().getStringExtra("secondId");
		Button tabText = (Button) this.findViewById(R.id.title_button);
		this.setRightTextButtonById(new ToggleModeClickListener(this, tabText),
				R.string.load_done, Integer.valueOf(R.color.white));
		tabText.setText(isDownload ? getString(R.string.the_faq) :
				getString(R.string.load_done));

		// 为列表设置适配器
		questionList = (XListView) this.findViewById(R.id.questionlist);
		questionAdapter = new PaperListAdapter(this);
		questionList.setAdapter(questionAdapter);
		// Load-more stays off until showQuestions finds that fewer papers are shown than
		// totalCount.
		questionList.setPullLoadEnable(false);
		questionList.setXListViewListener(new PullRefreshListener(this));

		// 界面标题设置
		int titleId;
		// targetId comes from "objectId" for special lists and from "classId" otherwise;
		// loadClassIds below depends on it.
		if (isSpecial) {
			targetId = getIntent().getStringExtra("objectId");
			titleId = R.string.mock_test;
		} else {
			targetId = getIntent().getStringExtra("classId");
			titleId = R.string.examda_mock_exam;
			flag = getIntent().getIntExtra("flag", 0);
			if (flag == 1) {
				titleId = R.string.examda_mok_testing;
			}
		}
		this.showTitleById(titleId,
				Integer.valueOf(R.color.blue_nq_title),
				Integer.valueOf(R.color.white));

		// 绑定顶部三个筛选点击
		TextView switch1 = (TextView) this.findViewById(R.id.pull_refresh_list);
		// Each filter tab is bound only if the layout contains it; all three share clickListener.
		if (switch1 != null) {
			switch1.setOnClickListener(clickListener);
		}
		TextView switch2 = (TextView) this.findViewById(
				R.id.pull_downdown_list);
		if (switch2 != null) {
			switch2.setOnClickListener(clickListener);
		}
		TextView switch3 = (TextView) this
				.findViewById(R.id.xlviewmex_top_layout);
		if (switch3 != null) {
			switch3.setOnClickListener(clickListener);
		}
		if (isSpecial) {
			// 移除第一项
			findViewById(R.id.tabVoice).setVisibility(View.GONE);
		}

		// 加载班级id
		this.loadClassIds();

		// 注册下载结果广播接收器
		downloadReceiver = new DownloadReceiver(this);
		// The receiver is registered before the first request starts, so download results that
		// arrive during loading are not lost.
		IntentFilter killFilter = new IntentFilter();
		killFilter.addAction("com.example.examda.download.success");
		killFilter.addAction("com.example.examda.download.failed");
		registerReceiver(downloadReceiver, killFilter);
		// The first page request runs on the inherited loader, while the queue requests in
		// loadQuestions and advanceQueue use networkRequest.
		loader.startTask(1, taskListener);
	}

	/**
	 * 加载问题列表
	 */
	void loadQuestions(String paperId) {
		JSONObject json = null;
		try {
			// A JSONException is swallowed here and leaves json null, and the null checks below
			// carry that through to an empty loop.
			json = new JSONObject(jsonData);
		} catch (JSONException ex) {
		}
		// 获取问题内容
		JSONObject list = json != null ? json.optJSONObject("list") : null;
		JSONObject dealList = list != null ? list.optJSONObject("dealList")
				: null;
		JSONArray questions = dealList != null ? dealList
				.optJSONArray("questionList") : null;

		// 读取语音添加到下载列表
		List<QuestionBankItem> totalList = new ArrayList<>();
		int end = questions != null ? questions.length() : 0;
		for (int i = 0; i < end; i++) {
			if (questions.optJSONObject(i) == null) {
				continue;
			}
			Question model = Question.fromJson(questions.optJSONObject(i),
					null);
			String options = model != null && model.getOptions() != null
					? model.getOptions().getContent() : null;
			// The cache file name is the model's paper id, then "_", then its exam id: paper id
			// "12" with exam id "5" gives "12_5.mp3" in the audio folder.
			String paper_id = model.getExamId();
			String questionId = model.getPaperId();

			File mp3File = new File(
					AppPreferences.getInstance(this).getAudioRoad(),
					questionId + "_" + paper_id + ".mp3");
			// 检测文件是否存在
			if (!mp3File.exists()) {
				// 获取音频地址
				String linkVideo = options;
				if (linkVideo != null) {
					// The embedded mp3 link is tried first, and the plain mp3 link only when that
					// result is null or empty.
					String videoLink = StringUtils
							.extractEmbedMp3(linkVideo);
					if (videoLink == null || videoLink.equals("")) {
						videoLink = StringUtils
								.extractMp3Link(linkVideo);
					}
					// A relative link that contains "/imgcache" is made absolute by replacing
					// "/imgcache/" with the media host prefix; links that already start with
					// "http" are left as they are.
					if (videoLink != null && videoLink.length() > 0
							&& !videoLink.startsWith("http")
							&& videoLink.contains("/imgcache")) {
					 	videoLink = StringUtils.replaceAll(videoLink,
					 			"/imgcache/", "http://media.example/");
					}
					// A question whose options yield no audio link is skipped and is not counted
					// in totalList.
					if (videoLink == null || videoLink.length() == 0) {
						continue;
					}
					// The item's title carries the audio URL; the time fields start at zero and
					// downloaded starts false.
					QuestionBankItem item = new QuestionBankItem();
					item.setEndTime(0L);
					item.setStartTime(0L);
					item.setPaperId(model.getPaperId());
					item.setClassId(model.getExamId());
					item.setChapterName(null);
					item.setDownloaded(false);
					item.setTitle(videoLink);
					item.setResultId("");
					item.setQuestionCount(4);

					// An item equal to one already in downloadTasks is neither queued again nor
					// handed to DownloadQueue a second time.
					if (!downloadTasks.contains(item)) {
						downloadTasks.addFirst(item);
						DownloadQueue.getInstance().addItem(item);
					}
					if (!downloadIds.contains(model.getPaperId())) {
						downloadIds.addFirst(model.getPaperId());
					}
					totalList.add(item);
				}
			}
		}

		// 如果是空音频列表
		if (totalList.size() == 0) {
			selectedIds.add(paperId);
			downloadEmpty = 1;
			if (!isSpecial) {
				networkRequest.startTask(6, submitListener);
			} else {
				this.advanceQueue();
			}
		} else {
			// 开始下载音频
			Intent service = new Intent(activity, DownloadAudioService.class);
			service.putExtra("servicetype", 999);
			startService(service);
		}
	}

	/**
	 * 展现试卷列表
	 */
	void showQuestions(List papers) {
		// 通知适配器列表变化
		questionAdapter.setItems(papers);
		questionAdapter.notifyDataSetChanged();

		// For example, 10 rows shown of a totalCount of 25 keeps load-more on; 25 of 25 turns it
		// off.
		if (questionAdapter.getCount() < totalCount) {
			questionList.setPullLoadEnable(true);
		} else {
			questionList.setPullLoadEnable(false);
		}
	}

	/**
	 * 加载练习班级Id
	 */
	private void loadClassIds() {
		// targetId + "" turns a missing extra into the text "null"; a null or empty result adds no
		// ids.
		List ExamPaperItems = NetSchoolDatabaseHelper.getInstance(activity)
				.getPaperList(targetId + "");
		int count = ExamPaperItems != null ? ExamPaperItems.size() : 0;
		if (count > 0) {
			for (Object item : ExamPaperItems) {
				selectedIds.add(((ExamPaperItem) item).getPaperId());
			}
		}
	}

	/**
	 * Builds a full-width popup under anchorView: type 0 shows the categories with a second list
	 * of their children, type 1 shows subCategories, and any other type shows thirdCategories.
	 * Each call replaces filterPopup.
	 */
	void showFilterPopup(View anchorView, final int type) {
		Display display = getWindowManager().getDefaultDisplay();
		ViewGroup rootView = (ViewGroup) LayoutInflater.from(this).inflate(
				R.layout.ruking_pull_view_filter, null);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(display.getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(lp);
		filterPopup = new PopupWindow(this);
		filterPopup.setWidth(display.getWidth());
		filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set because a PopupWindow needs one for touches outside it to
		// dismiss it.
		filterPopup.setBackgroundDrawable(new ColorDrawable(
				android.R.color.transparent));

		filterPopup.setContentView(rootView);
		filterPopup.setTouchable(true);
		filterPopup.setOutsideTouchable(true);
		filterPopup.setFocusable(true);
		filterPopup.showAsDropDown(anchorView);

		LinearLayout blankLayout = (LinearLayout) rootView
				.findViewById(R.id.viewmoretitle_blank);
		blankLayout.setOnClickListener(new DismissClickListener2(this));

		if (type == 0) {
			ListView categoryList = (ListView) rootView
					.findViewById(R.id.bookList2);
			ListView subCategoryList = (ListView) rootView
					.findViewById(R.id.chapterlist2);
			LinearLayout navigatorLayout = (LinearLayout) rootView
					.findViewById(R.id.navi_list_layout);
			if (categoryList != null) {

				FilterAdapter categoryAdapter = new FilterAdapter(this,
						type);
				categoryAdapter.setPapers(mainCategories);
				categoryList.setAdapter(categoryAdapter);
				if (subIndex >= 0) {
					subCategoryList.setSelection(subIndex);
				}
				categoryAdapter.bindViews(subCategoryList, navigatorLayout);
				categoryAdapter.notifyDataSetChanged();

				List subItems = null;
				// When mainIndex is negative or its entry is null, the first category's children
				// are used instead.
				if (mainIndex > -1 && mainCategories != null
						&& mainCategories.get(mainIndex) != null) {
					subItems = ((ClassTreeNode) mainCategories
							.get(mainIndex)).getChildren();
				} else if (mainCategories != null
						&& mainCategories.get(0) != null) {
					subItems = ((ClassTreeNode) mainCategories.get(0))
							.getChildren();
				}
				// The navigator row shows only when the chosen category has children.
				if (subItems != null) {
					if (navigatorLayout != null) {
						navigatorLayout.setVisibility(View.VISIBLE);
					}
					ChoiceListAdapter subCategoryAdapter = new ChoiceListAdapter(
							this, subItems);
					subCategoryList.setAdapter(subCategoryAdapter);
					subCategoryAdapter.notifyDataSetInvalidated();
				} else {
					if (navigatorLayout != null) {
						navigatorLayout.setVisibility(View.GONE);
					}
				}
			}
		} else if (type == 1) {
			ListView countList = (ListView) rootView
					.findViewById(R.id.bookList2);
			if (countList != null) {

				FilterAdapter countAdapter = new FilterAdapter(this,
						type);
				countAdapter.setCounts(subCategories);
				countList.setAdapter(countAdapter);
				countAdapter.notifyDataSetChanged();
			}
		} else {
			ListView subjectList = (ListView) rootView
					.findViewById(R.id.bookList2);
			if (subjectList != null) {

				FilterAdapter subjectAdapter = new FilterAdapter(this,
						type);
				subjectAdapter.setSubjects(thirdCategories);
				subjectList.setAdapter(subjectAdapter);
				subjectAdapter.notifyDataSetChanged();
			}
		}
		// The dismiss listener receives type, so it can act on the tab that opened this popup.
		filterPopup.setOnDismissListener(
				new PopupDismissListener3(this, type));

		// The message is posted 10 ms later, after showAsDropDown, with the root view handed to
		// LayoutHeightHandler2.
		Handler dismissHandler = new LayoutHeightHandler2(this, rootView);
		dismissHandler.sendMessageDelayed(
				dismissHandler.obtainMessage(1),
				10);
	}

	@SuppressWarnings("deprecation")
	void toggleFilter(final int type) {
		switch (type) {
			case 0 :
				filterOneOn = !filterOneOn;

				TextView orderLabel1 = (TextView) this.findViewById(
						R.id.pull_refresh_list);
				if (orderLabel1 != null) {
					Drawable leftArrow1;
					if (filterOneOn) {
						leftArrow1 = getResources().getDrawable(
								R.drawable.xb_paper_a1);
					} else {
						leftArrow1 = getResources().getDrawable(
								R.drawable.xb_paper_a);
					}
					leftArrow1.setBounds(0, 0,
							leftArrow1.getMinimumWidth(),
							leftArrow1.getMinimumHeight());
					orderLabel1.setCompoundDrawables(null, null,
							leftArrow1, null);
				}
				break;
			case 1 :
				filterTwoOn = !filterTwoOn;

				TextView orderLabel2 = (TextView) this.findViewById(
						R.id.pull_downdown_list);
				if (orderLabel2 != null) {
					Drawable leftArrow2;
					if (filterTwoOn) {
						leftArrow2 = getResources().getDrawable(
								R.drawable.xb_paper_a1);
					} else {
						leftArrow2 = getResources().getDrawable(
								R.drawable.xb_paper_a);
					}
					leftArrow2.setBounds(0, 0,
							leftArrow2.getMinimumWidth(),
							leftArrow2.getMinimumHeight());
					orderLabel2.setCompoundDrawables(null, null,
							leftArrow2, null);
				}
				break;
			case 2 :
				filterThreeOn = !filterThreeOn;

				TextView orderLabel3 = (TextView) this
						.findViewById(R.id.xlviewmex_top_layout);
				if (orderLabel3 != null) {
					Drawable leftArrow3;
					if (filterThreeOn) {
						leftArrow3 = getResources().getDrawable(
								R.drawable.xb_paper_a1);
					} else {
						leftArrow3 = getResources().getDrawable(
								R.drawable.xb_paper_a);
					}
					leftArrow3.setBounds(0, 0,
							leftArrow3.getMinimumWidth(),
							leftArrow3.getMinimumHeight());
					orderLabel3.setCompoundDrawables(null, null,
							leftArrow3, null);
				}
				break;
		}
	}

	/**
	 * Finishes the head entry of the queues: it drops the head task, marks that task's row with
	 * rank 100 and refreshes the list, drops the download head unless the paper had no audio,
	 * clears loading, and starts request 1 with submitListener while tasks remain.
	 */
	final void advanceQueue() {
		if (pendingTasks.size() > 0) {
			pendingTasks.remove(0);
		}
		// The row must be read before its position is removed, because pendingPositions.get(0) is
		// the index into the adapter.
		if (questionAdapter != null && pendingPositions.size() > 0) {
			PaperSummary model = (PaperSummary) questionAdapter
					.getItem(((Integer) pendingPositions.get(0)).intValue());
			model.setRank(100);
			questionAdapter.notifyDataSetChanged();
			pendingPositions.remove(0);
		}
		if (downloadEmpty == 0) {
			if (downloadTasks.size() > 0) {
				downloadTasks.remove(0);
			}
			if (downloadIds.size() > 0) {
				downloadIds.remove(0);
			}
		}
		loading = false;
		if (pendingTasks.size() > 0) {
			networkRequest.startTask(1,
					submitListener);
		}
	}

	@Override
	protected void onResume() {
		// The flag is cleared before startRefresh, so the refresh runs once and not on every later
		// resume.
		if (needRefresh) {
			needRefresh = false;
			questionList.startRefresh();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// 停止网络请求
		networkRequest.cancelAll();

		// 注销广播接收器
		unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}
}
