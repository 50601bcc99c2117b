/*
 * Lists rankings for one rank type and area in a ListView, loaded by loader task 1 through
 * RankHandler. The header shows the user's avatar and nickname when a profile exists, or a login
 * prompt otherwise. The share listener is attached to the static right button of
 * NQ15_RankingListActivity01, so that activity must already be created.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.newQuesBank.model.RankItem;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class NQ15_RankingListActivity03 extends BaseActivity {
	private ListView listView;
	RankingAdapter adapter;
	List<RankItem> items;
	//显示数据项
	RelativeLayout headerLayout;
	private Bundle extras;
	//进入动画
	Animation enterAnim;
	
	/**
	 * Defaults apply only when the intent has no extras; page and pageSize describe the paging
	 * state, starting at page 1 with 50 items per page.
	 */
	String rankType = "1";
	String areaId = "32";
	int page = 1;
	int pageSize = 50;
	
	RequestCallback loadCallback = new RankHandler(this);
	public View.OnClickListener clickListener = new ShareRankingListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq15_ranking_layout);
    	extras = this.getIntent().getExtras();
    	if(extras!=null){
    		// With extras present but a key missing, getString returns null and replaces the
    		// default.
    		rankType = extras.getString("rankType");
    		areaId = extras.getString("areaId");
    	}
		items = new ArrayList();
		initViews();
		setupList();
	}
	
	@Override
	protected void onAttachContext(Context context, int requestCode) {
		super.onAttachContext(context, requestCode);
		// Request code 2 with a profile now present rebuilds the header and list and starts a
		// fresh load.
		if(2 == requestCode && !appManager.isUserProfileEmpty(activity)){
			initViews();
			setupList();
		}
	}

	private void initViews() {
		//排名头部
		headerLayout = (RelativeLayout) findViewById(R.id.ranking_header_layout);
		
		RelativeLayout notLoginLayout = (RelativeLayout) findViewById(R.id.not_loginIn_layout);
		RelativeLayout loginLayout = (RelativeLayout) findViewById(R.id.loginIn_info_layout);		
		//得到通过获得已登陆状态设置
		if(!appManager.isUserProfileEmpty(activity)){
			notLoginLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			//显示头像
			ImageLoader.getImageLoader().loadImageCache2SD(
					appManager.getUserProfile(activity).getAvatarUrl(), 
					appManager.getUserProfile(activity).getAvatarFileName(), 
					"/.233/233/USERIMAGE",
					(ImageView) findViewById(R.id.user_photo),
					8421509, 0);
			//昵称
			((TextView)findViewById(R.id.user_name)).setText(appManager.getUserProfile(activity).getNickname());
		}else{
			notLoginLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
			findViewById(R.id.user_login).setOnClickListener(new RankingLoginListener(this));
		}
		headerLayout.setOnClickListener(new DismissHintListener(this));
		findViewById(R.id.rank_tip_layout).setOnClickListener(new DismissTipListener(this));
	}

	private void setupList() {
		//创建进入动画
		enterAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
		//初始化数据列表
		listView = (ListView) findViewById(R.id.ranking_listview);
		//初始化列表适配器
		adapter = new RankingAdapter(this);

		listView.setAdapter(adapter);
		// The adapter is attached before task 1 starts.
		loader.startTask(1, this.loadCallback);
		// Relies on NQ15_RankingListActivity01.rightButton being set; it is null before that
		// activity's initViews runs and after its onDestroy.
		NQ15_RankingListActivity01.rightButton.setOnClickListener(clickListener);
	}
}
