/*
 * Shows the point balance above a three-page pager, and each page hosts an embedded activity:
 * I06_integralPayDetail, I04_integralIncome or I05_integralExpenditure. initViews wires the header
 * buttons and starts loader type 1 through DetailsHandler. initPages builds the pages and tab
 * listeners and then selects the first tab. selectTab keeps the three radio buttons in step and
 * calls the show method that rebuilds the matching page.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.module.integral.view.RiseNumberTextView;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;

/**
 * 我的积分详情界面.
 * 
 */
public class I02_integralDetails extends BaseActivityGroup {
	RiseNumberTextView balanceView;
	ViewPager viewPager;
	/**
	 * Indexes 0, 1 and 2 hold the pay-detail, income and expenditure pages, in the same order as
	 * the three tabs and their show methods.
	 */
	ArrayList<LinearLayout> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903178);
		showTitleById(2131165755,
				Integer.valueOf(2131296319), Integer.valueOf(2131296318));
		showBackIcon(Integer.valueOf(2130837612));
		initViews();
	}

	public void initViews() {
		balanceView = (RiseNumberTextView) findViewById(R.id.balance);
		findViewById(R.id.action_integral).setOnClickListener(new PayTabListener(this));
		findViewById(R.id.mission_tision).setOnClickListener(new TaskClickListener(this));
		findViewById(R.id.mission_rule).setOnClickListener(new RuleClickListener(this));
		loader.start(1, callback);
	}

	/**
	 * Must run before selectTab, because each show method reads its page from pages.
	 */
	final void initPages() {
		pages = new ArrayList();
		// Three plain containers, one per tab, each filled later with an embedded activity's
		// window.
		for (int i = 0; i < 3; i++) {
			LinearLayout v = new LinearLayout(activity);
			v.setLayoutParams(new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			pages.add(v);
		}
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new BannerPagerAdapter(this));
		viewPager.clearAnimation();

		TabClickListener tabListener = new TabClickListener(this);
		findViewById(R.id.action_pay).setOnClickListener(tabListener);
		findViewById(R.id.action_lucky).setOnClickListener(tabListener);
		findViewById(R.id.action_change).setOnClickListener(tabListener);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// Pager and tabs both start on the first entry, so the first page shown matches the
		// checked tab.
		viewPager.setCurrentItem(0);
		selectTab(R.id.action_pay);
	}

	/**
	 * Unchecks all three tabs, checks the chosen one, gives it the highlight color and background,
	 * and clears the background of the others, then rebuilds the matching page. Any other
	 * RadioButton id is checked, but nothing else changes.
	 */
	protected void selectTab(int actionId) {
		((RadioButton) findViewById(R.id.action_pay)).setChecked(false);
		((RadioButton) findViewById(R.id.action_lucky)).setChecked(false);
		((RadioButton) findViewById(R.id.action_change)).setChecked(false);
		((RadioButton) findViewById(actionId)).setChecked(true);
		// 选中的颜色
		switch (actionId) {
		case R.id.action_pay:
			((RadioButton) findViewById(R.id.action_pay)).setChecked(true);
			((RadioButton) findViewById(R.id.action_pay)).setTextColor(this
					.getResources().getColor(2131296387));
			((RadioButton) findViewById(R.id.action_lucky)).setTextColor(this
					.getResources().getColor(2131296534));
			((RadioButton) findViewById(R.id.action_change)).setTextColor(this
					.getResources().getColor(2131296534));

			((RadioButton) findViewById(R.id.action_pay))
					.setBackgroundResource(2130837651);
			((RadioButton) findViewById(R.id.action_lucky))
					.setBackgroundDrawable(null);
			((RadioButton) findViewById(R.id.action_change))
					.setBackgroundDrawable(null);
			// Each selection attaches the embedded activity's window to its page again.
			showPayDetail();
			break;
		case R.id.action_lucky:
			((RadioButton) findViewById(R.id.action_lucky)).setChecked(true);
			((RadioButton) findViewById(R.id.action_lucky)).setTextColor(this
					.getResources().getColor(2131296387));
			((RadioButton) findViewById(R.id.action_pay)).setTextColor(this
					.getResources().getColor(2131296534));
			((RadioButton) findViewById(R.id.action_change)).setTextColor(this
					.getResources().getColor(2131296534));

			((RadioButton) findViewById(R.id.action_lucky))
					.setBackgroundResource(2130837651);
			((RadioButton) findViewById(R.id.action_pay))
					.setBackgroundDrawable(null);
			((RadioButton) findViewById(R.id.action_change))
					.setBackgroundDrawable(null);
			showIncome();
			break;
		case R.id.action_change:
			((RadioButton) findViewById(R.id.action_change)).setChecked(true);
			((RadioButton) findViewById(R.id.action_change)).setTextColor(this
					.getResources().getColor(2131296387));
			((RadioButton) findViewById(R.id.action_lucky)).setTextColor(this
					.getResources().getColor(2131296534));
			((RadioButton) findViewById(R.id.action_pay)).setTextColor(this
					.getResources().getColor(2131296534));

			((RadioButton) findViewById(R.id.action_change))
					.setBackgroundResource(2130837651);
			((RadioButton) findViewById(R.id.action_lucky))
					.setBackgroundDrawable(null);
			((RadioButton) findViewById(R.id.action_pay))
					.setBackgroundDrawable(null);
			showExpenditure();
			break;
		default:
			break;
		}
	}

	private void showPayDetail() {
		LinearLayout layout = (LinearLayout) pages.get(0);
		// Removing old children first leaves the page holding only the window added below. The
		// same decor view cannot be added while this page is still its parent.
		layout.removeAllViews();
		try {
			// The id string keys this tab's entry in the LocalActivityManager, and destroyActivity
			// below uses the same key.
			Window currentActivity = this.getLocalActivityManager()
					.startActivity(
							"" + R.id.action_pay,
							new Intent(activity,
									I06_integralPayDetail.class).addFlags(
									Intent.FLAG_ACTIVITY_NEW_TASK));

			layout.addView(currentActivity.getDecorView(),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
		} catch (RuntimeException e) {
			// On any RuntimeException from starting or attaching, the entry under this id is
			// destroyed and the method calls itself, so the retry begins with a new activity.
			this.getLocalActivityManager().destroyActivity(
					"" + R.id.action_pay, true);
			showPayDetail();
		}
	}

	private void showIncome() {
		// Same steps as showPayDetail, but for page 1 and the income activity, keyed by the
		// action_lucky id.
		LinearLayout layout = (LinearLayout) pages.get(1);
		layout.removeAllViews();
		try {
			Window currentActivity = this.getLocalActivityManager()
					.startActivity(
							"" + R.id.action_lucky,
							new Intent(activity,
									I04_integralIncome.class).addFlags(
									Intent.FLAG_ACTIVITY_NEW_TASK));

			layout.addView(currentActivity.getDecorView(),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
		} catch (RuntimeException e) {
			this.getLocalActivityManager().destroyActivity(
					"" + R.id.action_lucky, true);
			showIncome();
		}
	}

	private void showExpenditure() {
		// Same steps as showPayDetail, but for page 2 and the expenditure activity, keyed by the
		// action_change id.
		LinearLayout layout = (LinearLayout) pages.get(2);
		layout.removeAllViews();
		try {
			Window currentActivity = this.getLocalActivityManager()
					.startActivity(
							"" + R.id.action_change,
							new Intent(activity,
									I05_integralExpenditure.class).addFlags(
									Intent.FLAG_ACTIVITY_NEW_TASK));

			layout.addView(currentActivity.getDecorView(),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
		} catch (RuntimeException e) {
			this.getLocalActivityManager().destroyActivity(
					"" + R.id.action_change, true);
			showExpenditure();
		}
	}

	/**
	 * Created at construction, before initViews hands it to the loader.
	 */
	RequestCallback callback = new DetailsHandler(this);

}
