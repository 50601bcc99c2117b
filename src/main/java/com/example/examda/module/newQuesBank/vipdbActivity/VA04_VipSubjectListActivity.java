/*
 * Shows a pull-to-refresh list of VIP subjects, or of chapters when the "tabid" extra is 3, and
 * starts a VIP exercise for a chosen knowledge point. initViews reads the class id and tab from
 * the intent and clears the matching refresh flag on appManager. It then builds an expandable
 * adapter (chapter or subject) and a list adapter, wires refresh to ListRefreshListener and fires
 * request 1 through loader with VipSubjectListCallback. onResume reloads only when another screen
 * has set the shared needRefreshVip or needRefreshYati flag, then clears that flag.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

public class VA04_VipSubjectListActivity extends BaseActivity {
	String classId;
	/**
	 * tabId 3 selects chapter mode and the needRefreshYati flag; any other value selects subject
	 * mode and needRefreshVip. payStatus is appManager's stored course value for classId.
	 */
	int tabId, payStatus;
	
	XListView listView;
	MyExpandListView expandListView;
	VipSubjectListAdapter listAdapter;
	BaseExpandableListAdapter expandAdapter;
	
	boolean isVip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_sub_list);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks the flag that belongs to this tab, so a screen that sets only needRefreshVip does
		// not reload a tab-3 list.
		boolean needRefresh = tabId != 3?  appManager.needRefreshVip : appManager.needRefreshYati;
		if(needRefresh && listView != null) {
			listView.startRefresh();
			if(tabId != 3) {
				appManager.needRefreshVip = false;
			} else {
				appManager.needRefreshYati = false;
			}
		}
	}
	
	private void initViews() {
		isVip = appManager.getUserProfile(activity).getVipStatus() == 1;
		classId = getIntent().getStringExtra("classId");
		tabId = getIntent().getIntExtra("tabid", 1);
		// Clearing the flag here keeps the first onResume after creation from starting a second
		// load on top of the request fired at the end of this method.
		if(tabId != 3) {
			appManager.needRefreshVip = false;
		} else {
			appManager.needRefreshYati = false;
		}
		payStatus = appManager.getCourseCountValue(activity, classId);
		listView = (XListView) findViewById(R.id.vip_list);
		expandListView = (MyExpandListView) View.inflate(activity, R.layout.common_expand_list, null);
		expandListView.setGroupIndicator(null);
		if(tabId == 3) {
			expandAdapter = new VipChapterAdapter(this);
		} else {
			expandAdapter = new VipSubjectAdapter(this);
			// Only users with VIP status 0 get a header, and only in subject mode; its action
			// button goes to ExamStartClickListener.
			if(appManager.getUserProfile(activity).getVipStatus() == 0) {
				View headerView = View.inflate(activity, R.layout.vip_sub_header, null);
				headerView.findViewById(R.id.vip_header_action).setOnClickListener(new ExamStartClickListener(this));
				listView.addHeaderView(headerView);
			}
		}
		expandListView.setAdapter(expandAdapter);
		listAdapter = new VipSubjectListAdapter(this);
		listView.setAdapter(listAdapter);
		// Load-more is off, so the list reloads only through pull-to-refresh or startRefresh.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ListRefreshListener(this));
		loader.requestData(1, dataListener);
	}
	
	RequestCallback dataListener = new VipSubjectListCallback(this);
	
	/**
	 * Reuses the incoming intent, so its extras such as classId and tabid travel on to
	 * NQ04_NewExActivity together with the ones set below.
	 */
	void startExam(KnowledgePoint kp, boolean isAutoDelete) {
		Intent intent = getIntent();
		if(intent == null) {
			intent = new Intent();
		}
		intent.setClass(activity, NQ04_NewExActivity.class);
		intent.putExtra("vipRedo", true);
		intent.putExtra("examType", 0);
		intent.putExtra("examFlag", ExamType.VIPERRORQUES.code);
		intent.putExtra("fromType", 8);
		// A knowledgeId of "0" gives vipType 1 and any other id gives vipType 2;
		// kp.getKnowledgeId() must not be null, or equals throws.
		if(kp.getKnowledgeId().equals("0")) {
			intent.putExtra("vipType", 1);
		} else {
			intent.putExtra("vipType", 2);
		}
		intent.putExtra("completeTF", 1);
		intent.putExtra("isAutoDelete", isAutoDelete);
		// Concatenating with "" turns a null classId into the string "null".
		intent.putExtra("classId", classId + "");
		intent.putExtra("isPay", payStatus);
		intent.putExtra("isDisplayAnalyze", false);
		intent.putExtra("typeId", kp.getChapterId());
		startActivity(intent);
	}
	
}
