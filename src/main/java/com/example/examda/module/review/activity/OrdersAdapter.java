/*
 * Lists the user's orders for R23_MyOrdersListActivity; setItems swaps in a whole new list and
 * redraws. getView reuses an OrderViewHolder, then rebuilds that order's course and notice
 * sub-rows from scratch. For order type 2 it also adds a video tag icon to the order number. It
 * picks the status text and pay panel from the status and attaches fresh detail, cancel and pay
 * listeners for that order. Statuses 4 and 3 get the finished and refund labels without the pay
 * panel, and every other status counts as unpaid.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.OrderCourse;
import com.example.examda.model.OrderInfo;
import com.example.examda.model.OrderNotice;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class OrdersAdapter extends BaseAdapter {

	final R23_MyOrdersListActivity activity;
	/**
	 * Must be an Activity, because getView casts it to inflate rows; the cancel flow also passes
	 * it to dialogs and requests.
	 */
	Context context;
	// 储存数据
	private List items;

	public OrdersAdapter(R23_MyOrdersListActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		// Starts empty so getCount is 0 before the first load.
		this.items = new ArrayList();
	}

	public void setItems(List itemsList) {
		// Keeps the caller's list reference, so later changes to that list show up after the next
		// notify.
		this.items = itemsList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;

		if (convertView == null) {
			// Inflated without a parent, so the layout's root layout parameters are not applied
			// from the list.
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.r23_myorder_item, null);
			holder = new OrderViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		final OrderInfo order = (OrderInfo) items.get(position);

		// Listeners are recreated on every bind because a recycled row may now show a different
		// order.
		holder.rootView.setOnClickListener(new OrderDetailClickListener(this,
				order));

		// 课程列表
		addCourses(holder.courseContainer, order);

		// 提示信息
		addNotices(holder.noticeContainer, order);

		holder.orderNoView.setText(activity.getString(R.string.order_no)
				+ order.getOrderNo());

		if (order.getOrderType() == 2) {
			Drawable d = activity.getResources().getDrawable(R.drawable.icon_video_tag);
			// Scales the icon to the video_tag_height dimension while keeping its aspect ratio;
			// for example, a 60x30 drawable with a 20px height gets width 20 * 60 / 30 = 40,
			// truncated by the int cast.
			int width = (int) (activity.getResources().getDimension(R.dimen.video_tag_height) * (double) d.getIntrinsicWidth() / (double) d.getIntrinsicHeight());
			int height = (int) activity.getResources().getDimension(R.dimen.video_tag_height);
			d.setBounds(0, 0, width, height);
			holder.orderNoView.setCompoundDrawables(d, null, null, null);
			// The order number text was just set fresh, so this prefix is added once per bind and
			// does not pile up on recycled rows.
			holder.orderNoView.setText("\b" + holder.orderNoView.getText().toString());
		} else {
			// Clears any icon left on a recycled row that last showed a type 2 order.
			holder.orderNoView.setCompoundDrawables(null, null, null, null);
		}

		if (order.getStatus() == 4) {
			holder.statusView.setText(R.string.order_status_finished);
			// 不显示底部操作
			holder.payHintView.setVisibility(View.GONE);
		} else if (order.getStatus() == 3) {
			holder.statusView.setText(R.string.order_status_refund);
			// 不显示底部操作
			holder.payHintView.setVisibility(View.GONE);
		} else {
			holder.statusView.setText(R.string.order_status_unpaid);
			// 显示底部操作
			holder.payHintView.setVisibility(View.VISIBLE);
		}

		// 取消订单
		holder.cancelButton.setOnClickListener(new OrderCancelClickListener(
				this, order));

		// 付款
		holder.payButton
				.setOnClickListener(new OrderPayClickListener(this, order));

		return convertView;
	}

	private void addCourses(LinearLayout parentLayout, OrderInfo order) {
		// The container may hold sub-rows from the order this recycled row showed before, so it is
		// emptied first; an order with no courses hides it.
		parentLayout.removeAllViews();

		if (order.getCourses().size() > 0) {
			parentLayout.setVisibility(View.VISIBLE);
		} else {
			parentLayout.setVisibility(View.GONE);
			return;
		}

		// Each course gets its own freshly inflated sub-row and image load, so nothing carries
		// over between binds.
		for (OrderCourse course : (List<OrderCourse>) order.getCourses()) {
			View courseView = activity
					.getLayoutInflater()
					.inflate(R.layout.r23_myorder_item_course_item, null);
			ImageView imageView = (ImageView) courseView.findViewById(R.id.productImage);
			TextView titleView = (TextView) courseView.findViewById(R.id.productName);
			TextView quantityView = (TextView) courseView.findViewById(R.id.quantity);
			TextView priceView = (TextView) courseView.findViewById(R.id.price);
			TextView originPriceLabelView = (TextView) courseView.findViewById(R.id.originPriceLabel);
			TextView originPriceView = (TextView) courseView.findViewById(R.id.originPrice);
			TextView packageCountView = (TextView) courseView.findViewById(R.id.packageCount);

			// Loads the course image into imageView, caching it under the given folder, with
			// course_default passed as the default image.
			ImageLoader.getImageLoader().loadImageCache2SD(
					course.getImageUrl(),
					course.getImageName(),
					"/.demoapp/demoapp/COURSE",
					imageView,
					8421505,
					R.drawable.course_default);

			titleView.setText(course.getTitle());
			// 原价设置删除线
			originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// Paint.setFlags replaces every flag, which clears anti-aliasing, so it is switched
			// back on here.
			originPriceView.getPaint().setAntiAlias(true);
			
			// Type 2 and 3 orders hide the image and counts. Status 3 hides prices for every kind.
			// In all branches the struck-through "original" view shows getOriginalPrice and the
			// main price shows getPrice.
			if (order.getOrderType() == 2) {
				// Type 2 prices carry a per-year suffix; for example, a price of 198 shows
				// "￥198/年".
				imageView.setVisibility(View.GONE);
				packageCountView.setVisibility(View.GONE);
				quantityView.setVisibility(View.GONE);
				if (order.getStatus() == 3) {
					originPriceLabelView.setVisibility(View.GONE);
					originPriceView.setVisibility(View.GONE);
					// Status 3 blanks the price text but leaves priceView visible.
					priceView.setText("");
				} else {
					originPriceLabelView.setVisibility(View.VISIBLE);
					originPriceView.setVisibility(View.VISIBLE);
					originPriceView.setText("￥" + course.getOriginalPrice() + "/年");
					packageCountView.setVisibility(View.GONE);
					priceView.setText("￥" + course.getPrice() + "/年");
				}
			} else if (order.getOrderType() == 3) {
				// Type 3 is laid out like type 2, but its prices have no suffix.
				imageView.setVisibility(View.GONE);
				packageCountView.setVisibility(View.GONE);
				quantityView.setVisibility(View.GONE);
				if (order.getStatus() == 3) {
					originPriceLabelView.setVisibility(View.GONE);
					originPriceView.setVisibility(View.GONE);
					priceView.setText("");
				} else {
					originPriceLabelView.setVisibility(View.VISIBLE);
					originPriceView.setVisibility(View.VISIBLE);
					originPriceView.setText("￥" + course.getOriginalPrice());
					packageCountView.setVisibility(View.GONE);
					priceView.setText("￥" + course.getPrice());
				}
			} else if (course.getType() == 1) {
				// Other order types are laid out by course type. Course type 1 shows its image
				// top-aligned and never a quantity. At status 3 it shows the free-package text
				// followed by the course count, for example a count of 5 appended as 5.
				imageView.setVisibility(View.VISIBLE);
				imageView.setScaleType(ImageView.ScaleType.FIT_START);
				quantityView.setVisibility(View.GONE);
				if (order.getStatus() == 3) {
					originPriceLabelView.setVisibility(View.GONE);
					originPriceView.setVisibility(View.GONE);
					packageCountView.setVisibility(View.VISIBLE);
					packageCountView.setText(activity.getString(R.string.free_package)
							+ course.getCourseCount());
					priceView.setText("");
				} else {
					originPriceLabelView.setVisibility(View.VISIBLE);
					originPriceView.setVisibility(View.VISIBLE);
					originPriceView.setText("￥" + course.getOriginalPrice());
					packageCountView.setVisibility(View.GONE);
					priceView.setText("￥" + course.getPrice());
				}
			} else {
				// Every remaining course type shows a centred image and a quantity such as "X2"
				// for a quantity of 2.
				imageView.setVisibility(View.VISIBLE);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				quantityView.setVisibility(View.VISIBLE);
				packageCountView.setVisibility(View.GONE);
				quantityView.setText("X" + course.getQuantity());
				if (order.getStatus() == 3) {
					originPriceLabelView.setVisibility(View.GONE);
					originPriceView.setVisibility(View.GONE);
					priceView.setText("");
				} else {
					originPriceLabelView.setVisibility(View.VISIBLE);
					originPriceView.setVisibility(View.VISIBLE);
					originPriceView.setText("￥" + course.getOriginalPrice());
					priceView.setText("￥" + course.getPrice());
				}
			}
			
			// Sub-rows appear in the order getCourses returns them.
			parentLayout.addView(courseView);
		}
	}

	private void addNotices(LinearLayout parentLayout, OrderInfo order) {
		// Notices are hidden when there are none or the order status is 3. For example, a status 4
		// order with two notices shows both.
		parentLayout.removeAllViews();

		if (order.getNotices().size() > 0
				&& order.getStatus() != 3) {
			parentLayout.setVisibility(View.VISIBLE);
		} else {
			parentLayout.setVisibility(View.GONE);
			return;
		}

		for (OrderNotice notice : (List<OrderNotice>) order.getNotices()) {
			View courseView = activity.getLayoutInflater().inflate(
					R.layout.r23_myorder_item_notice_item, null);
			ImageView iconView = (ImageView) courseView
					.findViewById(R.id.iconView);
			TextView contentView = (TextView) courseView
					.findViewById(R.id.content);

			// Type 1 notices get the red icon; every other type, including unknown ones, gets the
			// grey one.
			if (notice.getType() == 1) {
				iconView.setImageResource(R.drawable.icon_notice_red);
			} else {
				iconView.setImageResource(R.drawable.icon_notice_grey);
			}

			// The notice content is parsed as HTML, so markup in it renders as styled text rather
			// than raw tags.
			contentView
					.setText(Html.fromHtml(notice.getContent()));

			parentLayout.addView(courseView);
		}
	}

}
