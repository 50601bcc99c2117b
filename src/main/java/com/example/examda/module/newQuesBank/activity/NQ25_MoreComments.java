/*
 * Shows one comment's header (author name, time, like count, text and avatar, all read from Intent
 * extras) above a pull-to-load list of entries from CommentListAdapter. All loading goes through
 * the inherited loader with numeric task codes and the shared callback `listener`: 1 on start, 2
 * from reloadData, and 5 or 7 after the editing activity returns. Package-visible fields such as
 * comments, commentIndex, editText, rank, replyTargetId and the selected* views carry state
 * between this activity, its listener classes and that callback. Pressing back returns isView to
 * the caller under "isview".
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

/**
 * 查看更多评论
 */
public class NQ25_MoreComments extends BaseActivity {
	/**
	 * commentIndex picks the entry of comments that praise() updates, so comments must be filled
	 * and the index in range before praise runs.
	 */
	int commentIndex, selectedPosition;
	String content;
	String remark, extraTag, extraText;
	String examId, notesId, isDigg;
	private String isMy;
	boolean isView;
	List<Comment> comments;
	XListView listView;
	CommentListAdapter adapter;
	TextView tipView, praiseCount;
	ImageView diggIcon;
	LoadingDialog dialog;
	int pageNumber = 1, pageSize = 10; // 页码和页面大小
	/**
	 * One callback instance serves every loader.load call below; the task code passed with it
	 * tells the requests apart.
	 */
	RequestCallback listener = new MoreCommentsCallback(this);
	private Animation fadeAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq25_morecomments);
		showTitleById(R.string.nq26_morecomments, 2131296319, 2131296318);
		showLeftButton(new BackClickListener6(this),
				R.drawable.back_highlight_selector);
		// "IsDigg" and "IsMy" are compared with equals in initViews, so the caller must supply
		// both extras.
		examId = this.getIntent().getStringExtra("examId");
		notesId = this.getIntent().getStringExtra("notesId");
		isDigg = this.getIntent().getStringExtra("IsDigg");
		isMy = this.getIntent().getStringExtra("IsMy");
		// Starts false and is what onKeyDown sends back to the caller.
		isView = false;
		initViews();
		initList();
		// Task 1 runs after initViews and initList, because its callback fills the adapter and
		// list those methods create.
		loader.load(1, listener);
	}

	private void initViews() {
		tipView = (TextView) findViewById(R.id.more_comments_tip);
		diggIcon = (ImageView) findViewById(R.id.comments_tab_praise_icon);
		((TextView) findViewById(R.id.comments_tab_name)).setText(this
				.getIntent().getStringExtra("nq24_comments_name_01")); // 获取名称
		((TextView) findViewById(R.id.comments_tab_time)).setText(this
				.getIntent().getStringExtra("nq24_comments_time_01")); // 获取时间
		praiseCount = ((TextView) findViewById(R.id.comments_tab_praise_count));
		// An absent extra shows "0"; praise() later parses this text back, so it must stay a plain
		// integer.
		praiseCount.setText(""
				+ this.getIntent().getIntExtra("nq24_comments_praise_count_01",
						0)); // 获取点赞数
		((TextView) findViewById(R.id.comments_tab_content))
				.setText(this.getIntent().getStringExtra(
						"nq24_comments_content_01")); // 内容
		// 头像
		ImageLoader.getImageLoader().loadImageCache2SD(
				this.getIntent().getStringExtra("getAvatar"),
				"",
				"/.233/233/USERIMAGE",
				(ImageView) findViewById(R.id.comments_tab_image),
				8421509,
				Integer.valueOf(0));
		// Only the exact string "true" shows the button; any other value hides it.
		if (isMy.equals("true")) {
			((ImageView) findViewById(R.id.comments_tab_btn_number))
					.setVisibility(View.VISIBLE);
		} else {
			((ImageView) findViewById(R.id.comments_tab_btn_number))
					.setVisibility(View.GONE);
		}
		if (isDigg.equals("true")) {
			diggIcon.setImageResource(R.drawable.icon_zan_highlight);
		} else {
			diggIcon.setImageResource(R.drawable.icon_zan);
		}
		findViewById(R.id.comments_tab_comment_layout).setOnClickListener(
				new HeaderClickListener(this));
	}

	private void initList() {
		// Loaded here because praise() plays it, so initList must run before any like.
		fadeAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.fade_animation_alpha);
		listView = (XListView) findViewById(R.id.more_comments_list_view);
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);
		// Pull-up loading is on, and PullRefreshListener2 receives both pull events.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new PullRefreshListener2(this));
	}

	/**
	 * Shows the tip with a fade, hides it after 1000 ms through HideViewRunnable2, and marks the
	 * selected comment as liked. Example: praiseCount shows "4", so the comment's diggCount
	 * becomes 5 and the label "5"; both read the same unchanged text because setText comes last.
	 */
	final void praise() {
		tipView.setVisibility(View.VISIBLE);
		tipView.startAnimation(fadeAnimation);
		new Handler().postDelayed(new HideViewRunnable2(this), 1000);
		diggIcon.setImageResource(R.drawable.icon_zan_highlight);
		((Comment) comments.get(commentIndex)).setIsDigg("true");
		((Comment) comments.get(commentIndex)).setDiggCount(Integer
				.parseInt(praiseCount.getText().toString()) + 1);
		praiseCount.setText(""
				+ (Integer.parseInt(praiseCount.getText().toString()) + 1));
	}

	/**
	 * Builds a focusable popup, 180-dimen wide, and places it just above the anchor view; the
	 * three buttons get their listeners after it is shown.
	 */
	private void showPopupMenu(View view, boolean isMy) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final ViewGroup menuView = (ViewGroup) inflater.inflate(
				R.layout.bottom_right_pop, null);
		final PopupWindow window = new PopupWindow(menuView,
				getResources().getDimensionPixelOffset(R.dimen.pop_width_180),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 自己的评论显示修改和删除
		if (isMy) {
			((AnimationButton) menuView.findViewById(R.id.pop_btn_1))
					.setText("修改");
			((AnimationButton) menuView.findViewById(R.id.pop_btn_2))
					.setText("删除");
		}
		// 测量popUpWindow出现位置
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// Measuring with 0,0 (unspecified) gives the content's natural height before it is laid
		// out. Example: anchor top at y=600 and popup height 150 places the popup at y=450, its
		// bottom edge on the anchor.
		window.getContentView().measure(0, 0);
		int popupHeight = window.getContentView().getMeasuredHeight();
		window.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0],
				location[1] - popupHeight);
		window.update();

		// 监听窗口消失
		window.setOnDismissListener(new PopupDismissListener9(this));
		menuView.findViewById(R.id.pop_btn_3).setOnClickListener(
				new CopyClickListener(this, window));
		menuView.findViewById(R.id.pop_btn_1).setOnClickListener(
				new ReplyPopupClickListener(this, window, menuView));
		menuView.findViewById(R.id.pop_btn_2).setOnClickListener(
				new CommentPopupClickListener(this, window, menuView));
	}

	/**
	 * Defaults to 1 until onActivityResult stores the returned "rank".
	 */
	int rank = 1;
	String editText = "", extraInfo = "";
	int totalCount;
	/** The reply being answered: its id ("0" for none), author and parent reply. */
	String replyTargetId = "0", replyName = "", parentReplyId = "0";
	String clickedText, selectedNickName, selectedId, targetId;
	TextView selectedTimeView, selectedCountView;
	ImageView selectedImageView;

	/** Reloads the first page of replies. */
	final void reloadData() {
		loader.load(2, listener);
	}

	/** A comment's action: delete for one's own, else reply. */
	static void updateActionText(NQ25_MoreComments comments, TextView view, boolean own) {
		view.setText(own ? "删除" : "回复");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results count, and data must carry extras. Request 0 stores the text and
		// rank, then runs task 5; request 1 does the same, then runs task 7. Other codes are
		// ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				Bundle bundle0 = data.getExtras(); // 获取Intent数据
				editText = bundle0.getString("edittext");
				rank = bundle0.getInt("rank");
				loader.load(5, listener);
				break;
			case 1:
				Bundle bundle1 = data.getExtras(); // 获取Intent数据
				editText = bundle1.getString("edittext");
				rank = bundle1.getInt("rank");
				loader.load(7, listener);
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the result and finishes, yet the event still goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent data = new Intent();
			data.putExtra("isview", isView);
			setResult(RESULT_OK, data);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
