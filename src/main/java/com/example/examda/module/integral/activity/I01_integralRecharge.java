/*
 * Shows exchangeable products in a grid and submits an order for the one picked. Loader type 1
 * fetches the products through RechargeHandler. Tapping a cell sets selectedIndex, and the
 * recharge button starts loader type 2 only once a cell is chosen.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyGridView;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换模块界面.
 * 
 */
public class I01_integralRecharge extends BaseActivity {
	private MyGridView gridView;
	RechargeAdapter adapter;
	List items;
	/**
	 * -1 means no product is chosen, and RechargeClickListener refuses to submit while it holds
	 * that value.
	 */
	int selectedIndex = -1;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903177);
		showTitleById(2131165204,
				Integer.valueOf(2131296319), Integer.valueOf(2131296318));
		showBackIcon(Integer.valueOf(2130837612));
		initViews();
		loader.start(1, callback);
	}

	public void initViews() {
		gridView = (MyGridView) findViewById(R.id.gridView);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		items = new ArrayList();
		adapter = new RechargeAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new RechargeItemClickListener(this));
		findViewById(R.id.recharge_now).setOnClickListener(
				new RechargeClickListener(this));
	}

	/**
	 * Field initializers run during construction, so callback already exists when onCreate starts
	 * the loader.
	 */
	RequestCallback callback = new RechargeHandler(this);

}
