/*
 * Shows a tabbed course-category screen: a scrollable RadioGroup of tab buttons with a sliding
 * indicator, above a ViewPager that holds one list fragment per tab. The intent extra "type" picks
 * the title bar and its button listeners for values 0 and 1, or a plain back header for 2.
 * initViews starts request 1 through CorePointMessageHandler. onActivityResult rebuilds tabNames
 * and tabIds from the chosen category's children and calls refreshFragments, which recreates the
 * fragments, the pager and the tab buttons. Tabs share the screen width equally when all labels
 * fit; otherwise each tab is sized from its label length.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.model.CourseCategory;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class C14_CorePointActivity extends BaseFragmentActivity {
	/**
	 * type comes from the intent and defaults to 0. selectedCategory indexes categories and is set
	 * from the "count" result extra.
	 */
	int type,selectedCategory=0;
	Button confirmButton;
	private SyncHorizontalScrollView tabScrollView;
	private RelativeLayout indicatorContainer;
	private RadioGroup tabGroup;
	private ImageView indicatorView;
	private int indicatorX;
	private LayoutInflater inflater;
	ViewPager viewPager;
	
	String linkId;
	/**
	 * Top-level CourseCategory items. The getChildList entries of the selected one become the
	 * tabs.
	 */
	List categories;
	private int tabWidth;
	private DisplayMetrics screenMetrics;
	private ExamPagerAdapter pagerAdapter;
	private List fragments;//作为ViewPager的子页面
	/**
	 * These lists run in parallel: entry i of tabNames and entry i of tabIds describe the same
	 * tab, which is also fragment i.
	 */
	List tabNames,tabIds;
	RequestCallback requestCallback = new CorePointMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.c14_core_point);
	    type = getIntent().getIntExtra("type",0);
	    linkId = getIntent().getStringExtra("linkid");
	    confirmButton = (Button)findViewById(R.id.c14_confirm_button);
	    if(type==0){
	    	// Types 0 and 1 differ only in the title string and listeners. Both widen the left
	    	// button's left padding to twice grid_1_5.
	    	showTitleBar(R.string.c14_header,2131296317,2131296320);
	    	showRightImageButton(new CorePointSearchClickListener(this), R.drawable.icon_info_search);
	    	showLeftImageButton(new CorePointBackClickListener(this), R.drawable.icon_info_focus_title);
	    	ImageButton leftImageButton = (ImageButton)findViewById(R.id.left_imagebutton);
	    	int padding= (int) getResources().getDimension(R.dimen.grid_1_5);
	    	leftImageButton.setPadding(padding*2,padding,0,padding);
	    }
	    if(type==1){
	    	showTitleBar(R.string.c14_header2,2131296317,2131296320);
	    	showRightImageButton(new CorePointSearchButtonListener(this), R.drawable.icon_info_search);
	    	showLeftImageButton(new CorePointToolbarBackListener(this), R.drawable.icon_info_focus_title);
	    	ImageButton leftImageButton = (ImageButton)findViewById(R.id.left_imagebutton);
	    	int padding= (int) getResources().getDimension(R.dimen.grid_1_5);
	    	leftImageButton.setPadding(padding*2,padding,0,padding);
	    }
	    if(type==2){
	    	showTitleBar(R.string.c14_header3,R.color.header_icon_title_filler,R.color.header_icon_icon_filler);
		    showBackIcon(R.drawable.icon_back);
	    }
	  	setGestureEnabled(false);
	    confirmButton.setVisibility(View.INVISIBLE);
	    // indicatorX always holds a tab's left edge plus grid_11. onTabSelected animates from this
	    // value and then stores the new one.
	    indicatorX = getResources().getDimensionPixelOffset(R.dimen.grid_11);//set the indicator position 
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    initViews();
	}
	
	private void initViews() {
        // The lists are created before loader.load, so any code that runs after the load finds
        // them non-null.
        screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        categories = new ArrayList();
        fragments = new ArrayList();
        tabNames = new ArrayList<String>();
        tabIds = new ArrayList<String>();

	    tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.hsv_tab_scrollview);
	    indicatorContainer = (RelativeLayout) findViewById(R.id.rl_tab_indicator_container);
	    tabGroup = (RadioGroup) findViewById(R.id.rg_group_container);
	    indicatorView = (ImageView) findViewById(R.id.iv_tab_indicator);
    	viewPager = (ViewPager) findViewById(R.id.vp_container);
	    loader.load(1,requestCallback);
	}
	
    void onTabSelected(int index){
    	int i=0;
    	// An index with no tab button is ignored.
    	if(tabGroup.getChildAt(index)==null){
    		return;
    	}
    	if(!fitsScreenWidth()){
    	    ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
    	    // When the labels overflow the screen, the indicator is sized to one label: its length
    	    // times grid_3_3, plus grid_3. For example, a 4-character label with grid_3_3 at 30 px
    	    // and grid_3 at 20 px gives 140 px.
    	    int textWidth=getResources().getDimensionPixelOffset(R.dimen.grid_3_3);
    	    params.width = ((String) tabNames.get(index)).length()*textWidth+getResources().getDimensionPixelOffset(R.dimen.grid_3);
    	    indicatorView.setLayoutParams(params);
    	}
		TranslateAnimation animation = new TranslateAnimation(
				indicatorX,
				((RadioButton) tabGroup.getChildAt(index)).getLeft(), 0f, 0f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		// fillAfter keeps the indicator drawn at the end point once the 100 ms run ends, because a
		// view animation does not move the view itself.
		animation.setFillAfter(true);
		indicatorView.startAnimation(animation);
		indicatorX = ((RadioButton) tabGroup.getChildAt(index)).getLeft()+getResources().getDimensionPixelOffset(R.dimen.grid_11);
		if(tabGroup.getChildCount()>1){			
		    // Scrolls so the chosen tab lines up with the second tab's left offset. For example,
		    // with the second tab at 200 px, choosing tab 3 at 600 px scrolls to 400. Tabs 0 and 1
		    // ask for a negative position, which the scroll view clamps to its left end.
		    tabScrollView.smoothScrollTo(((index>1)?((RadioButton) tabGroup.getChildAt(index)).getLeft():0)-((RadioButton) tabGroup.getChildAt(1)).getLeft(), 0);
		}
		// The chosen tab turns blue and the rest turn font_2. The chosen one is also clicked so
		// the RadioGroup checks it and its checked listener runs.
		while(i<tabGroup.getChildCount()){
			if(index==i){
 				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.blue));
			    ((RadioButton) tabGroup.getChildAt(i)).performClick();
			}else{
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.font_2)); 
			}
			i++;
		} 
	}

	private void setupViewPager(List fragments) {
		// Installs a new adapter over the given list. Tab checks and page swipes are linked
		// through two listeners, each given this activity.
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new ExamPagerAdapter(this, fm, fragments);
		viewPager.setAdapter(pagerAdapter);
		tabGroup.setOnCheckedChangeListener(new CorePointTabCheckedListener(this));
        viewPager.setOnPageChangeListener(new CorePointPageChangeListener(this));
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK replaces the tabs; any other result keeps the current ones. data must
		// carry an int "count" that lies within the bounds of categories.
		if(resultCode==RESULT_OK){
			selectedCategory = data.getExtras().getInt("count");
			tabIds.clear();
			tabNames.clear();
			for(int i=0;i<((CourseCategory)categories.get(selectedCategory)).getChildList().size();i++){
				tabIds.add(((CourseCategory)((CourseCategory)categories.get(selectedCategory)).getChildList().get(i)).getClassId());
				tabNames.add(((CourseCategory)((CourseCategory)categories.get(selectedCategory)).getChildList().get(i)).getClassCName());
			}
			refreshFragments();
		}
	}

	
	//判断当前布局是否需要滑动
	private boolean fitsScreenWidth() {
		// Subtracts each label's estimated width from the screen width and returns true when the
		// total stays at zero or above, meaning no scrolling is needed. For example, a 1080 px
		// screen with 140 px labels fits six of them (840) but not eight (1120).
		boolean result = false;
		int total = screenMetrics.widthPixels;
		int textWidth = 0;
		int i=0;
		while(i<tabNames.size()){
			textWidth = getResources().getDimensionPixelOffset(R.dimen.grid_3_3);
	        int itemtextWidth = ((String) tabNames.get(i)).length()*textWidth+getResources().getDimensionPixelOffset(R.dimen.grid_3);
	        total=total-itemtextWidth;
			i++;
		}
		if(total>=0){
			result = true;
		}
		return result;
	}

	// tab title
	private void setupTabs(List tabList) {
		//设置tab indicator 底部
        if(fitsScreenWidth()){
     	    // tabList must not be empty: with no tabs fitsScreenWidth returns true, and this line
     	    // would divide by zero. Integer division can leave up to size-1 pixels unused.
     	    this.tabWidth = screenMetrics.widthPixels/tabList.size();
     	    ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
     	    params.width = tabWidth;
     	    indicatorView.setLayoutParams(params);
    	}

    	tabScrollView.setup(indicatorContainer, null, null ,this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    tabGroup.removeAllViews();

		for (int i = 0; i < tabList.size(); i++) {
			RadioButton tabButton = (RadioButton) inflater.inflate(R.layout.tab, null);
		     // Each button id is the tab's index, starting at 0.
		     tabButton.setId(i);
		     tabButton.setText((String)tabNames.get(i));
		     if(fitsScreenWidth()){
		         tabButton.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,ViewGroup.LayoutParams.MATCH_PARENT));
		     }else{
		         int textWidth = getResources().getDimensionPixelOffset(R.dimen.grid_3_3);
		         int itemtextWidth = ((String) tabNames.get(i)).length()*textWidth+getResources().getDimensionPixelOffset(R.dimen.grid_3);
		         tabButton.setLayoutParams(new ViewGroup.LayoutParams(itemtextWidth,ViewGroup.LayoutParams.MATCH_PARENT));
		     }
		     tabGroup.addView(tabButton);
		}
		// Starts on page 0 and clicks the first tab so its checked state and colour match. This
		// needs at least one tab.
		viewPager.setCurrentItem(0);//set first tab
		((RadioButton) tabGroup.getChildAt(0)).performClick();
	    ((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.blue)); 
	}
	
	//fragments
	public void refreshFragments(){
		// Calls onDestroy on the old fragments and then builds one new fragment per tab name:
		// ConsultListFragment for type 2 and ConsultListFragment2 for every other type.
		int i = 0;
		if(fragments.size()>0){
			i=0;
			while(i<fragments.size()){
				((Fragment) fragments.get(i)).onDestroy();
				i++;
			}
			fragments.clear();
		}

		if(type==2){
			i=0;
			while(i<tabNames.size()){
			    fragments.add(new ConsultListFragment());
			    i++;
			}	
		}else{
			i=0;
			while(i<tabNames.size()){
			    fragments.add(new ConsultListFragment2());
			    i++;
			}	
		}
		
	    // setupViewPager must come first, because it sets the checked listener that the first-tab
	    // click in setupTabs then triggers.
	    setupViewPager(fragments);
	    setupTabs(tabNames);
	    // Keeps every page other than the current one alive, so switching tabs does not rebuild
	    // fragments.
	    viewPager.setOffscreenPageLimit(tabNames.size()-1);
	}

}
