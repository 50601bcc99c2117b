/*
 * Shows a course's evaluation screen: a header with up to four tag labels, a paged comment list,
 * and a popup menu for copying or replying to a comment. initView wires the list, the header and
 * the buttons, then runs loader request 1 through the one callback built with this activity. Later
 * requests reuse that callback: load-more picks request 4 or 5 by typeIndex, and a returned dialog
 * picks 6 or 5 by its request code. Fields such as page, position, text and editContent are set
 * just before the request or menu action that follows them.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Discussion;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.consult.utils.FlowLayout;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.XListView.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class R07_CourseEvaluationActivity extends BaseActivity {	

	/**
	 * page starts at 1 and onLoadMore raises it. position is the index into discussions that
	 * handleAction and the popup's reply item act on.
	 */
	int page = 1, totalCount = 0, position;
	String text, keyword = "";
	String orderType = "0", editContent = "", commentId, replyTo;
	int replyStatus;
	int typeIndex = 0, freeFlag = 0;
	LoadingDialog loadingDialog;
	ReplyViewHolder holder;

	/**
	 * discussions holds Discussion objects, which are cast on each read because the list is raw.
	 */
	List discussions;
	List tagList;
	XListView listView;
	CommentListAdapter adapter;
	FlowLayout tagLayout;
	View headerView;
	
	/**
	 * A single callback object, given this activity, serves every loader request started in this
	 * class.
	 */
	RequestCallback callback = new CourseEvaluationCallback(this);
	private Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_evaluation);
		initView();
	}

	public void initView() {
		// Stays 0 when the starting intent has no "free" extra.
		freeFlag = getIntent().getIntExtra("free", 0);
		animation = AnimationUtils.loadAnimation(activity,
				R.anim.x_spin);
		listView = (XListView) findViewById(R.id.activity_course_evaluation_main_list);
		// The header is inflated without a parent and added to the list before setAdapter, which
		// older ListView versions require for header views.
		headerView = getLayoutInflater().inflate(R.layout.activity_course_evaluation_item_09, null);
		tagLayout = (FlowLayout) headerView.findViewById(R.id.activity_course_evaluation_item_09_flowlayout);
		listView.addHeaderView(headerView);
		discussions = new ArrayList();
		tagList = new ArrayList();
		adapter = new CommentListAdapter(R07_CourseEvaluationActivity.this);
		listView.setAdapter(adapter);
		// Load-more starts switched off, and nothing in this class switches it on.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// The page is raised before the request so that the request asks for the next
				// page. typeIndex 0 runs request 4, and any other value runs request 5.
				page++;
				if(typeIndex == 0)
					loader.execute(4, callback);
				else
					loader.execute(5, callback);
			}
		});
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
			}
			
		});
		
		findViewById(R.id.activity_course_evaluation_navbar_)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opens the orders screen and finishes this one, so going back does not
						// return here.
						Intent intent = new Intent(activity, R14_MyOrdersActivity.class);
						startActivity(intent);
						finish();
					}
				});
		
		headerView.findViewById(R.id.activity_course_evaluation_item_09_review).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, DialogActivity.class);
				// The dialog's text comes back through onActivityResult with request code 11,
				// which runs request 6.
				startActivityForResult(intent, 11);
			}
		});
		
		loader.execute(1, callback);
	}

	/**
	 * Divides by pages of 10 and rounds up: 25 gives 2 with remainder 5, so 3 pages; 30 gives 3; 0
	 * gives 0.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? (int) (totalCount / 10) : (int) (totalCount / 10) + 1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 11 (the review button) posts a new comment, 12 (the popup's reply) a reply
		// to the comment picked; either OK result reads "edittext" from the extras.
		if(resultCode == RESULT_OK) {
			editContent = data.getExtras().getString("edittext");
			if(requestCode == 11)
				loader.execute(6, callback);
			else
				loader.execute(5, callback);
		}
	}
	
	/**
	 * Clears the layout first so that repeated calls replace the tags. It then adds at most the
	 * first four items, each showing its label name, with the digg count in parentheses when that
	 * count is not zero, such as "name(3)".
	 */
	void showTags(List items, FlowLayout tagLayout){
		LayoutInflater inflater = getLayoutInflater();
		tagLayout.removeAllViews();
		
		int labelnum = items.size() > 4 ? 4 : items.size();
		for (int j = 0; j < labelnum; j++) {
			View itemView = inflater.inflate(
					R.layout.activity_course_evaluation_item_09_subitem, null);

			TextView subItemTextView = (TextView) itemView
					.findViewById(R.id.activity_course_evaluation_item_09_subitem_textview);
			if (((Discussion)items.get(j)).getDiggCount() == 0) {
				subItemTextView.setText(((Discussion)items.get(j)).getLabelName());
			} else {
				subItemTextView.setText(((Discussion)items.get(j)).getLabelName()
						+ "(" + ((Discussion)items.get(j)).getDiggCount() + ")");
			}

			tagLayout.addView(itemView);
		}
	}
	
	/**
	 * Only type 1 is handled. It shows answerText with the spin animation and hides it again after
	 * 1000 ms. It raises the count shown in askText by one, stores that count and a score of 1 on
	 * the Discussion at position, and switches the thumb image.
	 */
	void handleAction(ReplyViewHolder holder, int type) {
		switch(type) {
		//点赞
		case 1 :
			holder.answerText.setVisibility(View.VISIBLE);
			holder.answerText.startAnimation(animation);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					holder.answerText.setVisibility(View.GONE);
				}
			}, 1000);
			((Discussion)(discussions.get(position))).setAgreeNum(Integer.parseInt(holder.askText.getText().toString()) + 1);
			holder.askText.setText(Integer.parseInt(holder.askText.getText().toString()) + 1 + "");
			holder.thumbImage.setImageResource(R.drawable.agree_on_icon);
			((Discussion)discussions.get(position)).setScore(1);
			break;
		}
	}
	
	/**
	 * Places the popup just above view. The content is measured unconstrained to get its height,
	 * then shown at the view's window x and at its window y minus that height.
	 */
	void showPopup(View view) {
		LayoutInflater menuInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup menuView = (ViewGroup) menuInflater.inflate(R.layout.activity_main_item_02_subitem, null);
		
		final PopupWindow popupWindow = new PopupWindow(menuView, getResources().getDimensionPixelOffset(R.dimen.activity_course_evaluation_menu_width), 
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background lets outside touches and the back key dismiss the popup on older
		// platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int popupHeight = popupWindow.getContentView().getMeasuredHeight();
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0], location[1] - popupHeight);
		popupWindow.update();
		
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Puts the window alpha back to fully opaque when the popup closes.
				WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
		
		menuView.findViewById(R.id.activity_main_item_02_subitem_copy).setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// From Honeycomb on, this uses the content ClipboardManager with a plain-text
				// ClipData; earlier versions use the text ClipboardManager. Both branches copy the
				// text field and show the same toast.
				int API = android.os.Build.VERSION.SDK_INT;    
				if ( API >= android.os.Build.VERSION_CODES.HONEYCOMB) {  
				    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				    android.content.ClipData clip = android.content.ClipData.newPlainText("text label",text);
				    clipboard.setPrimaryClip(clip);
				    ToastUtil.show(activity, "复制成功");
				}  
				else {  
				     android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				     clipboard.setText(text);
				     ToastUtil.show(activity, "复制成功");
				} 
				
				popupWindow.dismiss();
			}
		});
		
		menuView.findViewById(R.id.activity_main_item_02_subitem_reply).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Passes the chosen comment's id to the dialog as the "edittext" extra. The result
				// returns with request code 12 and runs request 5.
				intent.putExtra("edittext", ((Discussion)discussions.get(position)).getDiscussionId());
				intent.setClass(activity, DialogActivity.class);
				startActivityForResult(intent, 12);
				
				popupWindow.dismiss();
			}
		});
		
		menuView.findViewById(R.id.activity_main_item_02_subitem_delete).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This item only closes the popup.
				popupWindow.dismiss();
			}
		});
	}
}
