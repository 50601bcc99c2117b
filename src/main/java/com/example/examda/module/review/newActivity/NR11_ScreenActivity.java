/*
 * Shows a screening list: it sets the title and back icon, builds a pinned-header expandable list
 * backed by ScreenListAdapter, and starts the loader. ScreenHandler, held in callback, receives
 * the result.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

public class NR11_ScreenActivity extends BaseActivity {

	PinnedHeaderExpandableListView expandableList;
	
	ScreenListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.netcourse_screen);
		
		this.showTitleById(R.string.screen, R.color.news_title, R.color.white);
		this.showBackIcon(R.drawable.nav_back);
		
		initViews();
	}
	
	private void initViews() {
		expandableList = (PinnedHeaderExpandableListView) this.findViewById(R.id.netcourse_list);
		
		expandableList.setHeaderView(this.getLayoutInflater()
				.inflate(R.layout.news_type_group, expandableList, false));
		
		expandableList.setGroupIndicator(null);
		
		adapter = new ScreenListAdapter(this, this.activity);
		
		expandableList.setAdapter(adapter);
		
		loader.execute(1, callback);
	}
	
	/**
	 * Created at construction, before onCreate runs, so it already exists when initViews passes it
	 * to the loader.
	 */
	RequestCallback callback = new ScreenHandler(this);

}
