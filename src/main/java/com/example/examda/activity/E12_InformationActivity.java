/*
 * Shows a news list screen. A header layout holding the pager, panels and a grid is placed inside
 * an elastic scroll view, and ConsultListAdapter feeds the grid. onCreate styles the back button
 * from the "type" extra, then initViews builds the lists and views, then refreshData loads.
 * refreshData also runs on context codes 3 and 8, and on resume when the shown exam or subject
 * differs from the current course. It reloads the stored news ids and starts loader request 1 with
 * resultListener. buildItemView turns one entry of itemList into a row view.
 */
package com.example.examda.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.consult.utils.ConsultHelper;
import com.example.examda.module.consult.utils.ConsultUtils;
import com.example.examda.module.consult.utils.ElasticScrollView;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.view.owmDefile.HotViewPager;
import com.example.examda.view.owmDefile.MyGridView;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class E12_InformationActivity extends BaseActivity {

	public HotViewPager viewPager;
	public LinearLayout sortLayout;
	public TextView countText;
	ElasticScrollView scrollView;
	private View headerView;
	private LayoutInflater inflater;
	private MyGridView gridView;
	ConsultListAdapter gridAdapter;
	RelativeLayout bannerLayout;
	LinearLayout panelOne, panelTwo;
	List bannerList;
	List<ClassNewsItem> itemList;
	List<ClassNewsItem> listThree, listFour, listFive;
	ImageView iconOne, iconTwo;
	TextView titleText;
	TextView labelOne, labelTwo, labelThree;
	/**
	 * Holds the ids returned by NewsDetailDbHelper.getAllIds and is refilled by refreshData.
	 * buildItemView gives a title the auxiliary color when its item id is in this list.
	 */
	List consultList;
	ConsultHelper consultHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_consult);
		ImageButton backBtn = (ImageButton) findViewById(R.id.rukBackBtn);
		backBtn.setVisibility(View.VISIBLE);
		// Only a "type" extra of 1 gives the button the back drawable, doubled left padding and a
		// click listener. Any other value, or no extras at all, keeps the auto-back drawable with
		// equal padding and no listener.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("type", 0) == 1) {
			int padding = (int) getResources().getDimension(R.dimen.basic_back_padding);
			backBtn.setPadding(padding * 2, padding, 0, padding);
			backBtn.setImageResource(R.drawable.ruk_back_btn_bg);
			backBtn.setOnClickListener(new ActivityBackClickListener(this));
		}
		else {
			int padding = (int) getResources().getDimension(R.dimen.ruk_auto_back_padding);
			backBtn.setPadding(padding, padding, padding, padding);
			backBtn.setImageResource(R.drawable.ruk_nav_auto_back);
			backBtn.setOnClickListener(null);
		}
		showTitle("", 2131296317, 2131296320);
		// initViews must run before refreshData, which clears and refills the consultList created
		// there.
		initViews();
		refreshData();
	}

	/***
	 * 初始化View
	 */
	private void initViews() {
		consultList = new ArrayList();
		consultList.addAll(new NewsDetailDbHelper(activity).getAllIds());
		consultHelper = new ConsultHelper();
		itemList = new ArrayList();
		bannerList = new ArrayList();
		listThree = new ArrayList();
		listFour = new ArrayList();
		listFive = new ArrayList();
		scrollView = (ElasticScrollView) findViewById(R.id.sv_consult);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (LinearLayout) inflater.inflate(R.layout.ruk_consult_head, null);
		// The header is the scroll view's content, so later widget lookups go through headerView
		// rather than the activity.
		scrollView.addContentView(headerView);
		viewPager = (HotViewPager) headerView.findViewById(R.id.viewPgr_consult);
		sortLayout = (LinearLayout) headerView.findViewById(R.id.linear_sort_consult);
		bannerLayout = (RelativeLayout) headerView.findViewById(R.id.relative_top_consult);
		countText = (TextView) headerView.findViewById(R.id.txt_titleCount_consult);
		panelOne = (LinearLayout) headerView.findViewById(R.id.linear_panelOne_consult);
		panelTwo = (LinearLayout) headerView.findViewById(R.id.linear_panelTwo_consult);
		labelOne = (TextView) headerView.findViewById(R.id.txt_panelOne_consult);
		labelTwo = (TextView) headerView.findViewById(R.id.txt_panelTwo_consult);
		titleText = (TextView) headerView.findViewById(R.id.txt_panelThree_consult);
		iconOne = (ImageView) headerView.findViewById(R.id.img_panelOne_consult);
		iconTwo = (ImageView) headerView.findViewById(R.id.img_panelTwo_consult);
		labelThree = (TextView) headerView.findViewById(R.id.txt_panelThree_time_consult);
		gridView = (MyGridView) headerView.findViewById(R.id.grid_consult);
		gridAdapter = new ConsultListAdapter(this);
		gridView.setAdapter(gridAdapter);
		scrollView.setOnRefreshListener(new ConsultLoadCallback(this));
	}

	/**
	 * Created during construction, before onCreate, so it is ready when refreshData hands it to
	 * loader.start.
	 */
	RequestCallback resultListener = new OnFemaleClickListener(this);

	@Override
	protected void onAttachContext(Context context, int what) {
		// Codes 3 and 8 both trigger a full reload, and any other code is ignored.
		switch (what) {
		case 3:
			refreshData();
			break;
		case 8:
			refreshData();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView titleView = (TextView) findViewById(2131361815);
		Button rightBtn = (Button) findViewById(2131361861);
		// 标题或右侧按钮文字与当前选择不一致时重新加载
		if (!titleView.getText().toString().trim().equals(appManager.getCurrentCourse(activity).getExamTitle())
				|| rightBtn.getVisibility() == View.VISIBLE
				&& !rightBtn.getText().toString().trim().equals(appManager.getCurrentCourse(activity).getSubjectTitle())) {
			refreshData();
		}
	}

	/***
	 * 刷新数据
	 */
	final void refreshData() {
		setupBackButton(new ActivityRefreshClickListener(this));
		// Clearing first stops the ids from piling up across reloads and picks up ids stored since
		// the last load.
		consultList.clear();
		consultList.addAll(new NewsDetailDbHelper(activity).getAllIds());
		loader.start(1, resultListener);
	}

	/**
	 * 构造列表项View
	 */
	public View buildItemView(final int position, final boolean bottomLineVisible) {
		View root = LayoutInflater.from(activity).inflate(R.layout.ruk_consult_item, null);
		ImageView consultImg = (ImageView) root.findViewById(R.id.img_consultItem);
		TextView consultTitle = (TextView) root.findViewById(R.id.txt_consultItem_title);
		TypesetTextView consultContent = (TypesetTextView) root.findViewById(R.id.txt_consultItem_content);
		TextView consultDate = (TextView) root.findViewById(R.id.txt_consultItem_date);
		TextView consultTag = (TextView) root.findViewById(R.id.txt_consultItem_content_tag);
		ImageView consultRed = (ImageView) root.findViewById(R.id.img_consultItem_red);
		consultTitle.setText(((ClassNewsItem) itemList.get(position)).getTitle());
		if (!bottomLineVisible)
			root.findViewById(R.id.line_consultItem).setVisibility(View.GONE);
		else
			root.findViewById(R.id.line_consultItem).setVisibility(View.VISIBLE);
		// A null or empty title falls back to the item's name.
		if (((ClassNewsItem) itemList.get(position)).getTitle() == null || ((ClassNewsItem) itemList.get(position)).getTitle().equals("")) {
			consultTitle.setText(((ClassNewsItem) itemList.get(position)).getName());
		}
		if (ConsultUtils.containsItem(consultList, ((ClassNewsItem) itemList.get(position)).getId()))
			consultTitle.setTextColor(getResources().getColor(R.color.item_title_auxiliary));
		else
			consultTitle.setTextColor(getResources().getColor(R.color.item_title));
		consultContent.setText(((ClassNewsItem) itemList.get(position)).getSummary());
		// A non-empty date must be at least 10 characters long, and only characters 5 through 9
		// are shown. A null or empty date hides the date view.
		if (((ClassNewsItem) itemList.get(position)).getDate() == null || ((ClassNewsItem) itemList.get(position)).getDate().equals(""))
			consultDate.setVisibility(View.GONE);
		else
			consultDate.setText(((ClassNewsItem) itemList.get(position)).getDate().substring(5, 10));

		// A non-zero info flag shows the tag with the information text.
		if (((ClassNewsItem) itemList.get(position)).getInfoFlag() == 0)
			consultTag.setVisibility(View.GONE);
		else {
			consultTag.setVisibility(View.VISIBLE);
			consultTag.setText(getResources().getString(R.string.information));
		}

		// This check runs last, so it decides the tag. A zero important flag hides the tag even
		// when the info flag is set. A non-zero one swaps in the important label with red styling.
		if (((ClassNewsItem) itemList.get(position)).getImportantFlag() == 0)
			consultTag.setVisibility(View.GONE);
		else {
			consultTag.setText(getResources().getString(R.string.important));
			consultTag.setTextColor(getResources().getColor(R.color.explian_title));
			consultTag.setBackgroundResource(R.drawable.explian_red_label_bg);
			consultTag.setVisibility(View.VISIBLE);
		}
		if (((ClassNewsItem) itemList.get(position)).getRedDotFlag() == 0)
			consultRed.setVisibility(View.GONE);
		else
			consultRed.setVisibility(View.VISIBLE);

		// Only a non-empty image URL starts a load, keyed by the item id into the consult cache
		// folder. Otherwise the view keeps its layout image.
		if (((ClassNewsItem) itemList.get(position)).getImageUrl() != null && !((ClassNewsItem) itemList.get(position)).getImageUrl().equals("")) {
			ImageLoader.getImageLoader().loadImageCache2SD(((ClassNewsItem) itemList.get(position)).getImageUrl(),
					((ClassNewsItem) itemList.get(position)).getId(), "/.233/233/CONSULT", consultImg, 0x808081,
					R.drawable.ruk_consult_default_bg);
		}

		root.setOnClickListener(new NewsItemClickListener(this, position, consultTitle));

		return root;
	}

}
