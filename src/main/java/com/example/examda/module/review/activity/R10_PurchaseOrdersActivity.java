/*
 * Runs the shopping cart screen. Request 1 loads the cart into shopCart, initList binds it to a
 * swipe-menu list, and updateCheckBox keeps the select-all box, the price rows and the empty-cart
 * message in step with the selection. Cart items sit in two lists, getMyItems and getOtherItems,
 * and the selection helpers walk both. When anything is selected, a separate NetworkRequest runs
 * with its own callback, and showSummary draws a PriceInfo's totals. goToInformation packs
 * selected and unselected ids into an intent for the details screen, and the cart closes when that
 * screen returns OK.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CourseItem;
import com.example.examda.model.PriceInfo;
import com.example.examda.model.ShopCart;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.swipemenulistview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class R10_PurchaseOrdersActivity extends BaseActivity {
	LoadingDialog loadingDialog;
	ShopCart shopCart;

	PurchaseOrderAdapter adapter;

	private SwipeMenuListView swipeListView;

	/**
	 * Hold the text from the last summary; the two flags say whether each text is set.
	 * updateCheckBox clears the flags when nothing is selected.
	 */
	String bookHtml = "", couponText = "";
	boolean hasBookHtml, hasCouponPrice;
	
	RequestCallback callback = new PurchaseOrdersCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingcart);
		showTitleById(R.string.s_1_msg_281, R.color.colorWhite, R.color.colorIndexBlue);
		showBackIcon(R.drawable.back_icon);
		setRightIconButton(new ShareClickListener(this), R.drawable.help_icon);
		loader.execute(1, callback);
	}
	
	@Override
	protected void onAttachContext(Context context, int arg1) {
		switch(arg1) {
			case 2: loader.execute(3, callback); break;
			case 4: finish(); break;
		}
	}

	//将课程写入缓存
	final void syncCourseCache() {
		if (shopCart != null) {
			appManager.clearCourseIds();
			appManager.clearExamIds();
			for (int i = shopCart.getMyItems().size() - 1; i >= 0; i--) {
				if (((CourseItem) shopCart.getMyItems().get(i)).getIsMyClass() == 1)
					appManager.addExamId(((CourseItem) shopCart.getMyItems().get(i)).getId());
				else
					appManager.addCourseRecord(((CourseItem) shopCart.getMyItems().get(i)).getId(),
							((CourseItem) shopCart.getMyItems().get(i)).getBuyNum());
			}
			for (int i = shopCart.getOtherItems().size() - 1; i >= 0; i--) {
				if (((CourseItem) shopCart.getOtherItems().get(i)).getIsMyClass() == 1)
					appManager.addExamId(((CourseItem) shopCart.getOtherItems().get(i)).getId());
				else
					appManager.addCourseRecord(((CourseItem) shopCart.getOtherItems().get(i)).getId(),
							((CourseItem) shopCart.getOtherItems().get(i)).getBuyNum());
			}
		}
	}

	final void initList() {
		// Without a cart, this runs request 1 again instead of binding the list.
		if (shopCart != null) {
			swipeListView = (SwipeMenuListView) findViewById(R.id.p_shopping_cart_listView);

			adapter = new PurchaseOrderAdapter(this, activity);
			swipeListView.setAdapter(adapter);

			PurchaseMenuCreator menuCreator = new PurchaseMenuCreator(this);
			swipeListView.setMenuCreator(menuCreator);

			swipeListView
					.setOnMenuItemClickListener(new PurchaseMenuItemClickListener(
							this));
			updateCheckBox();
		} else
			loader.execute(1, callback);
	}

	/**
	 * Sets the flag on every item in both lists, then refreshes the adapter and the controls. That
	 * refresh may start a price request.
	 */
	final void selectAll(boolean select) {
		if (select) {
			for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems())
				ci.setSelected(true);
			for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems())
				ci.setSelected(true);
		} else {
			for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems())
				ci.setSelected(false);
			for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems())
				ci.setSelected(false);
		}

		adapter.notifyDataSetChanged();
		updateCheckBox();
	}
	
	/**
	 * True when neither list has an unselected item, including when both lists are empty. Each
	 * break leaves only its own loop, so the second list is still walked after a miss in the
	 * first.
	 */
	private boolean isAllChecked() {
		boolean allChecked = true;
		for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems()) {
			if (!ci.isSelected()) {
				allChecked = false;
				break;
			}
		}
		for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems()) {
			if (!ci.isSelected()) {
				allChecked = false;
				break;
			}
		}
		return allChecked;
	}
	
	/**
	 * True as soon as either list has a selected item; false when both lists are empty.
	 */
	private boolean isAnyChecked() {
		boolean anyChecked = false;
		for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems()) {
			if (ci.isSelected()) {
				anyChecked = true;
				break;
			}
		}
		for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems()) {
			if (ci.isSelected()) {
				anyChecked = true;
				break;
			}
		}
		return anyChecked;
	}
	
	/**
	 * A selected class or ebook (isMyClass 1 or iseBook 1) counts as one, and any other selected
	 * item counts its buy number. For example, a class plus a book with buyNum 3 gives 4.
	 */
	private int getCheckedCount() {
		int courseCount = 0;
		
		for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems()) {
			if (ci.isSelected()) {
				if (ci.getIsMyClass() == 1 || ci.getIseBook() == 1)
					courseCount += 1;
				else
					courseCount += ci.getBuyNum();
			}
		}
		for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems()) {
			if (ci.isSelected()) {
				if (ci.getIsMyClass() == 1 || ci.getIseBook() == 1)
					courseCount += 1;
				else
					courseCount += ci.getBuyNum();
			}
		}
		
		return courseCount;
	}

	void showSummary(PriceInfo info) {
		findViewById(R.id.p_shopping_cart_summary_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.p_shopping_cart_price_layout).setVisibility(
				View.VISIBLE);
		
		// getBookHtml must not be null here, since equals is called on it.
		if(!info.getBookHtml().equals("")) {
			hasBookHtml = true;
			bookHtml = info.getBookHtml();
		}else {
			hasBookHtml = false;
			bookHtml = "";
		}
		
		// The coupon text is built only for a price above zero; zero or less clears it.
		if(info.getCouponPrice() > 0) {
			hasCouponPrice = true;
			couponText = String.format(getString(R.string.s_1_msg_278), info.getCouponPrice() + "");
		}else {
			hasCouponPrice = false;
			couponText = "";
		}

		((TextView) findViewById(R.id.p_shopping_cart_current_price))
				.setText("￥"
						+ (info.getMyClassPrice() + info
								.getBookPrice()));

		// The original price is the all-book plus all-goods total, drawn struck through under the
		// current price.
		TextView orgPriceField = (TextView) findViewById(R.id.p_shopping_cart_orignal_price);
		orgPriceField.setText("￥"
				+ (info.getAllBookPrice() + info
						.getAllGoodPrice()));
		orgPriceField.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间换线
		orgPriceField.getPaint().setAntiAlias(true); // 抗锯齿

		TextView summaryTextView = (TextView) findViewById(R.id.p_shopping_cart_summary_text);
		summaryTextView.setText(getString(R.string.s_1_msg_280,
					getCheckedCount() + ""));

		findViewById(R.id.p_shopping_cart_checkout_button).setOnClickListener(new CheckoutClickListener(this));

		adapter.notifyDataSetChanged();
	}

	/**
	 * True when a selected item in the other list is a non-class ebook (isMyClass 0, iseBook 1)
	 * and some selected item in that list has a getSameBookId equal to its id. The outer break
	 * stops at the first match.
	 */
	final boolean hasFreeBook() {
		boolean hasFreeBook = false;

		for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems()) {
			if (ci.isSelected() && ci.getIsMyClass() == 0 && ci.getIseBook() == 1) {
				for (CourseItem oci : (List<CourseItem>) shopCart.getOtherItems()) {
					if (oci.isSelected()
							&& ci.getId().equals(oci.getSameBookId())) {
						hasFreeBook = true;
						break;
					}
				}

				if (hasFreeBook)
					break;
			}
		}

		return hasFreeBook;
	}

	final void goToInformation() {
		Intent intent = new Intent(activity, R11_InformationActivity.class);
		intent.putExtra("course", getCourseIds());
		intent.putExtra("datas", (Serializable) getUncheckedCourses());
		intent.putExtra("datasBook", (Serializable) getUncheckedBooks());
		intent.putExtra("book", getBookIds());
		// The literal string "null" in name, tel or address becomes empty, so the form opens with
		// blank fields.
		intent.putExtra("trueName",
				(shopCart.getTrueName().equals("null")) ? "" : shopCart
						.getTrueName());
		intent.putExtra("tel",
				(shopCart.getTel().equals("null")) ? "" : shopCart.getTel());
		intent.putExtra("address",
				(shopCart.getAddress().equals("null")) ? "" : shopCart
						.getAddress());
		// An OK result for request code 11 finishes the cart in onActivityResult.
		startActivityForResult(intent, 11);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 11 && resultCode == RESULT_OK)
			finish();
	}

	/**
	 * Joins selected class items from the first list with commas and cuts the trailing comma,
	 * giving for example "12,15". Returns an empty string when none match.
	 */
	final String getCourseIds() {
		StringBuilder sb = new StringBuilder();

		for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems()) {
			if (ci.isSelected() && ci.getIsMyClass() == 1)
				sb.append(ci.getId() + ",");
		}

		if (sb.length() > 0)
			return sb.toString().substring(0, sb.length() - 1);
		else
			return "";
	}

	/**
	 * Ids of unselected class items (isMyClass 1) from the first list.
	 */
	private List getUncheckedCourses() {
		List datas = new ArrayList();

		for (CourseItem ci : (List<CourseItem>) shopCart.getMyItems()) {
			if (!ci.isSelected() && ci.getIsMyClass() == 1)
				datas.add(ci.getId());
		}

		return datas;
	}

	/**
	 * Unselected items from the other list with isMyClass 0, each as "id.buyNum", such as "8.2".
	 */
	private List getUncheckedBooks() {
		List datas = new ArrayList();

		for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems()) {
			if (!ci.isSelected() && ci.getIsMyClass() == 0) {
				datas.add(ci.getId() + "." + ci.getBuyNum());
			}
		}

		return datas;
	}

	/**
	 * Selected non-class items from the other list as "id.buyNum" joined by commas, such as
	 * "8.2,9.1"; an empty string when none match.
	 */
	final String getBookIds() {
		StringBuilder sb = new StringBuilder();
		for (CourseItem ci : (List<CourseItem>) shopCart.getOtherItems()) {
			if (ci.isSelected() && ci.getIsMyClass() != 1)
				sb.append(ci.getId() + "." + ci.getBuyNum() + ",");
		}

		if (sb.length() > 0)
			return sb.toString().substring(0, sb.length() - 1);
		return "";
	}

	/**
	 * Each call attaches new touch and click listeners, replacing those from the previous call.
	 */
	final void updateCheckBox() {
		CheckBox checkbox = (CheckBox) findViewById(R.id.p_shopping_cart_select_all_checkbox);
		checkbox.setChecked(isAllChecked());
		checkbox.setOnTouchListener(new CheckBoxTouchListener(this, checkbox));
		
		findViewById(R.id.p_shopping_cart_select_group).setOnClickListener(new CheckBoxClickListener(this, checkbox));

		// With any selection a new price request runs. Otherwise the summary and price rows are
		// hidden and both flags cleared, so the adapter redraws without them.
		if (isAnyChecked())
			new NetworkRequest().execute(1, new LoadOrdersCallback(this));
		else {
			findViewById(R.id.p_shopping_cart_summary_layout).setVisibility(
					View.INVISIBLE);
			findViewById(R.id.p_shopping_cart_price_layout).setVisibility(
					View.INVISIBLE);
			hasBookHtml = false;
			hasCouponPrice = false;
			adapter.notifyDataSetChanged();
		}

		// An empty cart shows the status message whichever branch ran above.
		if (shopCart.getMyItems().size() + shopCart.getOtherItems().size() <= 0)
			showStatusMessage(R.drawable.card_icon, getString(R.string.s_1_msg_282));
	}
}
