/*
 * Shows user comments in a pull-to-refresh list, loaded by request 1 through
 * QuestEvaluationRequestCallback after pagerId and examId are read from the launching intent.
 * markAnswered records a like on either a top-level comment or one of its replies, chosen by
 * selectedPosition and selectedChild, and raises the count shown in countView. showItemMenu opens
 * a menu above a row with copy, reply and delete actions, and relabels two of them as edit and
 * delete when isReply is true. Returning screens choose the next step by request code: 0 sends
 * request 5, 1 sends request 7, and 2 may restart the list refresh.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

/**
 * <b>功能描述：</b>网友评论<br>
 */
public class NQ24_QuestEvaluationActivity extends BaseActivity {
	int pageNo =1;
	int pageSize =10;
	XListView listView;
	CommentAdapter adapter;
	String examIdText ="";
	String commentText ="";
	String editText ="";
	String selectedValue ="0";
	/**
	 * Starts as "0", but onCreate replaces it with the intent extra, which is null when the extra
	 * is absent.
	 */
	String pagerIdText="0";
	private Animation fadeAnimation;
	Button submitButton;
	/**
	 * markAnswered needs countView and markImage to point at the liked row's views, and it parses
	 * countView's text as an integer.
	 */
	TextView feedbackView, countView;
	ImageView markImage;
	String pagerId,examId;
	// 评论加载
	RequestCallback loadCallback = new QuestEvaluationRequestCallback(this);
	//item位置
	int selectedPosition;
	int childPosition;
	List<Comment> items;	
	/**
	 * -1 makes a like target the top-level comment at selectedPosition; 0 or more picks that reply
	 * among its replies.
	 */
	int selectedChild =-1;
	int rank =1;
	// 加载框
	LoadingDialog popupHolder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903281);
		showTitle("网友解析", 2131296319, 2131296318);
		showBackIcon(2130837612);
		// The layout's submit button is hidden, and the answer action goes through the title's
		// right text button.
		submitButton=(Button) findViewById(2131361861);
		setRightTextButtonById(new EvalAnswerClickListener(this), 2131165657, 2131296317);
		submitButton.setVisibility(View.GONE);
		// Both extras are read before the first load request is sent.
		pagerIdText =getIntent().getStringExtra("pagerId");
		examIdText =getIntent().getStringExtra("examId");
		initViews();
		loader.requestData(1, loadCallback);
		
	}
	
	/**
	 * 动画等加载
	 */
	private void initViews() {
		fadeAnimation = AnimationUtils.loadAnimation(activity, 2130968582);
		listView=(XListView) findViewById(2131363128);
		// the title's answer button until a row's praise hint takes the name: shown while none of the loaded comments is the user's
		feedbackView=(TextView) findViewById(com.example.examda.R.id.title_button);
		adapter =new CommentAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new EvalListListener(this));
	}
	
	/**
	 * 标记已赞并更新计数
	 */
	final void markAnswered() {
		// Shows the feedback view with the fade animation, then posts HideViewRunnable to run 1000
		// ms later.
		feedbackView.setVisibility(View.VISIBLE);
		feedbackView.startAnimation(fadeAnimation);
		Handler handler = new Handler();
		handler.postDelayed(new HideViewRunnable(this), 1000);
		markImage.setImageResource(2130838171);
		// Both branches take the new count from the displayed text, not from the model: a shown 4
		// stores and displays 5, and text that isn't a number throws NumberFormatException.
		if(selectedChild ==-1){
			((Comment) items.get(selectedPosition)).setIsDigg("true");
			((Comment) items.get(selectedPosition)).setDiggCount(Integer.parseInt(countView.getText().toString()) + 1);
			countView.setText((Integer.parseInt(countView.getText().toString()) + 1) + "");
		}else{
			((Comment) ((Comment) items.get(selectedPosition)).getReplies().get(selectedChild)).setIsDigg("true");
			((Comment) ((Comment) items.get(selectedPosition)).getReplies().get(selectedChild)).setDiggCount(Integer.parseInt(countView.getText().toString()) + 1);
			countView.setText((Integer.parseInt(countView.getText().toString()) + 1) + "");
		}
	}
	
	/**
	 * Forwards to showItemMenu with the same anchor, reply flag and pagerId.
	 */
	static void access$5100(NQ24_QuestEvaluationActivity activity, View anchor, boolean isReply, String pagerId) {
		activity.showItemMenu(anchor, isReply, pagerId);
	}
	
	/**
	 * 菜单弹窗显示
	 */
	void showItemMenu(final View anchor, final boolean isReply, final String pagerId) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewGroup root = (ViewGroup) inflater.inflate(2130903199, null);
		for (int id : new int[] { com.example.examda.R.id.pm_copy_text, com.example.examda.R.id.pm_login_button, com.example.examda.R.id.pm_report_text, com.example.examda.R.id.popup_my_discuss_text })
			root.findViewById(id).setVisibility(View.GONE); // R22's rows of the shared menu layout: not bound here
		//popup window
		final PopupWindow popupWindow = new PopupWindow(root, getResources().getDimensionPixelOffset(2131099778), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Without isReply, the two action buttons keep the labels from the layout.
		if (isReply) {
			AnimationButton btnReply = (AnimationButton) root.findViewById(2131362615);
			AnimationButton btnDel = (AnimationButton) root.findViewById(2131362616);
			btnReply.setText("修改");
			btnDel.setText("删除");
		}
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		// Measures the menu before it is shown so it can be placed its own height above the
		// anchor.
		popupWindow.getContentView().measure(0, 0);
		int menuHeight = popupWindow.getContentView().getMeasuredHeight();
		popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, location[0], location[1] - menuHeight);
		popupWindow.update();
		//pop关闭监听
		popupWindow.setOnDismissListener(new EvalPopupDismissListener(this));
		//复制
		root.findViewById(2131362617).setOnClickListener(
				new EvalCopyTextClickListener(this, popupWindow));
		//回复
		root.findViewById(2131362615).setOnClickListener(
				new EvalReplyClickListener(this, popupWindow, root, pagerId));
		//删除
		root.findViewById(2131362616).setOnClickListener(
				new QuestEvaluationPopupListener(this, popupWindow, root));
	}

	
	
	/**
	 * 页面刷新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				Bundle bd = data.getExtras();
				editText = bd.getString("edittext");
				rank = bd.getInt("rank");
				// Request code 0 sends request 5 and code 1 sends request 7; both first store the
				// returned text and rank.
				loader.requestData(5, loadCallback);
				break;
				
			case 1:
				Bundle bd1 = data.getExtras();
				editText = bd1.getString("edittext");
				rank = bd1.getInt("rank");
				loader.requestData(7, loadCallback);
				break;

				
			case 2:
				Bundle bundle2 = data.getExtras();
				// The list refreshes again only when the returned "isview" flag is true.
				if (bundle2.getBoolean("isview")) {
					listView.startRefresh();
				}
				break;
			default:
				break;
			}
		}
	}
	
}
