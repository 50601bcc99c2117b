/*
 * Lets the user pay for one order. onCreate asks the loader to fetch data through a PaymentTask
 * callback, and updateView draws the screen from the order field, returning early while order is
 * still null. The fields payType, useBalance, couponId and couponAmount hold the user's choices;
 * listeners and onActivityResult change them, and updateView and updatePayPrice read them again on
 * each redraw. A coupon picked on another screen comes back under request code 232323. onPayResult
 * handles a WeChat SDK response: on success it opens R26 with the order code and pay time and
 * finishes with RESULT_OK, and on any other code it shows a dialog.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.OrderInfo;
import com.example.examda.model.OrderNotice;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.animation.AnimationLinearLayout;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.List;

public class R25_PaymentActivity extends BaseActivity {

	LoadingDialog loadingDialog;
	
	/**
	 * 清算信息
	 */
	OrderInfo order;
	
	/**
	 * 支付方式
	 * 0: alipay, 1: wxpay
	 */
	int payType = 0;
	
	/**
	 * 是否打开账户余额
	 */
	boolean useBalance;
	
	/**
	 * 选用的优惠券id和优惠金额
	 */
	String couponId = "";
	/**
	 * 0 means no coupon has been picked; updateView and updatePayPrice both test this before using
	 * the amount.
	 */
	double couponAmount = 0;
	
	/**
	 * Created at construction time, so it is ready before onCreate calls the loader.
	 */
	RequestCallback callback = new PaymentTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r25_activity_payment);
		
		this.showTitleById(R.string.review_text_pay_title, R.color.buy_select, R.color.buy_normal);
		this.showBackIcon(R.drawable.back_white_btn);
		
		ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_order);
		// Any failure here, including a missing scroll view, is ignored so the screen still loads.
		try {
			scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		} catch (Exception e) {}
			
		loader.loadData(1, callback);
	}
	
	final void updateView() {
		// Nothing is drawn until the order has been set.
		if (order == null) {
			return;
		}
		
		TextView txtOrderCode = (TextView) findViewById(R.id.payment_text_ordercode);
		txtOrderCode.setText(getString(R.string.review_order_detail_text_ordercode) + order.getOrderCode());
		TextView txtPayTime = (TextView) findViewById(R.id.payment_text_paytime);
		txtPayTime.setText(order.getPayTime());
		
		//订单状态更新
		View viewNotices = findViewById(R.id.payment_notices);
		// Rows are cleared before they are rebuilt, because each coupon result calls updateView
		// again.
		if (order.getNotices().size() <= 0) {
			viewNotices.setVisibility(View.GONE);
		} else {
			viewNotices.setVisibility(View.VISIBLE);
			LinearLayout layoutNotices = (LinearLayout) findViewById(R.id.layout_notices);
			layoutNotices.removeAllViews();
			
			for(OrderNotice notice : (List<OrderNotice>) order.getNotices()) {
				View viewStatus = this.getLayoutInflater().inflate(R.layout.r25_listitem_notice, null);
				
				ImageView imgStatue = (ImageView) viewStatus.findViewById(R.id.payment_notice_icon);
				TextView txtStatue = (TextView) viewStatus.findViewById(R.id.payment_notice_status);
				ImageView imgStatus = (ImageView) viewStatus.findViewById(R.id.payment_notice_status_icon);
				// Type 1 uses the circle icon with the "yes" status icons, and any other type uses
				// the line icon with the "doing" icons. Status 1 picks the full variant, and any
				// other status picks the strong one.
				if (notice.getType() == 1) {
					imgStatue.setImageResource(R.drawable.blue_circle);
					if (notice.getStatus() == 1) {
						imgStatus.setImageResource(R.drawable.review_icon_yes_full);
					} else {
						imgStatus.setImageResource(R.drawable.review_icon_yes_strong);
					}
				} else {
					imgStatue.setImageResource(R.drawable.blue_liner);
					if (notice.getStatus() == 1) {
						imgStatus.setImageResource(R.drawable.review_icon_doing_full);
					} else {
						imgStatus.setImageResource(R.drawable.review_icon_doing_strong);
					}
				}
				// Notice content is treated as HTML, so any markup in it is rendered rather than
				// shown as text.
				txtStatue.setText(Html.fromHtml(notice.getContent()));
				
				layoutNotices.addView(viewStatus);
			}
		}
		
		//订单余额栏
		View viewBalance = findViewById(R.id.payment_balance);
		TextView txtBalance = (TextView) findViewById(R.id.payment_text_balance);
		TextView txtBalanceUsed = (TextView) findViewById(R.id.payment_text_balance_used);
		ImageView imgBalance = (ImageView) findViewById(R.id.payment_balance_check);
		View viewBalanceLiner = findViewById(R.id.payment_balance_liner);
		
		//优惠券栏：使用与未使用
		AnimationLinearLayout layoutCoupon = (AnimationLinearLayout) findViewById(R.id.payment_coupon);
		TextView txtCoupon = (TextView) findViewById(R.id.payment_text_coupon);
		ImageView imgCoupon = (ImageView) findViewById(R.id.payment_arrow_coupon);
		View viewCoupon = findViewById(R.id.payment_coupon_liner);
		
		//是否支持优惠券(1支持、0不支持)
		if (order.getCouponVisible() == 1) {
			layoutCoupon.setVisibility(View.VISIBLE);
			viewCoupon.setVisibility(View.VISIBLE);
			//是否选中了优惠券(1选中、0未选)
			if (order.getCouponUsed() == 1) {
				// A coupon already used on the order makes the row static and hides its arrow;
				// otherwise RedBagClickListener handles taps.
				layoutCoupon.setClickEvent(false);
				layoutCoupon.setOnClickListener(null);
				imgCoupon.setVisibility(View.GONE);
			} else {
				imgCoupon.setVisibility(View.VISIBLE);
				layoutCoupon.setClickEvent(true);
				layoutCoupon.setOnClickListener(new RedBagClickListener(this));
			}
			// A picked amount of 5.0 is formatted into text_coupon_can_use as "5.0".
			if (couponAmount == 0) {
				txtCoupon.setText("");
			} else {
				txtCoupon.setText(this.getString(
						R.string.text_coupon_can_use, new StringBuilder(String.valueOf(couponAmount)).toString()));
			}
		} else {
			layoutCoupon.setVisibility(View.GONE);
			viewCoupon.setVisibility(View.GONE);
		}
		
		if (order.getBalanceVisible() == 1) {
			viewBalance.setVisibility(View.VISIBLE);
			viewBalanceLiner.setVisibility(View.VISIBLE);
			
			// When the server has already applied the balance, only the used amount is shown and
			// there is no toggle.
			if (order.getBalanceUsed() == 1) {
				txtBalanceUsed.setVisibility(View.GONE);
				String balance = this.getString(R.string.text_balance_used_price, order.getBalanceUsedText(), order.getBalance());
				SpannableString ss = new SpannableString(balance);
				// The first span colours the argument that starts at index 4. The second span ends
				// one character before the end of the string and starts one character before the
				// balance digits. For example, a balance of 12.5 (4 characters) in a 20-character
				// string colours indices 14 to 18. Changing the template text shifts these
				// offsets.
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(
								R.color.main_theme_color)), 4, 4 + order.getBalanceUsedText().length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.main_theme_color)), ss.length() - 2 - (
								("" + order.getBalance()).length()), ss.length() - 1,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtBalance.setText(ss);
				imgBalance.setImageResource(R.drawable.blue_tick);
				imgBalance.setOnClickListener(null);
			} else {
				txtBalanceUsed.setVisibility(View.VISIBLE);
				txtBalanceUsed.setText(this.getString(R.string.text_balance_can_used, order.getBalanceUsedText()));
				String balance = this.getString(R.string.text_balance_total_price, order.getBalanceText(), order.getBalance());
				SpannableString ss = new SpannableString(balance);
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(
								R.color.main_theme_color)), 4, 4 + order.getBalanceText().length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.main_theme_color)), ss.length() - 2 - (
								("" + order.getBalance()).length()), ss.length() - 1,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtBalance.setText(ss);
				
				// The tick shows the current useBalance choice; PaymentToggleListener receives
				// this image so it can change it.
				if (useBalance) {
					imgBalance.setImageResource(R.drawable.blue_tick);
				} else {
					imgBalance.setImageResource(R.drawable.gray_tick);
				}
				imgBalance.setOnClickListener(new PaymentToggleListener(this, imgBalance));
			}
		} else {
			viewBalance.setVisibility(View.GONE);
			viewBalanceLiner.setVisibility(View.GONE);
		}
		
		//更新总支付金额;
		updatePayPrice();
		
		// Unlike the detail screen, this sum stays a double. It adds the picked coupon and, when
		// useBalance is set, the whole balance. For example, coupon 2 + red packet 1 + picked 5 +
		// balance 10 gives 18.0.
		double couponSum = order.getCouponAmount() + order.getDiscountAmount() +
				order.getScoreAmount() + order.getRedPacketAmount();
		//选用优惠券
		if(couponAmount != 0) {
			couponSum += couponAmount;
		}
		
		//选用帐号余额
		if (useBalance) {
			couponSum += order.getBalance();
		}
		
		//订单使用优惠券显示
		TextView txtCoupon1 = (TextView) findViewById(R.id.payment_text_coupon_total);
		if (couponSum > 0) {
			StringUtils.replaceAll(
					getString(R.string.text_order_used_coupon), "{N}", ""+couponSum);
			// String.valueOf keeps the decimal, so 18.0 is shown as "18.0".
			txtCoupon1.setText(String.format(getString(R.string.text_pay_dec), 
					new StringBuilder(String.valueOf(couponSum)).toString()));
		} else {
			txtCoupon1.setText("");
		}
		
		// Every redraw, including one after a coupon result, resets the payment method to Alipay.
		payType = 0;
		selectPayType();
		
		//选择支付方式
		findViewById(R.id.payment_radio_alipay).setOnTouchListener(new PayModeAlipayTouchListener(this));
		findViewById(R.id.payment_radio_wxpay).setOnTouchListener(new PayModeWxTouchListener(this));
		
		//选择支付方式
		findViewById(R.id.payment_tips_alipay).setOnClickListener(new PayModeAlipayClickListener(this));
		findViewById(R.id.payment_tips_wxpay).setOnClickListener(new PayModeWxClickListener(this));
		
		//确认支付
		findViewById(R.id.payment_pay).setOnClickListener(new PayNowClickListener(this));
	}
	
	/**
	 * Expects order to be set, since only updateView calls it after the null check. Starting from
	 * the total, the picked coupon is subtracted only when the order has no coupon yet, and the
	 * balance only when it was not already used and the toggle is on. For example, 100 − 20 − 90 =
	 * −10, which is raised to 0 and shown as "￥0.0".
	 */
	final void updatePayPrice() {
		double price = order.getTotalPrice();
		
		if (order.getCouponUsed() == 0 && couponAmount != 0) {
			price -= couponAmount;
		}
		if (order.getBalanceUsed() == 0) {
			//选中帐号余额后
			if(useBalance) {
				price -= order.getBalance();
			}
		}
		
		//金额最低不能负
		price = price <= 0 ? 0 : price;
		
		TextView txtPrice = (TextView) findViewById(R.id.payment_price);
		txtPrice.setText("￥" + price);
	}
	
	/**
	 * payType 0 checks Alipay; any other value checks WeChat Pay.
	 */
	final void selectPayType() {
		RadioButton radioAlipay = (RadioButton) findViewById(R.id.payment_radio_alipay);
		RadioButton radioWxpay = (RadioButton) findViewById(R.id.payment_radio_wxpay);
		if (payType == 0) {
			radioAlipay.setChecked(true);
			radioWxpay.setChecked(false);
		} else {
			radioAlipay.setChecked(false);
			radioWxpay.setChecked(true);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The coupon picker's result: when "isB" is true the amount is reset to 0 and couponId is
		// kept. Otherwise the amount comes from "pice" and the id from "id".
		if (data != null && requestCode == 232323 && resultCode == RESULT_OK) {
			boolean is = data.getExtras().getBoolean("isB");//true 无 
			if (is) {
				couponAmount = 0;
			} else {
				couponAmount = data.getExtras().getDouble("pice");
				couponId = data.getStringExtra("id");
			}
			
			updateView();// 更新界面
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Gets its result from the WeChat SDK. ERR_OK opens the result screen in a new task, passing
	 * this intent's "msg" as the order code and the order's pay time as "bmTime". It then sends
	 * broadcast 4, sets RESULT_OK and finishes. Any other code, including a cancel, shows the
	 * response's errStr in a dialog.
	 */
	public void onPayResult(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Intent textIntent = new Intent(activity, R26_PayTheCallbackActivity.class);
			textIntent.putExtra("what", 0);
			textIntent.putExtra("obj", "");
			textIntent.putExtra("msg", getIntent().getStringExtra("msg"));
			textIntent.putExtra("bmTime", order.getPayTime());
			textIntent.putExtra("type", getIntent().getExtras().getInt("type"));
			textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(textIntent);
			// 支付状态设置
			appManager.sendMessageBroadcast(activity, 4);
			setResult(RESULT_OK);
			finish();
			break;
		default:
			ConfirmDialog2.show(activity, R.string.text_pay_title, resp.errStr, R.string.text_close, new PaymentCloseClickListener(this));
			break;
		}
	}
}
