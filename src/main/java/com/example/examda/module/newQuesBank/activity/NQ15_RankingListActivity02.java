/*
 * Shows three ranking tabs, each wired to a RankTabClickListener with tab number 1, 2 or 3, and
 * embeds an NQ15_RankingListActivity03 for the chosen rank type in its container. The isboo extra
 * from the parent decides whether the embedded list uses the user's study area or area "32".
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

public class NQ15_RankingListActivity02 extends BaseActivityGroup {
	RelativeLayout tabFirst;
	RelativeLayout tabSecond;
	RelativeLayout tabThird;
	TextView tabTextFirst;
	TextView tabTextSecond;
	TextView tabTextThird;
	View indicatorFirst;
	View indicatorSecond;
	View indicatorThird;
	String rankType;
	private boolean flagBoo;
	
	ViewGroup container;
	private Bundle extras;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq15_ranking_tab);
		extras = this.getIntent().getExtras();
		if(extras!=null){
			// Without extras, flagBoo keeps its default of false, so area "32" is used.
			flagBoo=extras.getBoolean("isboo");
		}
		initViews();
	}

	private void initViews() {
		container = (ViewGroup) findViewById(R.id.container);
		tabFirst = (RelativeLayout)findViewById(R.id.tab_first);
		tabFirst.setTag("233");
		tabSecond = (RelativeLayout)findViewById(R.id.tab_second);
		tabSecond.setTag("233");
		tabThird = (RelativeLayout)findViewById(R.id.tab_third);
		tabThird.setTag("233");

		tabTextFirst = (TextView)findViewById(R.id.text_tab_first);
		tabTextSecond = (TextView)findViewById(R.id.text_tab_second);
		tabTextThird = (TextView)findViewById(R.id.text_tab_third);
		
		indicatorThird = findViewById(R.id.indicator_tab_third);
		indicatorSecond = findViewById(R.id.indicator_tab_second);
		indicatorFirst = findViewById(R.id.indicator_tab_first);
		
		tabFirst.setOnClickListener(new RankTabClickListener(this, 1));
		tabSecond.setOnClickListener(new RankTabClickListener(this, 2));
		tabThird.setOnClickListener(new RankTabClickListener(this, 3));	
		// Clicking the first tab at start-up builds the initial ranking view through its listener.
		tabFirst.performClick();
	}
	
	public View createRankView() {
		Intent intent = new Intent(activity, NQ15_RankingListActivity03.class);
		Bundle bundle = new Bundle();
		// isboo true passes the user's study area id; false passes "32".
		if(flagBoo){
			bundle.putString("areaId", String.valueOf(appManager.getStudyInfo(activity).getAreaId()));	
		}else{
			bundle.putString("areaId", "32");
		}
		bundle.putString("rankType", rankType);
		intent.putExtras(bundle);
		container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Children are keyed by rankType, so each rank type has its own embedded activity.
			Window window = getLocalActivityManager().startActivity(rankType, intent);
			View view = (View)window.getDecorView();
			return view;
		} catch (RuntimeException e) {        
			// On failure the activity with that id is destroyed and the start retried recursively,
			// without a retry limit.
			getLocalActivityManager().destroyActivity(rankType, true);
			View view = createRankView();
			return view;
		}
	}
}
