/*
 * Shows the teacher's answer list in an XListView. One shared AnswerItem list backs both adapters,
 * and the ISLEFT extra picks which adapter is attached. onCreate asks the inherited loader for its
 * first request through TeacherAnswerCallback. Later reloads go through listView.startRefresh:
 * when a child screen returns, or through RefreshReceiver. onDestroy undoes each of these steps.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.example.examda.module.answerQuestion.media.AnswerListAdapter;
import com.example.examda.module.answerQuestion.media.QuestionAdapter;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师答疑进入时的界面
 */
public class AQ01_TeacherAnswerActivity extends BaseActivity {
    int bzNum;
    /** XlistView控件 **/
    XListView listView;
    int classId;
    int time;
    int myClassId;
    int totalPages;
    int pageIndex = 1;
    QuestionAdapter rightAdapter;
    AnswerListAdapter leftAdapter;
    List<AnswerItem> items;
    private RefreshReceiver refreshReceiver;
    boolean isLeft = true;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903048);
        // getExtras() must be non-null, so the starting intent has to carry an extras bundle; a
        // missing ISLEFT key reads as false and shows the right adapter.
        isLeft = getIntent().getExtras().getBoolean("ISLEFT");
        items = new ArrayList();
        initListView();
        // Both adapters wrap the same items list, so anything put into items appears through
        // whichever adapter is attached.
        rightAdapter = new QuestionAdapter(this, items, 0);
        leftAdapter = new AnswerListAdapter(this, items, 0);
        if (isLeft) {
            listView.setAdapter(leftAdapter);
        } else {
            listView.setAdapter(rightAdapter);
        }

        loader.request(1, callback);

        registerRefreshReceiver();
    }

    RequestCallback callback = new TeacherAnswerCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data replaces the four filter fields, each defaulting to 0
        // when its extra is absent. Result code 1 reloads with the filters unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // 有内容
                classId = data.getIntExtra("classid", 0);
                bzNum = data.getIntExtra("bznum", 0);
                time = data.getIntExtra("time", 0);
                myClassId = data.getIntExtra("myclassid", 0);
                listView.startRefresh();
            }
        } else if (resultCode == 1) { // 刷新页面返回
            listView.startRefresh();
        }
    }

    private void initListView() {
        listView = (XListView) findViewById(2131361856);
        listView.setPullLoadEnable(false);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        listView.setXListViewListener(new TeacherAnswerRefreshListener(this));
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AnswerItemClickListener(this));
    }

    /**
     * Number of 10-item pages needed for listsize, rounded up: 25 gives 2 + 1 = 3, 20 gives 2, and
     * 0 gives 0.
     */
    int pageCount(int listsize) {
        if (listsize % 10 == 0)
            return listsize / 10;
        return listsize / 10 + 1;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.cancel();
        leftAdapter.release();
        rightAdapter.release();
        // Matches the registration in onCreate, which always runs, so the receiver is registered
        // by the time this runs.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * 刷新的广播
     */
    private void registerRefreshReceiver() {
        refreshReceiver = new RefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reaches RefreshReceiver for as long as the activity stays
        // registered.
        filter.addAction("android.intent.action.test");
        registerReceiver(refreshReceiver, filter); // 注册广播接收器
    }

    Handler handler = new TeacherAnswerHandler(this);

}
