/*
 * Student answer list, built like the teacher list: one shared AnswerItem list backs both
 * adapters, and the ISLEFT extra picks the visible one. onCreate starts the first loader request
 * through StudentAnswerCallback and wires a right icon button to StudentAskClickListener. Reloads
 * happen through listView.startRefresh when a child screen returns RESULT_OK or 1. This screen
 * keeps no filter fields and registers no broadcast receiver.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.example.examda.module.answerQuestion.media.AnswerListAdapter;
import com.example.examda.module.answerQuestion.media.QuestionAdapter;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生答疑界面
 */
public class AQ02_StudentAnswerActivity extends BaseActivity {

    /** XlistView控件 **/
    XListView listView;
    int pageIndex = 1;
    QuestionAdapter rightAdapter;
    AnswerListAdapter leftAdapter;
    List<AnswerItem> items;
    boolean isLeft = true;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903048);
        // The starting intent must carry an extras bundle or this line throws; an absent ISLEFT
        // reads as false, which attaches rightAdapter.
        isLeft = getIntent().getExtras().getBoolean("ISLEFT");
        setRightIconButton(new StudentAskClickListener(this), 2130837971);
        items = new ArrayList();

        initListView();
        // Both adapters share the items list, so a refresh that changes items shows through
        // whichever one is attached.
        rightAdapter = new QuestionAdapter(this, items, 0);
        leftAdapter = new AnswerListAdapter(this, items, 0);
        if (isLeft) {
            listView.setAdapter(leftAdapter);
        } else {
            listView.setAdapter(rightAdapter);
        }

        loader.request(1, callback);
    };

    RequestCallback callback = new StudentAnswerCallback(this);

    private void initListView() {
        listView = (XListView) findViewById(2131361856);
        listView.setPullLoadEnable(false);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        listView.setXListViewListener(new StudentAnswerRefreshListener(this));
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new StudentAnswerItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 (a question deleted) and RESULT_OK (one asked, AQ03) reload the list.
        if (resultCode == 1 || resultCode == RESULT_OK) {
            listView.startRefresh();
        }
    }

    /**
     * Rounds up to pages of 10: 31 items gives 3 + 1 = 4 pages, 30 gives 3, and 0 gives 0.
     */
    int pageCount(int listsize) {
        if (listsize % 10 == 0)
            return listsize / 10;
        return listsize / 10 + 1;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request before the adapters are released.
        loader.cancel();
        leftAdapter.release();
        rightAdapter.release();
    }
}
