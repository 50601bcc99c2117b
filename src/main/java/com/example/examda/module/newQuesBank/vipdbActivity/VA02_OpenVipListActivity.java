/*
 * Chosen products are kept by id in selectedProducts, with totalPrice held next to them.
 * updateTotalPrice recounts the choice and shows the price. buildOrderParams turns the chosen ids
 * into a comma list, and queryServerForPayment sends such a list with load 2 through a
 * PaymentTaskCallback. The product list itself comes from load 1 through retryListener.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ProductInfo;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 开通VIP: the VIP packages and single products of the current exam; the chosen ones are ordered
 * and paid on the payment screen (R25).
 */
public class VA02_OpenVipListActivity extends BaseActivity {
	PinnedHeaderExpandableListView listView;
	GroupedQuesAdapter groupAdapter;
	RequestCallback retryListener = new OpenVipTaskCallback(this);
	LoadingDialog loadingDialog;
	/**
	 * A LinkedHashMap keeps ids in the order they were chosen, so the order request lists them in
	 * that order; choosing an id twice keeps one entry.
	 */
	Map<Integer, ProductInfo> selectedProducts = new LinkedHashMap<Integer, ProductInfo>();
	/**
	 * updateTotalPrice does not sum the map; it shows this value as it stands.
	 */
	int totalPrice;
	int selectedCount;
	TextView totalPriceText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va02_open_vip_list);
		showTitle(getString(R.string.title_vip_pkg), null, null);
		listView = (PinnedHeaderExpandableListView) findViewById(R.id.va02_list);
		listView.setGroupIndicator(null);
		groupAdapter = new GroupedQuesAdapter(this, this);
		listView.setAdapter(groupAdapter);
		totalPriceText = (TextView) findViewById(R.id.va02_total_price);
		findViewById(R.id.va02_pay).setOnClickListener(new PayClickListener(this));
		findViewById(R.id.va02_share).setOnClickListener(new ShareVipClickListener(this));
		findViewById(R.id.va02_share_banner).setOnClickListener(new ShareVipBannerClickListener(this));
		// Called before the list loads, so the total shows its starting value at once.
		updateTotalPrice();
		loader.load(1, retryListener);
	}

	/** Shows the sum of the chosen products. */
	void updateTotalPrice() {
		selectedCount = selectedProducts.size();
		totalPriceText.setText(String.format(getString(R.string.default_price), totalPrice));
	}

	/** The chosen product ids joined by commas, as the order request takes them. */
	String buildOrderParams() {
		// For example, ids 3, 7 and 12 chosen in that order give "3,7,12", and an empty choice
		// gives an empty string.
		StringBuilder ids = new StringBuilder();
		for (Integer id : selectedProducts.keySet()) {
			if (ids.length() > 0) {
				ids.append(',');
			}
			ids.append(id);
		}
		return ids.toString();
	}

	/** Builds the order on the server; its answer goes to the payment screen. */
	void queryServerForPayment(String productIds) {
		loader.load(2, new PaymentTaskCallback(this, productIds));
	}

	void showProductDetail(String productId) {
		Intent intent = new Intent(activity, O04_PublicWebActivity.class);
		intent.putExtra("title", getString(R.string.title_vip_pkg));
		intent.putExtra("url", "http://m.exam.example/vip/product/" + productId);
		startActivity(intent);
	}
}
