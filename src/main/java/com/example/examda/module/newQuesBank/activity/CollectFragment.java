/*
 * Shows the favourite classes of the current course in a ScrollListview. onCreateView inflates the
 * layout, attaches CollectChapterAdapter to the list and calls loadData, which acts only when the
 * fragment is visible and a load is still pending. CollectFragmentCallback fills items and
 * notifies the adapter. onResume repeats the tag-1 call when the collect activity's static
 * collectRefreshed flag is set, clearing the flag first.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.activity.BaseFragment;
import com.example.examda.module.newQuesBank.model.ClassInfo;
import com.example.examda.view.owmDefile.ScrollListview;

import java.util.List;

public class CollectFragment extends BaseFragment {
    CollectChapterAdapter adapter;
    String courseId;
    private ScrollListview listView;
    /**
     * Set by CollectFragmentCallback and read on each call by the adapter and its click listener;
     * null until the first result arrives.
     */
    List<ClassInfo> items;

    View rootView = null;
    protected com.ruking.library.common.task.NetworkRequest requestHelper = new com.ruking.library.common.task.NetworkRequest();
    /**
     * Set on each view creation; the first visible loadData call clears it, so the initial call
     * happens once.
     */
    private boolean pendingLoad = false;
    com.ruking.library.core.task.RequestCallback callback = new CollectFragmentCallback(this);

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(R.layout.nq_21_collect_tab2, container, false);
        this.pendingLoad = true;
        initViews();
        loadData();
        return this.rootView;
    }

    private void initViews() {
        this.listView = (ScrollListview) this.rootView.findViewById(R.id.myfavourites_class_listview);
        this.adapter = new CollectChapterAdapter(this);
        this.listView.setAdapter(this.adapter);
    }


    @Override
    protected void loadData() {
        if (this.userVisible && this.pendingLoad) {
            this.pendingLoad = false;
            // CollectFragmentCallback.a sends courseId to fetchFavList, so courseId has to be set
            // before the call below.
            this.courseId = SessionManager.getInstance().getCurrentCourse(getActivity()).getId();
            this.requestHelper.a(1, this.callback);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        if (NQ21_CollectActivity.collectRefreshed) {
            NQ21_CollectActivity.collectRefreshed = false;
            // courseId is read again here, so a course changed while the fragment was away is
            // used.
            this.courseId = SessionManager.getInstance().getCurrentCourse(getActivity()).getId();
            this.requestHelper.a(1, this.callback);
        }
        super.onResume();
    }
}
