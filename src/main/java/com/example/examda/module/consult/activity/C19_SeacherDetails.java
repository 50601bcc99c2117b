/*
 * Search results screen that opens with the keyword passed as the intent's "title" extra. It shows
 * that keyword in the title bar and prefills the input with it. initView copies the ids stored by
 * NewsDetailDbHelper into history and wires the list, input and buttons to listener classes that
 * each take this activity. It then passes request 1 and eventListener to loader.load. Those
 * listeners and SearchHandler work through the package-visible fields. highlightKeyword colours
 * every keyword match in returned text.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class C19_SeacherDetails extends BaseActivity {
	
	/** 布局控件变量*/
	private TextView cancelButton;
	XListView listView;
	EditText searchInput;
	TextView resultCount;
	AnimationButton searchButton;
	LoadingDialog progressDialog;
	/** 数据和类的实例变量*/
	List history;
	List items;
	String keyword;
	SearchResultAdapter adapter;
	int pageIndex = 0;
	int pageNum = 1;
	RequestCallback eventListener = new SearchHandler(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c02_search);
		keyword = getIntent().getStringExtra("title");
		showTitle(keyword, R.color.maincolor, R.color.white);
		showBackIcon(R.drawable.selector_btn_back);
		initView();
	}

	/** 初始化界面 */
	public void initView() {
		history = new ArrayList();
		history.addAll(new NewsDetailDbHelper(activity).getAllIds());
		searchInput = (EditText) findViewById(R.id.searchInput);
		searchInput.setText(keyword);
		// Moves the cursor to the end of the prefilled keyword instead of leaving it at position
		// 0.
		searchInput.setSelection(searchInput.getText().length());
		cancelButton = (TextView) findViewById(2131362164);
		searchButton = (AnimationButton) findViewById(R.id.searchButton);
		resultCount = (TextView) findViewById(R.id.resultCount);
		listView = (XListView) findViewById(2131362104);
		items = new ArrayList();
		adapter = new SearchResultAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new SearchRefreshListener(this));
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher2(this));
		searchButton.setOnClickListener(new ClearClickListener(this));
		cancelButton.setOnClickListener(new SearchClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener2(
				this));
		loader.load(1, eventListener);
	}

	/**
	 * Number of 10-item pages, rounded up from pageIndex: 25 gives 2 + 1 = 3, 30 gives 3, and 0
	 * gives 0.
	 */
	final int getPageCount() {
		return pageIndex % 10 == 0 ? pageIndex / 10 : pageIndex / 10 + 1;
	}

	/** 将文本中出现的所有关键字标为高亮色 */
	SpannableStringBuilder highlightKeyword(String text, String keyword) {
		int len = keyword.length();
		SpannableStringBuilder span = new SpannableStringBuilder(text);
		List index = new ArrayList();
		int from = 0;

		// Each search starts one past the previous hit, so overlapping matches count: keyword "aa"
		// in "aaa" yields starts 0 and 1.
		while (text.indexOf(keyword, from) >= 0) {
			index.add(text.indexOf(keyword, from));
			from = text.indexOf(keyword, from) + 1;
		}

		if (index.size() > 0) {
			for (int i = 0; i < index.size(); i++) {
				// Every match gets its own red3 span from its start to start + len, so overlapping
				// matches are coloured together.
				span.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.red3)), (Integer) index.get(i),
						(Integer) index.get(i) + len,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return span;
	}

}
