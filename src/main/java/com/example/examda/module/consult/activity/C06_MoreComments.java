/*
 * Shows one comment, passed in through the intent extra "all", in a header above a list of its
 * replies, and asks loader for the first page of replies. onCreate must read that comment before
 * initViews runs, because initViews fills the header from it. All request results go to one
 * CommentsResponseHandler. The refresh, item-click, footer and popup-menu listeners each receive
 * this activity and work through its package-visible fields, such as comments, adapter, position
 * and commentId. A reply written in another activity comes back through onActivityResult, which
 * triggers request 5.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CommentReply;
import com.example.examda.module.consult.utils.TimeFormat;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class C06_MoreComments extends BaseActivity {

	XListView listView;

	// 头部
	// 用户头像
	private ImageView avatarView;
	private TextView nameView;
	// 时间
	private TextView timeView;
	// 评论详情
	private TextView contentView;
	// 点赞数
	private TextView countView;

	// 底部发表评论入口
	private AnimationLinearLayout commentLayout;

	/**
	 * Total number of replies; getPageCount divides it into pages of 10.
	 */
	int totalCount = 0;

	int pageIndex = 1;

	int headerCount;

	String searchKey = "";
	
	String sessionId="";

	CommentListAdapter adapter;

	List<CommentReply> comments;

	// 传递过来的评论
	CommentReply comment;

	// 用于点赞成功显示的动画
	private Animation animation;

	/**
	 * Set by onActivityResult just before request 5, so the response handler can read the reply
	 * text.
	 */
	String replyContent = "";
	RequestCallback responseHandler = new CommentsResponseHandler(this);
	
	LoadingDialog loadingDialog;
	CommentViewHolder holder;
	// 被点赞、回复或复制的评论
	int position;
	String commentId = "", commentText = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c06_activity_morecomments);
		showTitleById(R.string.more_comments, 2131296319, 2131296318);
		showBackIcon(R.drawable.back);
		// initViews reads this object straight away, so the "all" extra must be present; a missing
		// extra leaves it null and the header setup throws.
		comment=(CommentReply) getIntent().getSerializableExtra("all");
		initViews();
	}

	public void initViews() {
		animation = AnimationUtils.loadAnimation(activity,
				R.anim.comment_support);
		listView = (XListView) findViewById(R.id.c06_listview);
		commentLayout = (AnimationLinearLayout) findViewById(R.id.c06_footerLayout);

		comments = new ArrayList();
		// 添加头部
		View view = LayoutInflater.from(activity).inflate(
				R.layout.c0601_layout_commenttopview, null);
		// Passing false makes the header unselectable, but it still counts in the list positions
		// sent to the item click listener.
		listView.addHeaderView(view, null, false);
		avatarView = (ImageView) view.findViewById(R.id.cctv_avatar);
		nameView = (TextView) view.findViewById(R.id.cctv_name);
		timeView = (TextView) view.findViewById(R.id.cctv_time);
		contentView = (TextView) view.findViewById(R.id.cctv_content);
		countView = (TextView) view.findViewById(R.id.cctv_count);
		nameView.setText(comment.getNickName());
		contentView.setText(comment.getContent());
		// Loads the avatar into avatarView, keyed by the comment id, with
		// R.drawable.commc_newsextract_15 as the image resource passed last.
		ImageLoader.getImageLoader().loadImageCache2SD(comment.getPicPath(),comment.getId(),
				"/.233/233/CONSULT", avatarView,
				8421509,
				R.drawable.commc_newsextract_15);
		timeView.setText(TimeFormat.format(comment.getAddTime()));
		countView.setText(new StringBuilder(String.valueOf(comment.getDigg()))
				.toString());
		// 评论列表
		comments = new ArrayList();
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);
		// Loading more by pulling up is turned off, so new data comes only through the refresh
		// listener or later requests.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CommentsRefreshListener2(this));
		listView.setOnItemClickListener(new MoreCommentsItemClickListener(this));
		// 发表评论
		commentLayout.setOnClickListener(new CommentLoginClickListener(this));
		// 加载第一页数据
		loader.request(1, responseHandler);
	}

	/**
	 * Rounds up to whole pages of 10: 25 replies give 2 full pages plus a remainder of 5, so 3
	 * pages; 20 gives exactly 2; 0 gives 0.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, and it expects data with extras holding "edittext"; a
		// cancelled result sends no request.
		if(resultCode==Activity.RESULT_OK){
		    replyContent=data.getExtras().getString("edittext");
		    loader.request(5,responseHandler);
		}
	}
	
	/**
	 * 显示隐藏的时间(1S后隐藏)
	 * 
	 * @param holder
	 * @param type
	 */
	void showHiddenView(CommentViewHolder holder, int type) {
		// Only type 1 does anything; other values are ignored.
		switch (type) {
		case 1:
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.startAnimation(animation);
			// new Handler() binds to the calling thread's looper, so this must run on the UI
			// thread; after 1000 ms HideViewRunnable gets the same holder to hide the time view.
			new Handler().postDelayed(new HideViewRunnable(this,holder),1000);
			break;
		default:
			break;
		}
	}

	
	/**
	 * 弹出评论操作菜单
	 */
	@SuppressWarnings("deprecation")
	void showCommentPopup(View view) {

		ViewGroup contentView = (ViewGroup) ((LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.pop_report_copy, null);

		final PopupWindow popupWindow = new PopupWindow(contentView,
				getResources().getDimensionPixelOffset(R.dimen.poplength),
				LayoutParams.WRAP_CONTENT, true);// 宽度是固定的
		popupWindow.setFocusable(true);// 让PopupWindow获得焦点
		popupWindow.setOutsideTouchable(true);// 点击外部可关闭
		// Giving the popup a background drawable is what lets an outside touch dismiss it on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 如果不设置的话IME会遮挡PopupWindow显示，占满IME的高度
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// 数组表示坐标 view位置为(location[0],location[1])
		contentView.measure(android.view.View.MeasureSpec.UNSPECIFIED,
				android.view.View.MeasureSpec.UNSPECIFIED);
		// The content is measured with UNSPECIFIED specs first so its natural height is known
		// before the popup is shown.
		int popupHeight = popupWindow.getContentView().getMeasuredHeight();
		// Shifts the popup up by its own height so it sits just above the anchor: an anchor at
		// y=500 with a 120 px popup puts its top at 380.
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
				location[0], location[1] - popupHeight);
		popupWindow.update();
		// 监听关闭PopupWindow事件
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// 菜单项的监听
		contentView.findViewById(R.id.pop_copy).setOnClickListener(
				new CopyTextClickListener(this, popupWindow));
		// Each menu listener gets the popupWindow so it can dismiss the menu after acting.
		contentView.findViewById(R.id.pop_reply).setOnClickListener(
				new ReportClickListener(this, popupWindow));
		contentView.findViewById(R.id.pop_report).setOnClickListener(
				new PopupLoginClickListener(this, popupWindow));

	}
}
