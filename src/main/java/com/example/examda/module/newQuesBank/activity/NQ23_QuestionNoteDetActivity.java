/*
 * Shows a note's detail: the source text passed in the launching intent, above a pull-to-refresh
 * list of comments loaded by request 1 through NoteDetRequestCallback. showItemMenu opens a small
 * menu above a tapped row, relabels its two action buttons as edit and delete, and wires copy,
 * edit and delete listeners that each receive the popup. When a screen started with request code 1
 * returns RESULT_OK, its text and rank are stored and request 7 is sent through the same callback.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.newQuesBank.model.CommentItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

public class NQ23_QuestionNoteDetActivity extends BaseActivity {

	/**
	 * Paging starts at page 1, with 10 rows per page.
	 */
	int pageIndex =1;
	int pageSize =10;
	int pageNo;
	/**
	 * Rank from the returning edit screen; 1 until one returns.
	 */
	int rank =1;
	
	String examId,questionId;
	XListView listView;
	NoteDetAdapter adapter;
	/**
	 * Text from the returning edit screen, stored before request 7 is sent.
	 */
	String editText;
	List<CommentItem> items;
	int examType;
	private TextView sourceText;
	// 评论加载
	RequestCallback loadCallback = new NoteDetRequestCallback(this);
	
	String emptyText ="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903278);
		showTitleById(2131165494, 2131296319, 2131296318);
		showBackIcon(2130837612);
		initViews();
		// initViews must run first so sourceText is bound. The keys "soures", "examId" and "eType"
		// must match the launching screen's extras; a missing "eType" reads as 0.
		sourceText.setText(getIntent().getStringExtra("soures"));
		examId =getIntent().getStringExtra("examId");
		examType =getIntent().getIntExtra("eType",0);
		loader.requestData(1, loadCallback);
	}
	
	private void initViews() {
		findViewById(2131363107).setOnClickListener(new ExamStartClickListener(this));
		//题块
		sourceText =(TextView) findViewById(2131363108);
		//评论模块
		listView =(XListView) findViewById(2131363109);
		adapter =new NoteDetAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new NoteDetListListener(this));
	}

	static void access$3400(NQ23_QuestionNoteDetActivity activity, View anchor) {
		activity.showItemMenu(anchor);
	}

	/**
	 * 修改/删除菜单的显示
	 */
	void showItemMenu(final View anchor) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewGroup root = (ViewGroup) inflater.inflate(2130903199, null);
		for (int id : new int[] { com.example.examda.R.id.pm_copy_text, com.example.examda.R.id.pm_login_button, com.example.examda.R.id.pm_report_text, com.example.examda.R.id.popup_my_discuss_text })
			root.findViewById(id).setVisibility(View.GONE); // R22's rows of the shared menu layout: not bound here
		//popup window
		final PopupWindow popupWindow = new PopupWindow(root, getResources().getDimensionPixelOffset(2131099778), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable lets touches outside the window dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		AnimationButton btnReply = (AnimationButton) root.findViewById(2131362615);
		AnimationButton btnDel = (AnimationButton) root.findViewById(2131362616);
		btnReply.setText("修改");
		btnDel.setText("删除");
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		// Measuring with unspecified specs (0) gives the menu's natural height before it is shown,
		// so the menu can sit directly above the anchor: an anchor at y 500 with a 120-pixel menu
		// puts the menu's top at 380.
		popupWindow.getContentView().measure(0, 0);
		int menuHeight = popupWindow.getContentView().getMeasuredHeight();
		popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, location[0], location[1] - menuHeight);
		popupWindow.update();
		//pop关闭监听
		popupWindow.setOnDismissListener(new AdapterRefreshOnDismissListener(this));
		//复制
		root.findViewById(2131362617).setOnClickListener(new CopyTextClickListener(this, popupWindow));
		//修改
		root.findViewById(2131362615).setOnClickListener(new PopupLoginOrDialogListener(this, popupWindow));
		//删除
		root.findViewById(2131362616).setOnClickListener(new PopupLoginOrFetchListener(this, popupWindow));
	}

	/**
	 * 页面刷新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Reads "edittext" and "rank" from the result; a missing rank reads as 0.
				Bundle bd = data.getExtras();
				editText = bd.getString("edittext");
				rank = bd.getInt("rank");
				loader.requestData(7, loadCallback);
				break;
			default:
				break;
			}
		}
	}
	
}
