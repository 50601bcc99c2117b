/*
 * Shows news for one category node, with a side list of its tags and a pull-to-refresh news list.
 * onCreateView inflates the layout and marks it ready, and loadData runs initViews once the
 * inherited userVisible flag is also set. initViews wires the adapters and listeners and starts
 * the first request. ConsultListMessageHandler then fills newsItems and the paging fields, which
 * the listeners and adapters in this package read and write directly.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.model.CourseCategory;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class ConsultListFragment extends BaseFragment {
    CategoryAdapter categoryAdapter;
	NewsListAdapter newsAdapter;
	XListView listView;
	protected NetworkRequest loader = new NetworkRequest();

	View rootView = null;
	private ListView categoryListView;
	private boolean initialized = false;
	int totalCount = 0;
	int currentPage = 1;
	/**
	 * Index into childNode's tag list of the chosen tag; doRequest reads it when the node has
	 * tags.
	 */
	int selectedPosition = 0;
	List newsItems;
    /**
     * Ids of news items already opened, loaded from NewsDetailDbHelper; NewsListAdapter grays the
     * titles found here.
     */
    List readIds; 
	RequestCallback messageHandler = new ConsultListMessageHandler(this);
	CourseCategory childNode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(
				R.layout.consult_new_list_fragment, container, false);
        initialized = true;
        loadData();
        return rootView;
    }
    public void initViews() {
        readIds = new ArrayList();
        readIds.addAll(new NewsDetailDbHelper(getActivity()).getAllIds());
		Bundle arguments = getArguments();
		// Read from the "childList" argument that ExamPagerAdapter sets for type 2 pages.
		childNode = (CourseCategory) arguments
				.getSerializable("childList");
		listView = (XListView) rootView
				.findViewById(R.id.consultlist);
		categoryListView = (ListView) rootView
				.findViewById(R.id.categorylist);
		newsItems = new ArrayList();
		newsAdapter = new NewsListAdapter(this);
		categoryAdapter = new CategoryAdapter(this, childNode.getClassTagList(), 0);
		categoryListView.setAdapter(categoryAdapter);
		listView.setAdapter(newsAdapter);
		
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ConsultListRefreshListener(this));
		listView.setOnItemClickListener(new ConsultNewsItemClickListener(this));
		categoryListView
		.setOnItemClickListener(new CategoryItemClickListener(this));
		// With no tags the side list is hidden, and doRequest asks by the node's own classId.
		if (childNode.getClassTagList().size() <= 0) {
			categoryListView.setVisibility(View.GONE);
		} else {
			categoryListView.setVisibility(View.VISIBLE);
		}
		loader.start(1, messageHandler);
	}

	/**
	 * 获取页面数量
	 */
	final int getPageCount() {
		// Ceiling of totalCount over the page size 10 used in doRequest: 25 items give 3 pages, 30
		// give 3, and 0 give 0.
		return totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10) + 1;
	}

    @Override
    public void onDestroy() {
		super.onDestroy();

		loader.cancel();
	}
    @Override
    protected void loadData() {
        if (userVisible && initialized) {
            // Clearing the flag first makes initViews run at most once per created view.
            initialized = false;
            initViews();
        }
    }
}
