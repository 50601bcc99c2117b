/*
 * Shows a course introduction page. onCreate sets the layout and issues request 1 through the
 * inherited loader with an IntroHandler as callback, and onAttachContext issues request 2 on that
 * same handler when notified with code 2. bindCourse fills the page from a ClassDetail: title,
 * favourite state, rating, study count, prices, promotion notices, label chips and the coupon
 * entry. loadMyClassPage points a web view at a page keyed by the "myclassid" extra. The static
 * progressDialog can be dismissed from anywhere through dismissProgressDialog.
 */
package com.example.examda.module.review.newActivity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.OrderNotice;
import com.example.examda.module.review.model.ClassDetail;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.ReviewPopup;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ScreenMetrics;
import com.example.examda.module.consult.utils.FlowLayout;
import com.ruking.library.view.webView.BanDoubleClickWebView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NR12_CourseIntroductionActivity extends BaseActivity
{
	LoadingDialog dialog;
	/**
	 * One handler instance serves every request this activity makes, so it must tell the requests
	 * apart by the loader's request code.
	 */
	RequestCallback handler = new IntroHandler(this);
	/**
	 * Static, so it is shared by every instance of this activity; in this class only
	 * dismissProgressDialog reads it.
	 */
	static ReviewPopup progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.nr_12_course_introduction_activity);

		loader.request(1, handler); //loadcontent
	}

	final void loadMyClassPage()
	{
		BanDoubleClickWebView webView = (BanDoubleClickWebView) this
				.findViewById(R.id.cfdwv_nr12_myclass_webview);

		// The page address is built from the "myclassid" string extra; if that extra is absent,
		// the string "null" is appended in its place.
		appManager.configureWebView(webView, activity,
				"http://m.exam.example/course/app/myclass?myClassId="
						+ getIntent().getStringExtra("myclassid"), 3);
	}

	@Override
	protected void onAttachContext(Context context, int what)
	{
		// Only notification code 2 triggers a reload, issued as request 2; every other code is
		// ignored.
		switch (what)
		{
		case 2:
			loader.request(2, handler);
			break;
		default:
			break;
		}
	}

	/**
	 * Sizes a label chip so three fit across the screen. Unit 1 passed to applyDimension is dip.
	 * For example, on a 1080 px screen at density 3, the 40 dp padding becomes 120 px, and (1080 -
	 * 120) / 3 gives a width of 320 px. The dp_8 margin sits left and right, with twice that above
	 * and below.
	 */
	private void setItemLayoutParams(View view)
	{
		ScreenMetrics metrics = new ScreenMetrics();
		int width = metrics.getWidth(activity);
		int padding = (int) Math.round(TypedValue.applyDimension(1, 40, this
				.getResources().getDisplayMetrics()));
		float tempWidth = (float) width - padding;
		width = (int) (tempWidth / 3);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		int margin = (int) this.getResources().getDimension(R.dimen.dp_8);
		layoutParams.setMargins(margin, margin * 2, margin, margin * 2);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * Populates every view on the page from one ClassDetail. It may run more than once, so
	 * containers are cleared before they are refilled. detail.getActivities() and
	 * detail.getLabels() must not be null.
	 */
	void bindCourse(final ClassDetail detail)
	{
		TextView name = (TextView) findViewById(R.id.tv_nr12_course_title);
		final View favor = findViewById(R.id.cfl_nr12_favor);
		final ImageView favorIcon = (ImageView) findViewById(R.id.iv_nr12_favor);
		final TextView favorText = (TextView) findViewById(R.id.tv_nr12_update);
		RatingBar ratingBar = (RatingBar) findViewById(R.id.rb_nr12_star);
		TextView studyPlan = (TextView) findViewById(R.id.tv_nr12_studyplan);
		TextView goodPrice = (TextView) findViewById(R.id.tv_nr12_goodprice);
		TextView oldPriceHint = (TextView) findViewById(R.id.tv_nr12_oldpricehint);
		TextView oldPrice = (TextView) findViewById(R.id.tv_nr12_oldprice);

		FlowLayout labelLayout = (FlowLayout) this
				.findViewById(R.id.fl_nr12_tag);
		TextView purchaseDateText = (TextView) findViewById(R.id.tv_nr12_purchase_date);
		TextView promotionText = (TextView) findViewById(R.id.tv_nr12_promotion);
		LinearLayout secondaryPromotion = (LinearLayout) findViewById(R.id.ll_nr12_secondary_promotion);
		TextView secondaryText = (TextView) findViewById(R.id.cftv_nr12_secondary_promotion_text);

		// Formats today's month and day as two digits each, using the device's default locale, for
		// the "purchase now" line.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
		String date = dateFormat.format(new Date());

		purchaseDateText.setText(String.format(
				this.getString(R.string.nr_12_purchase_now_date), date));
		// A notice of type 1 sets the main promotion text. Type 2 reveals the scroll area and the
		// secondary promotion line. Other types are ignored, and when a type appears twice the
		// later notice's content overwrites the earlier one.
		for (int i = 0; i < detail.getActivities().size(); i++)
		{
			OrderNotice notice = detail.getActivities().get(i);
			if (notice.getType() == 1)
			{
				promotionText.setText(notice.getContent());
			}
			else if (notice.getType() == 2)
			{
				this.findViewById(R.id.ll_nr12_full_scroll).setVisibility(
						View.VISIBLE);
				secondaryPromotion.setVisibility(View.VISIBLE);
				secondaryText.setText(notice.getContent());
			}
		}

		// Clearing first keeps a repeated bind from duplicating chips. With no labels, both the
		// chip area and its caption are hidden.
		labelLayout.removeAllViews();
		if (detail.getLabels().size() == 0)
		{
			labelLayout.setVisibility(View.GONE);
			this.findViewById(R.id.tv_nr12_label).setVisibility(View.GONE);
		}
		else
		{
			labelLayout.setVisibility(View.VISIBLE);
			this.findViewById(R.id.tv_nr12_label).setVisibility(View.VISIBLE);
			for (String label : detail.getLabels())
			{
				View fl = LayoutInflater.from(activity).inflate(
						R.layout.nr_12_label_item, labelLayout, false);
				this.setItemLayoutParams(fl);
				TextView labelText = (TextView) fl
						.findViewById(R.id.tv_nr12_item_label);
				labelText.setText(label);
				labelLayout.addView(fl);
			}
		}

		name.setText(detail.getMyClassName());
		if (detail.getIsFavor() == 1) // 已订购
		{
			favorIcon.setImageResource(R.drawable.iv_nr12_already_purchase);
			favorText.setTextColor(this.getResources().getColor(
					R.color.orange_06));
		}
		else
		{
			favorIcon.setImageResource(R.drawable.iv_nr12_purchase_now);
			favorText.setTextColor(this.getResources().getColor(
					R.color.graydeep01));
		}
		// The listener receives the whole detail, so the purchase action sees the same data that
		// was just rendered.
		favor.setOnClickListener(new CourseIntroBuyListener(this, detail));

		ratingBar.setRating(detail.getStar());
		studyPlan.setText(detail.getStudyNum() + getString(R.string.nn_77));
		goodPrice.setText(getString(R.string.nr_10_money) + detail.getGoodPrice());
		oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加上中间的那个横线
		oldPrice.getPaint().setAntiAlias(true); //加上抗锯齿
		// For example, an old price of 199 and a good price of 99 shows the struck-through 199
		// with its hint. An old price of 99 hides both.
		if (detail.getOldPrice() > detail.getGoodPrice())
		{ //原价高于优惠价时才显示原价
			oldPrice.setText(getString(R.string.nr_10_money) + detail.getOldPrice());
			oldPrice.setVisibility(View.VISIBLE);
			oldPriceHint.setVisibility(View.VISIBLE);
		}
		else
		{
			oldPrice.setVisibility(View.GONE);
			oldPriceHint.setVisibility(View.GONE);
		}

		// A "free" int extra equal to 0 hides the coupon icon and text. Any other value shows them
		// and makes the icon open CourseIntroCouponListener.
		if (this.getIntent().getExtras().getInt("free") == 0)
		{
			this.findViewById(R.id.iv_nr12_coupon).setVisibility(View.GONE);
			this.findViewById(R.id.tv_nr12_coupon).setVisibility(View.GONE);
		}
		else
		{
			this.findViewById(R.id.iv_nr12_coupon).setVisibility(View.VISIBLE);
			this.findViewById(R.id.tv_nr12_coupon).setVisibility(View.VISIBLE);
			this.findViewById(R.id.iv_nr12_coupon).setOnClickListener(
					new CourseIntroCouponListener(this));
		}
	}

	/**
	 * Static, so it can be called without an instance. It does nothing when no popup is set, and
	 * any exception thrown by dismiss is caught and discarded. The field is not cleared
	 * afterwards.
	 */
	public static void dismissProgressDialog()
	{
		if (progressDialog != null)
		{
			try
			{
				progressDialog.dismiss();
			}
			catch (Exception e)
			{
			}
		}
	}
}
