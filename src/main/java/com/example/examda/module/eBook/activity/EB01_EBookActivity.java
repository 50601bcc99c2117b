/*
 * Hosts the two e-book tabs inside one screen by running an embedded list activity and showing its
 * window in the tab container. onCreate sets up the title and menu, then attaches the radio
 * listener before checking the first tab, so that this first check can reach updateList. Each tab
 * change rebuilds the container from the activity the local manager returns for that tab.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

/**
 * EB01_EBookActivity
 * 
 * 描述：电子书城, 书城和我的电子书两个TAB
 * 
 */
public class EB01_EBookActivity extends BaseActivityGroup {

	private ViewGroup tabContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eb01_ebookactivity);
		showTitleById(R.string.eBook_store, R.color.maincolor, R.color.white);
		showBackIcon(R.drawable.selector_btn_back);
		tabContent = (ViewGroup) findViewById(R.id.tabcontent);
		// The menu button gets its own listener, which is handed this activity.
		findViewById(R.id.menu).setOnClickListener(new EB01PurchaseClickListener(this));
		((RadioGroup) findViewById(R.id.rg)).setOnCheckedChangeListener(new RadioCheckListener(this));
		// 默认显示书城, 选中时由监听刷新列表
		((RadioButton) findViewById(R.id.rb01)).setChecked(true);
	}

	/**
	 * 书城(type 0)或我的电子书(type 1)
	 */
	void updateList(int checkedId) {
		Intent intent = new Intent(activity, EB02_EBookListActivity.class);
		// Only rb02 maps to 1; any other checked id, including the default rb01, opens the store
		// list.
		intent.putExtra("type", checkedId == R.id.rb02 ? 1 : 0);
		tabContent.removeAllViews();
		// The old tab view is removed first, so the container never holds both lists; the tab id
		// string is the key given to the local activity manager.
		tabContent.addView(getLocalActivityManager().startActivity(String.valueOf(checkedId), intent).getDecorView());
	}

}
