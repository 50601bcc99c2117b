/*
 * Hosts the ranking screen as an activity group and publishes itself and its right title button
 * through static fields for the embedded child activities. Depending on the study area id, it
 * either embeds NQ15_RankingListActivity02 directly with the bottom rank bar hidden, or shows that
 * bar with the area name and clicks it through TabToggleListener. onDestroy clears both static
 * fields.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

public class NQ15_RankingListActivity01 extends BaseActivityGroup{
	/**
	 * Static handles to this activity and its right icon button; they are set in onCreate and
	 * initViews and nulled in onDestroy.
	 */
	public static Activity instance;
	RelativeLayout rankLayout;
	TextView rankLabel;
	TextView rankScoreView;
	public static ImageButton rightButton;
	ViewGroup container;
	
	boolean booFlag= true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq15_ranking_list);
		instance=this;
		initViews();
		setupRankView();
	}

	private void initViews() {
		container = (ViewGroup) findViewById(R.id.container);
		rankLayout = (RelativeLayout)findViewById(R.id.rank_bottom_layout);
		rankLabel = (TextView)findViewById(R.id.rank_label);
		rankScoreView = (TextView)findViewById(R.id.rank_score_textview);
		findViewById(R.id.back_icon).setOnClickListener(new RankingBackClickListener(this));
		rightButton=(ImageButton) findViewById(R.id.right_icon);
	}

	private void setupRankView() {
		int areaId = appManager.getStudyInfo(activity).getAreaId();
		// Area id 32 or 0 hides the area bar and embeds the ranking tabs at once.
		if(areaId == 32 || appManager.getStudyInfo(activity).getAreaId() == 0)
		{	
			rankLayout.setVisibility(View.GONE);
			container.removeAllViews();
			container.addView(createRankView());
		}
		else{
			rankLayout.setVisibility(View.VISIBLE);
			rankScoreView.setText(String.valueOf(appManager.getStudyInfo(activity).getAreaName()) + getString(R.string.mq_rate));
			rankLayout.setOnClickListener(new TabToggleListener(this));
			// Other areas label the bar with the area name and click it once, so its listener
			// builds the first view.
			rankLayout.performClick();
		}
	}
	
	final View createRankView() {
		Intent intent = new Intent(this.activity, NQ15_RankingListActivity02.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isboo", booFlag);
		intent.putExtras(bundle);
		container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Starts the child in the local activity manager with the id "true" or "false", taken
			// from booFlag, and uses the child window's decor view as the embedded content.
			Window window = getLocalActivityManager().startActivity(booFlag+"", intent);
			View view = (View)window.getDecorView();
			return view;
		} catch (RuntimeException e) {        
			// On a RuntimeException the child with that id is destroyed and the start is tried
			// again by recursion, with no limit on retries.
			getLocalActivityManager().destroyActivity(booFlag+"", true);
			View view = createRankView();
			return view;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Clears the statics before the super call so later readers see null instead of a
		// destroyed activity.
		rightButton=null;
		instance=null;
		super.onDestroy();
	}
}
