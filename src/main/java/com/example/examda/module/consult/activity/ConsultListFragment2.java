/*
 * Shows one tab of news as a pull-to-refresh XListView. Its lists and adapter are created only on
 * the first loadData call made while the fragment is visible. The list key classId comes from the
 * target request code; it picks both the request built in ConsultListHandler and the extra course
 * and group rows drawn by ConsultListAdapter. ConsultListListener and ConsultListHandler share the
 * paging fields here: pageIndex is moved before a request, and totalCount and pageIndex are set
 * from the first response to decide whether more pages can load.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class ConsultListFragment2 extends BaseFragment {
    /**
     * View passed to the BaseFragment helpers that show error, empty and content states.
     */
    View rootView = null;
    protected NetworkRequest taskManager = new NetworkRequest();
    /**
     * Set in onCreateView and cleared on the first loadData call made while visible, so initList
     * runs once per view creation.
     */
    private boolean pendingLoad = false;
    
    ConsultListAdapter adapter;
    XListView listView;

    List newsList;
    List courseList;
    List groupNewsList;
    
    /**
     * Ids of items already opened; the adapter reads them to choose the title colour.
     */
    List viewedIds;
    /**
     * Screen width minus a fixed margin, used to size the group card thumbnails.
     */
    int itemWidth;
    
    int totalCount = 0;
    int pageIndex = 1;
    String classId = "";
    /**
     * When 1, the next successful response jumps the list to its first row and resets this to 0.
     */
    int scrollToTop = 0;
    
    RequestCallback taskCallback = new ConsultListHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.cvt_layout_listview_fragment,
                container, false);

        // If the fragment is not yet visible, loadData does nothing and the load stays pending for
        // a later loadData call.
        pendingLoad = true;
        loadData();
        return rootView;
    }

    public void initList() {
        // Viewed ids are loaded before the adapter exists, so the first rows are coloured
        // correctly.
        viewedIds = new ArrayList();
        NewsDetailDbHelper newsDBHelper = new NewsDetailDbHelper(getActivity());
        viewedIds.addAll(newsDBHelper.getAllIds());
        
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        itemWidth = dm.widthPixels - getActivity().getResources().getDimensionPixelOffset(R.dimen.fouthgraywidth);
        
        // For example, a target request code of -2 gives "-2", which selects the hot news request
        // and the extra rows.
        classId = this.getTargetRequestCode() + "";
        
        listView = (XListView) rootView.findViewById(R.id.cvt_listview);

        // The three lists must exist before setAdapter, since getCount reads newsList.
        newsList = new ArrayList();
        courseList = new ArrayList();
        groupNewsList = new ArrayList();
        
        adapter = new ConsultListAdapter(this);
        listView.setAdapter(adapter);

        // Load more stays off until a response shows that more pages remain.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new ConsultListListener(this));
        
        // Type 1 marks the initial load, whose failures show a full-screen retry view.
        taskManager.execute(1, taskCallback);
    }
    
    @Override
    protected void loadData() {
        if (userVisible && pendingLoad) {
            pendingLoad = false;
            initList();
        }
    }

    // Pages of 10 items
    final int getPageCount() {
        // Ceiling of totalCount over the page size of 10: 25 items give 3 pages, 30 give 3, and 0
        // give 0.
        return (totalCount % 10 == 0) ? (totalCount / 10)
                : (totalCount / 10 + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        taskManager.cancel();
    }
}
