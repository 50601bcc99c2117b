/*
 * Shows either the chapter tree (type extra 0) or the notes list (type extra 1) of one e-book, as
 * a tab inside EB06_DirMarGroupActivity. Both modes start the same DirMarkCallback request through
 * the loader. The tree uses DirTreeAdapter in an ExpandableListView, and the notes use
 * DirMarkAdapter in a ListView. On resume it drives the group's shared title view. updateLayout
 * and updateButtons keep the notes action panel and its buttons in line with the adapter's checked
 * items.
 */
package com.example.examda.module.eBook.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.eBook.model.BookCategory;
import com.example.examda.module.eBook.model.DownloadItem;
import com.example.examda.util.StringUtils;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * EB07_EBookDirMarkActivity
 * 
 * 电子书目录和笔记
 * 
 */
public class EB07_EBookDirMarkActivity extends BaseActivity {

	protected int themeIndex = 0;
	ExpandableListView groupList;
	DirTreeAdapter expandAdapter;
	private ListView listView;
	DirMarkAdapter listAdapter;
	/**
	 * 0 selects the directory tree; any other value creates the notes adapter.
	 */
	int dirType;
	/**
	 * Read on resume: in notes mode, the group's title view is shown only when this list is
	 * non-empty.
	 */
	List<DownloadItem> catalogList;
	/**
	 * Colours resolved in initViews from attributes of the theme that onCreate applied.
	 */
	TypedValue normalColor;
	TypedValue selectedColor;
	TypedValue disabledColor;
	List<BookCategory> items = new ArrayList<BookCategory>();
	private Handler messageHandler;
	String eBookId;
	String curCatalogId;
	/**
	 * Cleared on every resume. While it is true in notes mode, updateLayout keeps the action panel
	 * visible.
	 */
	boolean hasChecked = false;

	/**
	 * One callback instance serves the load in both modes.
	 */
	RequestCallback requestCallback = new DirMarkCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same three-way theme choice as EB06, applied before setContentView.
		themeIndex = appManager.getRefreshInterval(activity);
		if (themeIndex == 2) {
			this.setTheme(2131230750);
		} else if (themeIndex == 1) {
			this.setTheme(2131230749);
		} else {
			this.setTheme(2131230748);
		}
		setContentView(2130903158);
		initViews();
	}

	private void initViews() {
		eBookId = getIntent().getStringExtra("eBookId");
		normalColor = new TypedValue();
		getTheme().resolveAttribute(2130771987, normalColor, true);
		selectedColor = new TypedValue();
		getTheme().resolveAttribute(2130771990, selectedColor, true);
		disabledColor = new TypedValue();
		getTheme().resolveAttribute(2130771984, disabledColor, true);
		// 0：目录，1：笔记
		dirType = getIntent().getIntExtra("type", 0);

		groupList = (ExpandableListView) findViewById(R.id.dir_group_list);
		groupList.setGroupIndicator(null);
		curCatalogId = getIntent().getStringExtra("curCatelogId");

		listView = (ListView) findViewById(R.id.dir_mark_list);
		if (dirType == 0) {
			expandAdapter = new DirTreeAdapter(this);
			groupList.setAdapter(expandAdapter);
			loader.load(1, requestCallback);
		} else {
			listAdapter = new DirMarkAdapter(this);
			listView.setAdapter(listAdapter);

			loader.load(1, requestCallback);
		}

		// For type 0 only the tree is visible, and for type 1 only the notes list.
		groupList.setVisibility(dirType == 1 ? View.GONE : View.VISIBLE);

		listView.setVisibility(dirType == 0 ? View.GONE : View.VISIBLE);

		findViewById(R.id.btn_eb07_showall).setOnClickListener(new ShowAllClickListener(this));
		findViewById(R.id.btn_eb07_delete).setOnClickListener(new SaveMarkClickListener(this));
	}

	static void showContent(EB07_EBookDirMarkActivity dirMarkActivity, TextView textView, String content) {
		dirMarkActivity.setContent(textView, content);
	}

	private void setContent(TextView textView, String content) {
		if (content != null) {
			// Only the first marker found, in this order, is stripped. Text containing both {Page}
			// and <br /> keeps its <br /> tags.
			if (content != null && content.contains("{Page}")) {
				content = StringUtils.replaceAll(content, "{Page}", "");
			} else if (content != null && content.contains("<br />")) {
				content = StringUtils.replaceAll(content, "<br />", "");
			} else if (content != null && content.contains("<br>\n")) {
				content = StringUtils.replaceAll(content, "<br>\n", "");
			}
			// Rendering is posted to HtmlTextHandler as message 1. A null content leaves the
			// TextView unchanged.
			messageHandler = new HtmlTextHandler(this, content, textView);
			messageHandler.sendEmptyMessage(1);
		}
	}

	final void showPopup() {
		DirMarkStateListener popup = new DirMarkStateListener(this, activity);
		popup.showAtLocation((View) findViewById(R.id.eb06_action_panel), Gravity.BOTTOM, 0, 0);
	}

	final void shareToWeChat() {
		// Same reset as EB04ShareBookClickListener. The link ends with the fenxangID extra
		// forwarded by EB06; for id 42 it ends in .../bookinfo/42.
		appManager.userAgent = "0";
		appManager.sessionKey = "";
		ShareManager shareManager = new ShareManager();
		shareManager.showShareDialog(activity, getIntent().getStringExtra("title"), getIntent().getStringExtra("description"),
				"http://m.wx.bookhost.example/Activity/EBook/bookinfo/" + getIntent().getStringExtra("fenxangID"), getIntent()
						.getStringExtra("imageUrl"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any exception while updating the title view or the layout is caught and ignored, so
		// resuming carries on.
		try {
			// The directory tab always hides the group's title view.
			if (dirType == 0) {
				EB06_DirMarGroupActivity.getTitleView().setVisibility(View.GONE);
			} else {
				if (catalogList == null || catalogList.size() == 0) {
					EB06_DirMarGroupActivity.getTitleView().setVisibility(View.GONE);
				} else {
					EB06_DirMarGroupActivity.getTitleView().setVisibility(View.VISIBLE);
				}
				// Each resume attaches a fresh EditModeClickListener, clears hasChecked and
				// restores the title text, so the screen returns with nothing checked.
				EB06_DirMarGroupActivity.getTitleView().setOnClickListener(new EditModeClickListener(this));
				hasChecked = false;
				EB06_DirMarGroupActivity.getTitleView().setText(getString(2131165297));
			}

			updateLayout();
		} catch (Exception e) {
		}
	}

	final void updateLayout() {
		LinearLayout al = (LinearLayout) findViewById(R.id.eb07_action_panel);
		// The panel is shown only in notes mode with hasChecked set. Otherwise, in notes mode, it
		// is hidden and every item is unchecked.
		if (hasChecked && dirType == 1) {
			al.setVisibility(View.VISIBLE);
		} else if (dirType == 1 && !hasChecked) {
			al.setVisibility(View.GONE);
			listAdapter.setAllChecked(false);
		}
		// Requires listAdapter, which initViews creates only when dirType is not 0.
		listAdapter.notifyDataSetChanged();
	}

	final void updateButtons() {
		Button btn = (Button) findViewById(R.id.btn_eb07_delete);
		// Delete is clickable at full alpha 255 only while some item is checked. With nothing
		// checked it drops to alpha 100 and stops responding.
		if (listAdapter.hasChecked()) {
			btn.setClickable(true);
			btn.getBackground().setAlpha(255);
		} else {
			btn.setClickable(false);
			btn.getBackground().setAlpha(100);
		}

		btn = (Button) findViewById(R.id.btn_eb07_showall);
		// Once no item is left unchecked, the show-all button switches to its other label.
		if (!listAdapter.hasUnchecked()) {
			btn.setText(2131165656);
		} else {
			btn.setText(2131165654);
		}
	}
}
