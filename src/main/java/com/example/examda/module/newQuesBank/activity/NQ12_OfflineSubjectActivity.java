/*
 * Shows the offline question-bank subjects as a row of radio-button tabs above a ViewPager that
 * holds one ClassListFragment per subject. onCreate builds the title bar, then initViews looks up
 * the views and calls loadSubjects. loadSubjects reads the recent courses from appManager, puts
 * the current course first, builds the pager and then the tabs, and writes the storage usage line.
 * Tab widths come from an estimate of text width, measured against the screen width by fitsScreen.
 * selectTab moves the underline indicator, scrolls the tab strip and recolours the tabs. The last
 * attached fragment that implements AnswerVisibilityListener is kept, and setAnswerVisible
 * switches the title button's text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.model.ClassNode;
import com.example.examda.module.newQuesBank.constant.StorageUtil;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class NQ12_OfflineSubjectActivity extends BaseFragmentActivity implements AnswerVisibilityListener{
	private List subjects;
	List fragments;
	private SyncHorizontalScrollView tabScroll;
	private RelativeLayout tabContainer;
	private RadioGroup tabGroup;
	private ImageView indicator;

	/**
	 * X position where the indicator's last animation ended, used as the start of the next slide
	 * in selectTab; it begins at 0, the first tab.
	 */
	private int indicatorOffset = 0;
	/**
	 * Set only when all tabs fit the screen; in that case every tab button and the indicator share
	 * this width.
	 */
	private int indicatorWidth;
	ViewPager viewPager;
	private SubjectPagerAdapter pagerAdapter;
	private LayoutInflater inflater;
	List sortedSubjects; //按顺序显示的标签列表
	
	private DisplayMetrics metrics;
	
	/**
	 * Holds the most recently attached fragment that can be cast to AnswerVisibilityListener;
	 * other fragments leave it unchanged because the failed cast is caught.
	 */
	AnswerVisibilityListener subjectListener;
	int tabIndex;
	Button switchButton;
	
	boolean loaded = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq12_offlinequesbank);
		
		showBackIcon(R.drawable.icon_back_00);  
		switchButton = (Button) findViewById(R.id.right_text_item); // the title's 编辑/完成 button that ToggleClickListener is set on
		setGestureEnabled(false);
		showRightTextButton(new ToggleClickListener(this), R.string.mq_answer, 2131296320);
		showTitleBar(R.string.more_offline_quesbank, 2131296317, 2131296320);
		initViews();
	}

	private void initViews(){
    	metrics  = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(metrics);
		fragments = new ArrayList();
    	tabScroll = (SyncHorizontalScrollView) findViewById(R.id.h_scroll_view);
		tabContainer = (RelativeLayout) findViewById(R.id.h_tab_container);
		tabGroup = (RadioGroup) findViewById(R.id.tab_radio_group);
		indicator = (ImageView) findViewById(R.id.tab_indicator);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		
		loadSubjects();
	}


	private void loadSubjects() {	
		// With no current course, no tabs or pages are built and only the storage line below is
		// filled.
		if(!appManager.isCurrentCourseEmpty(activity)){
			subjects =  appManager.loadRecentCourses(activity);
			sortedSubjects = new ArrayList(); //按顺序显示的标签列表
			int count = 0;
	    	// A null or empty course list leaves count at 0, so none of the loops below run.
	    	if(subjects != null && subjects.size() > 0)
	    		count = subjects.size();
	    	// The current course goes first: each match clears the list and re-adds itself, so
	    	// only the last matching entry stays. The second loop appends every non-matching
	    	// subject in its original order, e.g. [A, B, C] with current B gives [B, A, C].
	    	for(int i = 0; i < count; i++)
    			if(appManager.getCurrentCourse(activity).getClassCname().equals(((ClassNode)subjects.get(i)).getClassCname())){
    				sortedSubjects.clear();
    				sortedSubjects.add(0,(ClassNode)subjects.get(i));
    			}
    		for(int i = 0; i < count; i++)
    			if(!appManager.getCurrentCourse(activity).getClassCname().equals(((ClassNode)subjects.get(i)).getClassCname())){
    				sortedSubjects.add((ClassNode)subjects.get(i));
    			}
	    	// One ClassListFragment for each loaded subject; this list is handed to the pager
	    	// adapter.
	    	for (int i = 0; i < count; i++) {
				fragments.add(new ClassListFragment());
			}
	    	//如果没有科目，就不加载标签和点击事件
	    	if(sortedSubjects.size() > 0){
	    		// The pager is set up before the tabs because setupTabs ends by clicking the first
	    		// tab, which needs the check listener installed in setupPager.
	    		setupPager(fragments);
	    		setupTabs(sortedSubjects);
	    	}
	    	viewPager.setOffscreenPageLimit(count-1);
		}
		TextView text = (TextView)findViewById(R.id.space_info_textview);
		if(text != null){
			text.setText(getString(R.string.space_free) + StorageUtil.getUsedSpace(activity) + "    " + getString(R.string.space_surplus) +  StorageUtil.getAvailableSpace(activity));
		}
	}
	
	private void setupTabs(List sortedSubjects) { // 标签标签页
		// When the tabs fit, the screen is split evenly, e.g. 720 px over 3 subjects gives 240 px
		// per tab. A single subject gets half the screen rather than the full width.
		if(fitsScreen()){
			if(sortedSubjects.size() == 1)
				indicatorWidth = (int)(metrics.widthPixels /2);
			else if(sortedSubjects.size() != 0)
				indicatorWidth = (int)(metrics.widthPixels /sortedSubjects.size());
			ViewGroup.LayoutParams params2 = indicator.getLayoutParams();
			params2.width = indicatorWidth;
			indicator.setLayoutParams(params2);
		}
			
		// Links the scroll view to the tab container and this activity; the two null arguments are
		// passed as they stand.
		tabScroll.setup(tabContainer, null, null,this);
		
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tabGroup.removeAllViews();
		for (int i = 0; i < sortedSubjects.size(); i++) {
			RadioButton tabButton = (RadioButton) inflater.inflate(
					R.layout.mq_tab_button, null);
			// Each tab's id is its position in sortedSubjects.
			tabButton.setId(i);
			tabButton.setText(((ClassNode)sortedSubjects.get(i)).getClassCname());
			if(fitsScreen()){
				int width = indicatorWidth;
				tabButton.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT));
			}
			else {
				// When the tabs do not fit, each tab gets its own width: the character count times
				// big_font_size plus horizontal_margin, the same formula fitsScreen sums.
				int textWidth = getResources().getDimensionPixelOffset(R.dimen.big_font_size);
				int screenWidth = textWidth * ((ClassNode)sortedSubjects.get(i)).getClassCname().length() +  getResources().getDimensionPixelOffset(R.dimen.horizontal_margin);
				tabButton.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.FILL_PARENT));
			}
			tabGroup.addView(tabButton);
		}
		// Starts on page 0 and clicks the first tab so it is checked and shown in the selected
		// colour.
		viewPager.setCurrentItem(0);
		((RadioButton) tabGroup.getChildAt(0)).performClick();
		((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources().getColor(2131296293));
	}
	
	/**
	 * Estimates the total tab width as the sum of (name length × big_font_size +
	 * horizontal_margin). For example, with 20 px font, 30 px margin and names of 4 and 2
	 * characters: 110 + 70 = 180 px, which fits a 720 px screen.
	 */
	private boolean fitsScreen() {
		int screenWidth = metrics.widthPixels;
		int sumWidth = 0;
		boolean fits = false;
		for (int i = 0; i < sortedSubjects.size(); i++) {
			int textWidth = getResources().getDimensionPixelOffset(R.dimen.big_font_size);
			int width = textWidth * ((ClassNode)sortedSubjects.get(i)).getClassCname().length() +  getResources().getDimensionPixelOffset(R.dimen.horizontal_margin);
			sumWidth += width;
		}
		if(screenWidth >= sumWidth)
			fits = true;
		return fits;
	}
	
	private void setupPager(List list) {// 标签页
		FragmentManager fragmentManager = getSupportFragmentManager();
		pagerAdapter = new SubjectPagerAdapter(this, fragmentManager, list);
		viewPager.setAdapter(pagerAdapter);
		tabGroup.setOnCheckedChangeListener(new SubjectTabListener(this));
		viewPager.setOnPageChangeListener(new SubjectPageListener(this));
	}
	

	protected void selectTab(int index){
		if(tabGroup.getChildAt(index) != null) {
			// Variable-width tabs resize the indicator to the selected tab's estimated width.
			// Equal-width tabs keep the width set in setupTabs.
			if(!fitsScreen()){
				ViewGroup.LayoutParams params = indicator.getLayoutParams();
				int textWidth = getResources().getDimensionPixelOffset(R.dimen.big_font_size);
				params.width = textWidth * ((ClassNode)sortedSubjects.get(index)).getClassCname().length() +  getResources().getDimensionPixelOffset(R.dimen.horizontal_margin);
				indicator.setLayoutParams(params);
			}
			// The slide runs from the previous offset to the new tab's left edge in 100 ms, and
			// setFillAfter keeps the indicator at the end position.
			TranslateAnimation animation = new TranslateAnimation(
					indicatorOffset, // fromXDelta
					((RadioButton) tabGroup.getChildAt(index)).getLeft(), // toXDelta
					0, 0);
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(100);
			animation.setFillAfter(true);
			indicator.startAnimation(animation);
			// The stored offset adds xlarge_margin to the tab's left edge, so the next slide
			// starts from that shifted position.
			indicatorOffset = ((RadioButton) tabGroup.getChildAt(index)).getLeft() + getResources().getDimensionPixelOffset(R.dimen.xlarge_margin);
			
			
			// Scroll target is the selected tab's left minus the second tab's left, which keeps
			// one tab visible before the selection. Indexes 0 and 1 use x = 0, which gives a
			// target of minus the second tab's left.
			if (tabGroup.getChildCount() > 1) {
				int x;
				if (index > 1)
					x = ((RadioButton) tabGroup.getChildAt(index)).getLeft();
				else
					x = 0;
				tabScroll.smoothScrollTo(x - ((RadioButton) tabGroup.getChildAt(1)).getLeft(), 0);
			}
	
			// Only the selected tab gets the highlight colour and a click; every other tab is set
			// to solid_blue.
			for (int i = 0; i < tabGroup.getChildCount(); i++) {
				if (index == i) {
					((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(2131296293));
					((RadioButton) tabGroup.getChildAt(i)).performClick();
				} else
					((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(
										R.color.solid_blue));
			}
		}
	}
	
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		// Stores the fragment only if the cast succeeds; the ClassCastException from other
		// fragment types is swallowed before the normal attach.
		try{
			this.subjectListener = (AnswerVisibilityListener)fragment;
		}catch(Exception e){
			
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void setAnswerVisible(boolean isVisible) {
		// Visible answers switch the title button to the analysis label, and hidden answers switch
		// it back to the answer label.
		if(isVisible){
			switchButton.setText(getString(R.string.mq_analysis));
		}else{
			switchButton.setText(getString(R.string.mq_answer));
		}
	}
	
	
}
