/*
 * Exam point type list. initView reads countStatus (default 0) and the "item" string list from the
 * intent. It then attaches ExamPointTypeAdapter and ExamPointItemClickListener, which both take
 * this activity.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.util.List;

public class C24_ExamPoint_Type extends BaseActivity {

	/** 数据和类的实例变量 */
	List<String> types;
	private ExamPointTypeAdapter adapter;
	int countStatus = 0;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c07_examtype);
		showTitleById(R.string.btn_type, R.color.maincolor, R.color.white);
		showBackIcon(R.drawable.selector_btn_back);
		initView();
	}

	public void initView() {
		countStatus = getIntent().getIntExtra("countStatus", 0);
		// Null when the caller sent no "item" extra.
		types = getIntent().getStringArrayListExtra("item");
		listView = (ListView) findViewById(R.id.examType);
		adapter = new ExamPointTypeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExamPointItemClickListener(this));
	}

}
