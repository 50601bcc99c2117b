/*
 * Shows a pull-to-refresh list of course records, loaded once by loader task 1 into a callback and
 * refreshed through a listener object bound to this activity. On resume it starts a refresh when
 * the NR06_LearningRecordActivity flag matching its paramBoolean extra is set.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

public class NR06_ListViewActivity extends BaseActivity {

    XListView xListView;
    LoadingDialog dataList;
    CourseRecordAdapter listAdapter;
    RequestCallback dataListener = new ListLoadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903313);
        initView();
    }

    private void initView() {
        xListView = (XListView) findViewById(R.id.xlistview);
        listAdapter = new CourseRecordAdapter(this, activity);
        xListView.setAdapter(listAdapter);
        // Only pull-down refresh is offered; loading more from the footer is switched off.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(new RefreshListener(this));

        loader.execute(1, dataListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (xListView.getVisibility() == View.VISIBLE) {
            // paramBoolean is always 0 or 1 as put by the hosting screen, so getExtras() is
            // non-null when launched from there; 0 pairs with needRefreshType0 and 1 with
            // needRefreshType1.
            if (getIntent().getExtras().getInt("paramBoolean") == 0 && NR06_LearningRecordActivity.needRefreshType0) {
                xListView.startRefresh();
            } else if (getIntent().getExtras().getInt("paramBoolean") == 1 && NR06_LearningRecordActivity.needRefreshType1) {
                xListView.startRefresh();
            }
        }
    }
}
