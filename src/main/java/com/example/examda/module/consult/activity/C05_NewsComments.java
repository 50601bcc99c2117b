/*
 * Lists the comments on one news item in a pull-to-refresh list, with reply, like, copy and report
 * actions. Requests go through the inherited loader with a numeric code and all come back to the
 * shared responseHandler: code 1 loads the first page in initViews, and code 5 posts a reply once
 * the compose screen returns RESULT_OK. Helper listener classes receive this activity and read or
 * write its package fields (comments, position, replyId, selectedText, holder), so position must
 * point at the liked row before showSupportAnimation runs.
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
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CommentReply;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C05_NewsComments extends BaseActivity {

	/**
	 * Total item count used by getPageCount; while it is still 0 the page count is 0.
	 */
	int totalCount = 0;
	
	XListView listView;

	NewsCommentsAdapter adapter;
	
	List<CommentReply> comments;

	int pageIndex = 1;

	String sort = "";

	int loadType = 1;
	
	String newsId;

	CommentViewHolder3 holder;
	
	// 点赞条目的位置
	int position;
	// 用于点赞成功显示的动画
	private Animation animation;
	
	/**
	 * One callback instance serves every loader request on this screen, so it must tell results
	 * apart by request code.
	 */
	RequestCallback responseHandler = new NewsCommentsLoadTask(this);
	
	/**
	 * Filled by onActivityResult just before request code 5 is sent.
	 */
	String replyContent="";

	// 被回复、点赞或复制的评论
	String replyId = "0", selectedText = "";
	
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c05_activity_newscomments);
		showTitleById(R.string.news_comments, 2131296319, 2131296318);
		showBackIcon(R.drawable.back);
		initViews();
	}

	public void initViews() {
		animation = AnimationUtils.loadAnimation(activity,
				R.anim.comment_support);
		// 评论列表
		listView = (XListView) findViewById(R.id.c05_listview);
		// comments exists before the adapter is built, since the adapter receives this activity.
		comments = new ArrayList();
		adapter = new NewsCommentsAdapter(this);
		listView.setAdapter(adapter);
		// Loading more is off at start.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new NewsCommentsRefreshListener(this));
		// 回复
		findViewById(R.id.c05_reply_layout).setOnClickListener(
				new CommentReplyClickListener(this));
		listView.setOnItemClickListener(new EmptyItemClickListener(this));
		// 加载第一页数据
		loader.request(1, responseHandler);
	}

	/**
	 * Ceiling division with a page size of 10: 25 gives 25/10=2 plus 1 for the remainder, so 3; 30
	 * gives exactly 3.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result carries the edittext extra; a cancelled compose screen leaves
		// replyContent alone and sends nothing.
		if(resultCode==Activity.RESULT_OK){
		    replyContent=data.getExtras().getString("edittext");
		    loader.request(5,responseHandler);
		}
	}
	
	/**
	 * 点赞后显示"+1"动画，1秒后隐藏，并更新点赞数和状态
	 * 
	 * @param holder
	 * @param type
	 */
	void showSupportAnimation(CommentViewHolder3 holder, int type) {
		// type picks which row of the holder was liked: 1 the comment itself, 2 its first reply, 3
		// its second reply; any other value does nothing.
		switch (type) {
		case 1:// 直接点赞
				// 显示"+1"
			holder.subReplyView.setVisibility(View.VISIBLE);
			holder.subReplyView.startAnimation(animation);
			// 定时隐藏
			new Handler().postDelayed(new HideProgressRunnable(this,holder),1000);
			// 本地，下次刷新前
			((CommentReply) comments.get(position)).setDigg(Integer.parseInt(holder.replyTextView.getText().toString())+1);
			// 在父级评论上点赞，状态发生改变
			holder.replyTextView.setText(new StringBuilder(String
					.valueOf(Integer.parseInt(holder.replyTextView.getText()
							.toString()) + 1)).toString());
			holder.replyIcon.setImageResource(R.drawable.commc_newsextract_4);
			((CommentReply) comments.get(position)).setStatus(1);
			break;
		case 2:
			// 显示"+1"
			holder.subSupportView.setVisibility(View.VISIBLE);
			holder.subSupportView.startAnimation(animation);
			new Handler().postDelayed(new HideSecondViewRunnable(this,holder),1000);
			((CommentReply) ((CommentReply) comments.get(position)).getReplies().get(0)).setDigg(Integer.parseInt(holder.supportTextView.getText().toString())+1);
			holder.supportTextView.setText(new StringBuilder(String
					.valueOf(Integer.parseInt(holder.supportTextView.getText()
							.toString()) + 1)).toString());
			holder.supportIcon.setImageResource(R.drawable.commc_newsextract_4);
			((CommentReply) ((CommentReply) comments.get(position)).getReplies().get(0)).setStatus(1);
			break;
		case 3:
			// 显示"+1"
			holder.subDateView.setVisibility(View.VISIBLE);
			holder.subDateView.startAnimation(animation);
			new Handler().postDelayed(new HideThirdViewRunnable(this,holder),1000);
			((CommentReply) ((CommentReply) comments.get(position)).getReplies().get(1)).setDigg(Integer.parseInt(holder.subContentView.getText().toString())+1);
			holder.subContentView.setText(new StringBuilder(String
					.valueOf(Integer.parseInt(holder.subContentView.getText()
							.toString()) + 1)).toString());
			holder.moreIcon.setImageResource(R.drawable.commc_newsextract_4);
			((CommentReply) ((CommentReply) comments.get(position)).getReplies()
					.get(1)).setStatus(1);
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	void showCommentPopup(View view) {

		ViewGroup contentView = (ViewGroup) ((LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.pop_report_copy, null);

		final PopupWindow popupWindow = new PopupWindow(contentView,
				getResources().getDimensionPixelOffset(R.dimen.poplength),
				LayoutParams.WRAP_CONTENT, true);// 宽度是固定的
		popupWindow.setFocusable(true);// 让PopupWindow获得焦点
		popupWindow.setOutsideTouchable(true);// 点击外部可关闭
		// A background drawable is set so that touches outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 如果不设置的话IME会遮挡PopupWindow显示，占满IME的高度
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// 数组表示坐标 view位置为(location[0],location[1])
		contentView.measure(android.view.View.MeasureSpec.UNSPECIFIED,
				android.view.View.MeasureSpec.UNSPECIFIED);
		int popupHeight = popupWindow.getContentView().getMeasuredHeight();
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
				location[0], location[1] - popupHeight);
		popupWindow.update();
		// 监听关闭PopupWindow事件
		popupWindow.setOnDismissListener(new PopupDismissListener2(this));
		// 菜单项的监听
		// 复制评论
		contentView.findViewById(R.id.pop_copy).setOnClickListener(
				new CopyClickListener(this, popupWindow));
		// 回复评论
		contentView.findViewById(R.id.pop_reply).setOnClickListener(
				new PopupActionListener(this, popupWindow));
		// 举报评论
		contentView.findViewById(R.id.pop_report).setOnClickListener(
				new PopupLoginListener(this, popupWindow));

	}
}
