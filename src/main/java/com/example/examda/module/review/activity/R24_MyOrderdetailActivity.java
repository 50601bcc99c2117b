/*
 * Shows the detail screen for one order. onCreate takes the order id from the intent's "msg" extra
 * and asks the shared loader to fetch data through the OrderDetailHandler callback. bindOrder then
 * fills the layout from an OrderInfo: it rebuilds one row per course and one row per status
 * notice, and it shows or hides the price, note, share and payment sections according to the order
 * status and type. It also attaches the click listeners for sharing, deleting and paying. A
 * RESULT_OK return for request code 9 reloads the data, and the order id survives recreation under
 * the "orderid" key.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.model.OrderCourse;
import com.example.examda.model.OrderInfo;
import com.example.examda.model.OrderNotice;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.animation.AnimationButton;
import com.ruking.library.view.animation.AnimationLinearLayout;

import java.util.List;

public class R24_MyOrderdetailActivity extends BaseActivity{

	/**
	 * Request code whose RESULT_OK return triggers a reload. onActivityResult tests the literal 9
	 * and its parameter of the same name hides this field, so a change here must also be made
	 * there.
	 */
	private final int requestCode = 9;
	
	/**
	 * Order id, read from the "msg" intent extra or from the "orderid" key of the saved state;
	 * onSaveInstanceState writes it back under "orderid".
	 */
	String orderId;
	
	LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r24_activity_order_detail);
		
		this.showTitleById(R.string.review_text_order_detail, R.color.buy_select, R.color.buy_normal);
		this.showBackIcon(R.drawable.back_white_btn);
		
		// The saved bundle is read only when there is no intent. Otherwise the "msg" extra is
		// used, so an intent carrying msg "A1" gives orderId "A1", and an intent without that
		// extra gives null. The empty string is used only when there is no intent at all.
		orderId = getIntent() == null && savedInstanceState != null ? savedInstanceState.getString("orderid") :
			(getIntent() != null ? getIntent().getStringExtra("msg") : "");
		// callback is a field initializer, so it is already built when the object is constructed
		// and is never null here.
		loader.loadData(1, callback);
	}
	
	/**
	 * Can run more than once, because a reload after an activity result binds again. Status 3
	 * hides the prices and unit and shows notes, status 1 picks the not-paid label and the bottom
	 * bar, and order types 2 and 3 override each course row after its normal setup.
	 */
	void bindOrder(OrderInfo order) {
		
		int orderStatus = order.getStatus();
		
		LinearLayout coursesLayout = ((LinearLayout) findViewById(R.id.order_courses));
		if (coursesLayout != null) {
			// Clearing first keeps a second bind from adding the course rows twice.
			coursesLayout.removeAllViews();
			
			List<OrderCourse> courses = order.getCourses(); 
			// A null course list counts as zero rows, so the loop is skipped and no course rows
			// appear.
			int coursesCount = courses == null || courses.size() < 0 ? 0 : courses.size();
			for(int i = 0; i < coursesCount; i++) {
				View rowView = View.inflate(activity, R.layout.r24_listitem_orderdetail, null);
				
				OrderCourse course = courses.get(i);
				
				ImageView imageView = (ImageView) rowView.findViewById(R.id.order_course_image);
				if (imageView != null) {
					ImageLoader.getImageLoader().loadImageCache2SD(course.getImageUrl(),
							course.getImageKey(), "/.233/233/COURSE",
							imageView, 8421505, R.drawable.cc_use_usered);
				}
				if (course.getCourseType() == 1) {
					imageView.setScaleType(ScaleType.FIT_START);
				} else {
					imageView.setScaleType(ScaleType.FIT_CENTER);
				}
				
				TextView txtTitle = (TextView) rowView.findViewById(R.id.order_text_title);
				if (txtTitle != null) {
					txtTitle.setText(course.getTitle());
				}
				
				TextView txtSpec1 = (TextView) rowView.findViewById(R.id.course_text_spec1);
				if (txtSpec1 != null) {
					txtSpec1.setText(this.getString(R.string.text_address)
							+ " " + course.getSpec1());
				}
				
				TextView txtSpec2 = (TextView) rowView.findViewById(R.id.course_text_spec2);
				if (txtSpec2 != null) {
					txtSpec2.setText(this.getString(R.string.text_course_prop)
							+ " " + course.getSpec2());
				}
				
				TextView txtPrice = (TextView) rowView.findViewById(R.id.order_text_price);
				if (txtPrice != null) {
					// Both the price and the original price are hidden for status 3; the text is
					// still set, so only visibility depends on the status.
					txtPrice.setVisibility(orderStatus == 3 ? View.GONE : View.VISIBLE);
					txtPrice.setText(this.getString(R.string.text_rmb) + course.getPrice());
				}
				
				TextView txtOriginalPrice = (TextView) rowView.findViewById(R.id.order_text_price_original);
				if (txtOriginalPrice != null) {
					txtOriginalPrice.setVisibility(orderStatus == 3 ? View.GONE : View.VISIBLE);
					txtOriginalPrice.setText(this.getString(R.string.text_rmb) + course.getOriginalPrice());
					//标线
					txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				}
				
				// The note is shown only when it is non-empty and the status is 3, which is the
				// opposite of the price rule. Its text is set even while the view is hidden.
				boolean visibleNote = course.getNote() != null && course.getNote().length() > 0 && orderStatus == 3;
				TextView txtNote = (TextView) rowView.findViewById(R.id.course_text_note);
				if (txtNote != null) {
					txtNote.setVisibility(visibleNote ? View.VISIBLE : View.GONE);
					txtNote.setText(this.getString(R.string.text_course_desc) + " " + course.getNote());
				}
				
				int courseType = course.getCourseType();
				
				//顶端标记
				LinearLayout layoutNamed = (LinearLayout) rowView.findViewById(R.id.layout_named);
				if (layoutNamed != null) {
					// INVISIBLE for type 0 keeps the marker's space in the row; any other type
					// shows the marker.
					layoutNamed.setVisibility(courseType == 0 ? View.INVISIBLE : View.VISIBLE);
				}
				
				TextView txtQuantity = (TextView) rowView.findViewById(R.id.order_text_quantity);
				if (txtQuantity != null) {
					String strQuantity = course.getQuantity();
					// A null or empty quantity counts as 0; any other value must parse as an int.
					// For example, "3" on a type-0 course shows "X3", while "0" hides the label.
					int quantity = strQuantity != null && strQuantity.length() > 0 ?
							Integer.parseInt(strQuantity) : 0;
					txtQuantity.setVisibility(courseType == 0 && quantity > 0 ?
							View.VISIBLE : View.GONE);
					txtQuantity.setText("X" + strQuantity);
				}
				
				TextView txtUnit = (TextView) rowView.findViewById(R.id.order_text_unit);
				if (txtUnit != null) {
					txtUnit.setVisibility(orderStatus == 3 ? View.GONE : View.VISIBLE);
				}
				
				View viewLiner = rowView.findViewById(R.id.order_item_liner);
				if (viewLiner != null) {
					// The divider is hidden only under the last row. With 3 courses, rows 0 and 1
					// show it and row 2 does not.
					viewLiner.setVisibility(i == coursesCount - 1 ? View.GONE : View.VISIBLE);
				}
				
				// This block runs after every setting above, so for types 2 and 3 its choices win.
				// Type 2 adds the "/年" suffix to both prices, type 3 shows plain prices, and
				// status 3 blanks the price text for both types.
				if (order.getType() == 2) {
					layoutNamed.setVisibility(View.GONE);
					imageView.setVisibility(View.GONE);
					txtNote.setVisibility(View.GONE);
					txtQuantity.setVisibility(View.GONE);
					if (order.getStatus() == 3) {
						txtUnit.setVisibility(View.GONE);
						txtOriginalPrice.setVisibility(View.GONE);
						txtPrice.setText("");
					} else {
						txtUnit.setVisibility(View.VISIBLE);
						txtOriginalPrice.setVisibility(View.VISIBLE);
						txtOriginalPrice.setText("￥" + course.getOriginalPrice() + "/年");
						txtPrice.setText("￥" + course.getPrice() + "/年");
					}
				} else if (order.getType() == 3) {
					layoutNamed.setVisibility(View.GONE);
					imageView.setVisibility(View.GONE);
					txtNote.setVisibility(View.GONE);
					txtQuantity.setVisibility(View.GONE);
					if (order.getStatus() == 3) {
						txtUnit.setVisibility(View.GONE);
						txtOriginalPrice.setVisibility(View.GONE);
						txtPrice.setText("");
					} else {
						txtUnit.setVisibility(View.VISIBLE);
						txtOriginalPrice.setVisibility(View.VISIBLE);
						txtOriginalPrice.setText("￥" + course.getOriginalPrice());
						txtPrice.setText("￥" + course.getPrice());
					}
				}
				
				// Each row is added only after all of its fields are set, so a half-filled row
				// never appears.
				coursesLayout.addView(rowView);
			}
		}
		
		//订单状态信息
		LinearLayout layoutNotice = (LinearLayout) findViewById(R.id.order_notice);
		View lineNoticeLeft = findViewById(R.id.order_notice_liner_left);
		LinearLayout noticeLayout = (LinearLayout) findViewById(R.id.order_notices);
		if (noticeLayout != null) {
			// Notice rows are also cleared first, for the same reason as the course rows.
			noticeLayout.removeAllViews();
			
			List<OrderNotice> notices = order.getNotices();
			int noticesCount = notices == null || notices.size() < 0 ? 0 : notices.size();
			
			if (layoutNotice != null) {
				// The notice header and its left line are hidden when there are no notices or when
				// the status is 3. The notice list itself is hidden only when it is empty.
				layoutNotice.setVisibility(noticesCount == 0 || orderStatus == 3 ? View.GONE : View.VISIBLE);
			}
			if (lineNoticeLeft != null) {
				lineNoticeLeft.setVisibility(noticesCount == 0 || orderStatus == 3 ? View.GONE : View.VISIBLE);
			}
			if (noticeLayout != null) {
				noticeLayout.setVisibility(noticesCount == 0 ? View.GONE : View.VISIBLE);
			}
			
			for(int i = 0; i < noticesCount; i++) {
				OrderNotice notice = notices.get(i);
				
				View rowView = View.inflate(activity, R.layout.r24_listitem_order_status, null);
				
				ImageView imgIcon = (ImageView) rowView.findViewById(R.id.order_notice_icon);
				if (imgIcon != null) {
					// A notice type other than 1 or 2 leaves resIcon at 0, and
					// setBackgroundResource(0) removes the icon's background.
					int resIcon = 0;
					if (notice.getType() == 1) {
						resIcon = R.drawable.blue_circle;
					} else if (notice.getType() == 2) {
						resIcon = R.drawable.blue_liner;
					}
					imgIcon.setBackgroundResource(resIcon);
				}
				
				TextView txtContent = (TextView) rowView.findViewById(R.id.order_notice_content);
				if (txtContent != null) {
					txtContent.setText(notice.getContent());
				}
				
				noticeLayout.addView(rowView);
			}
		}
		
		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.order_share);
		if (shareLayout != null) {
			// Share is shown only for status 1, and then only when the notice header is hidden. It
			// reads layoutNotice's visibility, so it must stay after the notice block above.
			if (orderStatus != 1) {
				shareLayout.setVisibility(View.GONE);
				findViewById(R.id.order_share_liner_right).setVisibility(View.GONE);
			} else {
				findViewById(R.id.order_share_liner_right).setVisibility(View.VISIBLE);
				shareLayout.setVisibility(layoutNotice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		}
		
		//金额显示
		String priceDisplay = (orderStatus == 3 ? order.getPriceText() : "" + order.getTotalPrice());
		
		TextView txtStatus = (TextView) findViewById(R.id.order_text_pay_status);
		if (txtStatus != null) {
			// Status 1 gets the not-paid label; every other status gets the paid label.
			txtStatus.setText(orderStatus == 1 ? this.getString(R.string.review_text_order_not_pay)
					: this.getString(R.string.review_text_order_has_pay));
		}
		TextView txtPrice = (TextView) findViewById(R.id.order_text_pay_price);
		if(txtPrice != null) {
			// For status 3, priceDisplay is the server's price text; for other statuses it is the
			// numeric total as a string.
			txtPrice.setText(this.getString(R.string.text_rmb) + priceDisplay);
		}
		
		TextView txtShare = (TextView) findViewById(R.id.order_text_share);
		TextView txtOrderNo = (TextView) findViewById(R.id.order_text_order_no);
		TextView txtCoupon = (TextView) findViewById(R.id.order_text_coupon);
		TextView txtCoupon1 = (TextView) findViewById(R.id.course_text_coupon);
		TextView txtCouponTotal = (TextView) findViewById(R.id.course_text_coupon_total);
		TextView txtDate = (TextView) findViewById(R.id.order_text_date);
		TextView txtRemark = (TextView) findViewById(R.id.order_text_remark);
		TextView txtCode = (TextView) findViewById(R.id.order_text_code);
		TextView txtPayTime = (TextView) findViewById(R.id.order_text_paytime);
		
		if(txtShare != null) {
			txtShare.setText(orderStatus == 1 ? this.getString(R.string.review_text_order_share_button_call)
					: this.getString(R.string.review_text_order_share_button));
		}
		if(txtOrderNo != null) {
			txtOrderNo.setText(this.getString(R.string.review_text_order_no) + order.getOrderNo());
		}
		if (txtDate != null) {
			txtDate.setText(this.getString(R.string.review_text_order_date) + order.getOrderDate());
		}
		if (txtRemark != null) {
			// A null, empty or literal "null" remark is shown as an empty string.
			txtRemark.setText(order.getRemark() == null || order.getRemark().length() <=0 || order.getRemark().equals(null)
					|| order.getRemark().equals("null") ? "" : order.getRemark());
		}
		if (txtCode != null) {
			txtCode.setText(this.getString(R.string.review_text_order_order_code) + order.getOrderCode());
		}
		if (txtPayTime != null) {
			txtPayTime.setText(this.getString(R.string.review_text_order_pay_time) + order.getPayTime());
		}
		if (txtCoupon != null) {
			// The four deductions are added and then cut to an int, so 2.5 + 0 + 0 + 1.0 = 3.5
			// shows as 3. The sum replaces {N} in the template; a sum of 0 or less shows nothing.
			int couponSum = (int) (order.getCouponAmount() + order.getDiscountAmount() +
					order.getScoreAmount() + order.getRedPacketAmount());
			if (couponSum > 0) {
				txtCoupon.setText(StringUtils.replaceAll(
					getString(R.string.text_order_used_coupon), "{N}", ""+couponSum));
			} else {
				txtCoupon.setText("");
			}
		}
		if (txtCoupon1 != null) {
			int couponSum = (int) (order.getCouponAmount() + order.getDiscountAmount() +
					order.getScoreAmount() + order.getRedPacketAmount());
			// Same sum as above, but this label also stays blank when the status is 3.
			if (order.getStatus() == 3 || couponSum <= 0) {
				txtCoupon1.setText("");
			} else {
				txtCoupon1.setText(StringUtils.replaceAll(
					getString(R.string.text_order_used_coupon), "{N}", ""+couponSum));
			}
		}
		if (txtCouponTotal != null) {
			txtCouponTotal.setText(this.getString(R.string.text_rmb) + order.getTotalPrice());
		}
		
		LinearLayout decorateBottomLayout = (LinearLayout) findViewById(R.id.layout_decorate_bottom);
		if (decorateBottomLayout != null) {
			// The bottom bar is shown only for status 1.
			decorateBottomLayout.setVisibility(orderStatus == 1 ? View.VISIBLE : View.GONE);
		}
		
		AnimationLinearLayout btnShare = (AnimationLinearLayout) findViewById(R.id.btn_share);
		if (btnShare != null) {
			btnShare.setOnClickListener(new OrderShareClickListener(this));
		}
		
		//分享订单
		AnimationLinearLayout btnPayShare = (AnimationLinearLayout) findViewById(R.id.btn_paytheshare);
		if (btnPayShare != null) {
			btnPayShare.setOnClickListener(new OrderPayShareClickListener(this));
		}
		
		//删除订单
		AnimationButton btnDelete = (AnimationButton) findViewById(R.id.order_button_delete);
		if (btnDelete != null) {
			// The listener gets the bottom bar and the share label found above; either may be null
			// if the layout lacks it.
			btnDelete.setOnClickListener(
					new OrderDeleteClickListener(this, decorateBottomLayout, txtShare));
		}
		
		//支付订单
		AnimationButton btnPayment = (AnimationButton) findViewById(R.id.order_button_payment);
		if (btnPayment != null) {
			btnPayment.setOnClickListener(new PaymentLaunchClickListener(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and super is called only on that path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9://刷新订单详情页
                    // Loads the order again with the same callback, so the screen shows its
                    // current state.
                    loader.loadData(1, callback);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Keeps the order id the same across recreation; with no bundle it falls back to an empty
		// string.
		this.orderId = savedInstanceState != null ? savedInstanceState.getString("orderid") : "";
		
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Uses the same key that onCreate and onRestoreInstanceState read.
		outState.putString("orderid", orderId);
	}

	/**
	 * Built when the activity is constructed, before onCreate uses it.
	 */
	RequestCallback callback = new OrderDetailHandler(this);
	
	@Override
	public void onBackPressed() {
		// When the home screen is not on the activity stack and the intent says pushType 1, the
		// entry activity is started before this one closes. Bundle.getInt gives 0 when the key is
		// missing, so an intent without pushType skips this.
		if (!ActivityStack.getInstance().contains(E03_HomeActivity.class)) {
			if (this.getIntent() != null && this.getIntent().getExtras() != null && 
					this.getIntent().getExtras().getInt("pushType") == 1) {
				this.startActivity(new Intent(this.activity, E01_AccessActivity.class));
			}
		}
		super.onBackPressed();
	}
}
