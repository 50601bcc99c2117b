/*
 * Shows one consultation post as a list header, with its comments below, and handles replies and a
 * popup menu on the comments. onCreate reads the Discussion passed as the "all" extra, and
 * initViews fills the header from it, attaches the listeners and starts task 1 through
 * MoreCommentsHandler. When a child activity returns RESULT_OK, its "edittext" extra is stored and
 * task 5 starts. The paging counters, text fields and popup are package-visible, so the helper
 * listeners and the handler share them.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Comment;
import com.example.examda.model.Discussion;
import com.example.examda.module.consult.utils.TimeFormat;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询页，展示评论
 * 
 */
public class R22_MoreComments extends BaseActivity {

	XListView listView;

	CommentAdapter commentAdapter;

	int totalCount = 0;
	int currentPage = 1;
	String pendingText = "";
	String lastText = "";
	boolean isLoading = false;
	/**
	 * replyText gets the "edittext" result just before task 5 is started in onActivityResult.
	 */
	String replyText = "";

	LoadingDialog loadingDialog;

	PopupWindow popupWindow;
	Animation animation;

	private ImageView avatarImage;
	ImageView bannerImage;
	private TextView titleText;
	private TextView timeText;
	TextView nameText;
	TextView countText;
	TextView statusText;
	private AnimationLinearLayout bottomLayout;

	List<Comment> comments;

	Discussion consult;

	RequestCallback dataListener = new MoreCommentsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903419);

		showTitle("更多评论", 2131296319, 2131296318);

		showBackIcon(2130837612);

		// consult must be set before initViews, which reads its nickname, content, picture, date
		// and agree count at once.
		consult = (Discussion) getIntent().getSerializableExtra("all");

		initViews();
	}

	/**
	 * 更新控件数据
	 * */
	public void initViews() {

		animation = AnimationUtils.loadAnimation(activity, 2130968582);

		listView = (XListView) findViewById(R.id.p22_comment_list_lv);
		bottomLayout = (AnimationLinearLayout) findViewById(R.id.p22_bottom_layout);

		// Starts empty and belongs to this activity; the helper classes fill it.
		comments = new ArrayList();

		View headerView = LayoutInflater.from(activity).inflate(
				2130903081, null);
		// Added as a non-selectable header, so taps on the post are not reported as item clicks
		// and it sits above every comment row.
		listView.addHeaderView(headerView, null, false);

		avatarImage = (ImageView) headerView.findViewById(R.id.iclv_avatar_imgv);
		bannerImage = (ImageView) headerView
				.findViewById(R.id.iclv_category_imgv);
		titleText = (TextView) headerView.findViewById(R.id.iclv_title_text);
		timeText = (TextView) headerView.findViewById(R.id.iclv_time_text);
		nameText = (TextView) headerView.findViewById(R.id.iclv_name_text);
		countText = (TextView) headerView.findViewById(R.id.iclv_count_text);
		statusText = (TextView) headerView.findViewById(R.id.iclv_status_text);

		titleText.setText(consult.getNickname());
		nameText.setText(consult.getContent());
		ImageLoader.getImageLoader().loadImageCache2SD(consult.getPicPath(),
				consult.getId(), "/.233/233/CONSULT", avatarImage,
				8421509,
				2130838482);
		timeText.setText(TimeFormat
				.format(consult.getAddDate()));

		countText.setText(consult.getAgreeNum() + "");
		commentAdapter = new CommentAdapter(this);
		listView.setAdapter(commentAdapter);
		// Pull loading starts off, so more pages can only be requested once something enables it.
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new CommentListListener(this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		bottomLayout.setOnClickListener(new CommentAskClickListener(this));

		headerView.findViewById(R.id.iclv_agree_btn).setOnClickListener(
				new CommentSubmitClickListener(this));
		nameText.setOnClickListener(new CommentSelectClickListener(this));

		loader.execute(1, dataListener);

	}

	/**
	 * Same ceiling division by a page size of ten: 31 comments give 3 remainder 1, so 4 pages.
	 */
	final int getPageCount() {
		int num = (totalCount % 10 == 0) ? totalCount / 10
				: totalCount / 10 + 1;
		return num;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code, so any child activity that returns
		// RESULT_OK starts task 5.
		switch (resultCode) {
		case Activity.RESULT_OK:
			Bundle extras = data.getExtras();
			replyText = extras.getString("edittext");
			loader.execute(5, dataListener);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the shared menu layout, shows it just above anchor and hands id on to
	 * PopupDismissListener.
	 */
	void showPopupMenu(int id, View anchor) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup contentView = (ViewGroup) layoutInflater.inflate(
				2130903199, null);
		for (int rowId : new int[] { R.id.log10_copy, R.id.log10_praise, R.id.log10_reply })
			contentView.findViewById(rowId).setVisibility(View.GONE); // NQ24's and NQ23's rows of the shared menu layout: not bound here

		// id 0 shows the report row and uses one width; any other id hides both the report and
		// my-discuss rows and uses another width.
		if (id == 0) {
			popupWindow = new PopupWindow(contentView, getResources()
					.getDimensionPixelOffset(2131099778),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			contentView.findViewById(R.id.pm_report_text).setVisibility(
					View.VISIBLE);
		} else {
			popupWindow = new PopupWindow(contentView, getResources()
					.getDimensionPixelOffset(2131099783),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			contentView.findViewById(R.id.pm_report_text).setVisibility(
					View.GONE);
			contentView.findViewById(R.id.popup_my_discuss_text).setVisibility(
					View.GONE);
		}

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The background drawable is what lets setOutsideTouchable dismiss the popup on touches
		// outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		// 这里获取需要自己计算
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		// The content is measured unconstrained because it has not been laid out yet. Its height
		// lifts the popup above the anchor: an anchor at y 800 with a 240-pixel menu puts the
		// popup top at 560.
		int measuredHeight = popupWindow.getContentView().getMeasuredHeight();
		popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP,
				location[0], location[1] - measuredHeight);
		popupWindow.update();

		// The listeners are attached after showing. The copy, report and login rows get them
		// whether or not those rows are visible.
		popupWindow.setOnDismissListener(new PopupDismissListener(this, id));

		contentView.findViewById(R.id.pm_copy_text).setOnClickListener(
				new CopyClickListener(this));
		contentView.findViewById(R.id.pm_report_text).setOnClickListener(
				new PopupCloseClickListener(this));
		contentView.findViewById(R.id.pm_login_button).setOnClickListener(
				new CommentLoginClickListener(this));
	}
}
