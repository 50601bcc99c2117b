/*
 * Shows a weekly list in a pull-to-refresh XListView. onCreate sets the header, turns gestures
 * off, builds the list and starts request 1, whose result goes to WeeklyHandler. Pull-to-load-more
 * is turned off, so a pull refresh handled by WeeklyRefreshListener is the only pull action.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C12_Weekly extends BaseActivity {
	String selectedWeek = "";
	XListView listView;
	WeeklyAdapter weeklyAdapter;
	List weeklyList;
	LoadingDialog loadingDialog;
	RequestCallback requestCallback = new WeeklyHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c12_weekly);
		showTitleById(R.string.c12_header,R.color.header_icon_title_filler,R.color.header_icon_icon_filler);
		showBackIcon(R.drawable.icon_back);
		setGestureEnabled(false);
	    initViews();
	    loader.load(1, requestCallback);
	}
	
	public void initViews(){
		listView = (XListView)findViewById(R.id.c12_listview);
        weeklyList = new ArrayList();
        weeklyAdapter = new WeeklyAdapter(this);
        listView.setAdapter(weeklyAdapter);
        listView.setPullLoadEnable(false); //不可以上拉
        listView.setXListViewListener(new WeeklyRefreshListener(this));
	}
	
	//格式化日期
	String formatDate(String str){
		// Turns yyyy-MM-dd into MM.dd and keeps the zeros, so month 03 and day 08 become "03.08".
		// An empty string or the literal "null" comes back unchanged.
		String result = str;
		if(!str.equals("")&&!str.equals("null")){
			StringBuffer sb = new StringBuffer();
			sb.append(str.substring(5, 7));
			sb.append(".");
			sb.append(str.substring(8,10));
			result = sb.toString();
		}
		return result;	
	}

}
