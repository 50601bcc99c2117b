/*
 * Full-screen guide screen. initViews builds one full-size ImageView per IconIds.iconResIds entry
 * for a ViewPager, plus a row of 35x35 dot indicators, and wires the skip button, adapter and
 * page-change listener to this activity. startNextScreen saves the edition version, opens area
 * selection, city selection or the home screen depending on which session data is missing, and
 * finishes this screen.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.account.IconIds;
import com.example.examda.util.WindowHelper;

import java.util.ArrayList;

public class E02_WelcomeActivity extends BaseActivity {
	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;
	/**
	 * Holds the page ImageViews in index order. The adapter receives this same list.
	 */
	private ArrayList pageViews;

	/**
	 * One dot per page, with dot i matching page i.
	 */
	ImageView[] dots = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置全屏
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_e02_welcome);
		
		new WindowHelper(this);
		
		// 初始化
		initViews();
	}
	
	final void startNextScreen(){
		AppPreferences config = AppPreferences.getInstance(this.activity);
		config.saveEditionVersion();
		// Course is checked before study info. For example, course set but study info empty opens
		// E11_SelectCityActivity with type 0, and only when both are present does the home screen
		// open.
		if (appManager.isCurrentCourseEmpty(activity)) {
			// 选择地区
			Intent intent = new Intent(this.activity, E10_SelectClustersActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
		} else if (appManager.isStudyInfoEmpty(activity)) {
			// 选择城市
			Intent intent = new Intent(this.activity, E11_SelectCityActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
		} else {
			// 主界面
			Intent intent = new Intent(this.activity, E03_HomeActivity.class);
			startActivity(intent);
		}
		// Finishing here keeps the guide out of the back stack once the next screen opens.
		finish();
	}
	
	protected void initViews(){
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		
		// 跳过按钮
		findViewById(R.id.btnSkip).setOnClickListener(new WelcomeClickListener(this));

		// 图标信息
		pageViews = new ArrayList();
		dots = new ImageView[IconIds.iconResIds.length];
		((LinearLayout) this.findViewById(R.id.viewGroup)).removeAllViews();
		
		for (int i = 0; i < IconIds.iconResIds.length; i++) {
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Each dot gets a 10 px left margin, spacing the dots apart.
			mParams.setMargins(10, 0, 0, 0);
			//pageViews的控件
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// emptyIds may be shorter than iconResIds. Pages past its length get no background,
			// only the icon.
			if (i < IconIds.emptyIds.length) {
				imageView.setBackgroundResource(IconIds.emptyIds[i]);
			}
			imageView.setImageResource(IconIds.iconResIds[i]);
			pageViews.add(imageView);

			//圆点索引
			dots[i] = new ImageView(activity);
			dots[i].setLayoutParams(new ViewGroup.LayoutParams(35, 35));
			dots[i].setBackgroundResource(R.drawable.icon_round_selected);
			// The first dot uses icon_round_none and the rest icon_round_selected, so the starting
			// page's dot looks different from the others.
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.icon_round_none);
			}
			((LinearLayout) this.findViewById(R.id.viewGroup)).addView(dots[i], mParams);
		}

		pagerAdapter = new WelcomePagerAdapter2(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        // Returning true consumes Home and Back key-downs, so Back does not close the guide.
        case KeyEvent.KEYCODE_HOME:
        case KeyEvent.KEYCODE_BACK:
            return true;
        default:
            return super.onKeyDown(keyCode, event);
        }
    }
}
