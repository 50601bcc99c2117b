/*
 * Shows the signed-in user's own comments. onCreate finishes when SessionManager reports an empty
 * profile and then binds the XListView to CommentsAdapter. Every onResume resets pageNum to 1 and
 * passes request 1 to loader with CommentsLoadHandler, so the list reloads whenever the screen
 * returns. buildCommentView inflates one row per NewsComment. It hides the row's comment button,
 * time and review row, and shortens names through abbreviate.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.NewsComment;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C23_MyComments extends BaseActivity {
	
	/** 布局控件变量*/
	XListView listView;
	/** 数据和类的实例变量*/
	List<NewsComment> comments;
	CommentsAdapter adapter;
	int pageIndex = 0;
	int pageNum = 1;
	RequestCallback eventListener = new CommentsLoadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c08_changecode);
		showTitle(getString(R.string.my_comments), R.color.maincolor,
				R.color.white);
		showBackIcon(R.drawable.selector_btn_back);
		comments = new ArrayList();

		if (SessionManager.getInstance().isUserProfileEmpty(this)) {
			finish();
		}

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageNum = 1;
		loader.load(1, eventListener);
	}

	/** 初始化界面 */
	private void initView() {
		listView = (XListView) findViewById(2131362197);
		adapter = new CommentsAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(new CommentsRefreshListener(this));
	}

	/**
	 * Ceiling of pageIndex / 10: 0 gives 0 pages and 21 gives 3.
	 */
	final int getPageCount() {
		return pageIndex % 10 == 0 ? pageIndex / 10 : pageIndex / 10 + 1;
	}

	/** 创建评论项 */
	View buildCommentView(NewsComment pojo) {
		View row = LayoutInflater.from(activity).inflate(
				R.layout.item_m02_comment, null);
		TextView toWho = (TextView) row.findViewById(R.id.toWho);
		TextView timesView = (TextView) row.findViewById(R.id.timesView);
		TextView content = (TextView) row.findViewById(R.id.comment);
		TextView title = (TextView) row.findViewById(2131362207);
		TextView label = (TextView) row.findViewById(R.id.textView3);
		TextView realname = (TextView) row.findViewById(R.id.realname);
		View line = row.findViewById(R.id.line);
		ImageView commentButton = (ImageView) row.findViewById(2131362199);
		// Visibility is set for every optional part, so the row's look here does not depend on the
		// layout's defaults.
		label.setVisibility(View.VISIBLE);
		realname.setVisibility(View.VISIBLE);
		commentButton.setVisibility(View.GONE);
		line.setVisibility(View.VISIBLE);
		timesView.setVisibility(View.GONE);
		// The realname view gets the comment's getToWho value, while the toWho view below gets the
		// signed-in user's nickname.
		realname.setText(abbreviate(pojo.getToWho()));
		toWho.setText(abbreviate(appManager.getUserProfile(activity)
				.getNickName()));
		(row.findViewById(R.id.reviewRowLayout)).setVisibility(View.GONE);
		title.setText(pojo.getNewsTitle());
		content.setText(pojo.getContent());
		return row;
	}

	/** 缩略显示文本字符串 */
	private String abbreviate(String text) {
		// Strings longer than 5 characters become their first 5 plus "...", so "abcdefg" becomes
		// "abcde..."; strings of 5 or fewer are returned unchanged.
		return text.length() > 5 ? text.substring(0, 5) + "..." : text;
	}

}
