/*
 * Shows a titled screen of category tabs above a ViewPager with one list fragment per tab, plus a
 * share button. onCreate sets up the views and sends request code 1 through loader with
 * battleCallback as the callback. flattenCategories, createFragments, buildTabs, bindListeners and
 * setupPager are package-visible helpers that this class does not call. All except
 * flattenCategories work from tabList and fragments, and this class never assigns tabList itself,
 * so it must be filled before createFragments or buildTabs runs. The tab buttons use their index
 * as their id, which lets a checked tab and a pager position refer to the same entry. Leaving the
 * screen resets appManager.refreshBattle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class NQ33_BattleWinIntegralActivity extends BaseFragmentActivity {

    private int tabWidth;
    private LayoutInflater inflater;
    private ClassPagerAdapter pagerAdapter;
    SyncHorizontalScrollView tabScrollView;
    ViewPager viewPager;
    /**
     * A separate radio button used as the underline under the selected tab; buildTabs sizes and
     * positions it.
     */
    RadioButton tabIndicator;
    /*当前选中的列表*/
    int currentIndex = 0;
    RadioGroup tabGroup;
    /**
     * ClassTreeNode entries, one per tab and one per fragment; the three collections are kept
     * index-aligned.
     */
    List tabList;
    List fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq33_integral);
        initViews();
        loader.a(1, battleCallback);
    }
    /*显示列表*/
    com.ruking.library.core.task.RequestCallback battleCallback = new BattleWinIntegralHandler(this);

    private void initViews() {
        showTitleBar(R.string.NQ37_title, Integer.valueOf(R.color.tab_bg), Integer.valueOf(R.color.newred));
        showBackIcon(Integer.valueOf(R.drawable.top_left_back));
        showRightImageButton(new BattleWinShareClickListener(this), R.drawable.top_right_share);
        ImageButton imageButton = (ImageButton) findViewById(R.id.top_right);
        int i = (int) getResources().getDimension(R.dimen.battle_share_with_off);
        // The same dimension is used as padding on all four sides of the share button.
        imageButton.setPadding(i, i, i, i);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        currentIndex = 0;
        tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.hs_topic_class);
        tabGroup = (RadioGroup) findViewById(R.id.rg_topic_class);
        tabIndicator = (RadioButton) findViewById(R.id.rb_topic_class_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_battle_integral);
        fragments = new ArrayList();
        // The scroll view is given the surrounding layout, both arrow images and this activity in
        // a single setup call.
        tabScrollView.setup((RelativeLayout) findViewById(R.id.rl_battle_integral), (ImageView) findViewById(R.id.iv_battle_left_arrow),
                (ImageView) findViewById(R.id.iv_battle_right_arrow), this);
    }

    /*显示列表数据*/
    final void createFragments() {
        // Old fragments get onDestroy called on them directly before the list is cleared, so
        // repeated calls start from an empty list.
        if (fragments.size() > 0) {
            for (int index = 0; index < fragments.size(); index++) {
                Fragment frag = (Fragment) fragments.get(index);
                frag.onDestroy();
            }
            fragments.clear();
        }
        // Adds one new ClassListFragment2 per tab entry, so fragments.size() matches
        // tabList.size() afterwards.
        for (int index = 0; index < tabList.size(); index++) {
            fragments.add(new ClassListFragment2());
        }
    }

    /*显示头部Tab*/
    final void buildTabs() {
        // Rebuilds every tab from scratch; tabList must have more than currentIndex entries,
        // because the code below reads tabGroup.getChildAt(currentIndex).
        tabGroup.removeAllViews();
        for (int index = 0; index < tabList.size(); index++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.layout_radiobutton, null);
            // Using the position as the view id is what maps a checked radio id straight to a page
            // index.
            radioButton.setId(index);
            radioButton.setText(((ClassTreeNode) tabList.get(index)).getClassName());
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Only the last tab gets the text_red background.
            if (index == tabList.size() - 1)
                radioButton.setBackgroundResource(R.color.text_red);
            tabGroup.addView(radioButton);
        }
        // The animation starts and ends at the same x, so together with setFillAfter it moves the
        // indicator to that position and holds it there.
        TranslateAnimation animation = new TranslateAnimation(tabWidth * currentIndex, tabWidth * currentIndex, 0f, 0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100L);
        animation.setFillAfter(true);
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ((RadioButton) tabGroup.getChildAt(currentIndex)).measure(width, height);
        // An UNSPECIFIED measure gives the tab's natural width. For example, a tab measuring 120
        // px gives an indicator 110 px wide with a 10 px left margin.
        int left = ((RadioButton) tabGroup.getChildAt(currentIndex)).getMeasuredWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
        layoutParams.width = left - 10;
        layoutParams.leftMargin = 10;
        tabIndicator.setLayoutParams(layoutParams);
        tabIndicator.startAnimation(animation);
        // Syncs the pager, the scroll position and the checked tab to currentIndex; performClick
        // checks that tab and fires the group's listener if bindListeners has already run.
        viewPager.setCurrentItem(currentIndex);
        tabScrollView.smoothScrollTo(currentIndex, 0);
        ((RadioButton) tabGroup.getChildAt(currentIndex)).performClick();
    }

    /*给tabl和Viewpager设置监听*/
    final void bindListeners() {
        // Separate TabCheckListener instances handle tab checks and page changes.
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        viewPager.setOnPageChangeListener(new TabCheckListener(this));
    }

    /*设置ViewPager的适配器*/
    void setupPager(List fragments) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter takes the support FragmentManager and the given list, which is normally the
        // fragments field once createFragments has filled it.
        pagerAdapter = new ClassPagerAdapter(this, fragmentManager,fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    /*顶部展示所有的Tab*/
    final List flattenCategories(List list) {
        // Flattens one level only: a node without children is kept, and a node with children is
        // replaced by its direct children. For example, [A, B(B1, B2)] becomes [A, B1, B2], and
        // B1's own children are not expanded.
        List newList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ClassTreeNode node = (ClassTreeNode) list.get(i);
            if (node.getChildren() == null || node.getChildren().size() == 0) {
                newList.add(node);
            } else {
                newList.addAll(node.getChildren());
            }
        }
        return newList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the default destroy handling and resets refreshBattle on appManager.
        appManager.refreshBattle = false;
    }
}
