/*
 * Download-queue page, shown as a tab of D04_CachePublicActivity. initViews fills in storage
 * usage, binds DownloadListAdapter, starts DownloadService with servicetype 10 when the
 * DownloadManager queue is null or empty, and posts DownloadListPoller on the handler after 300
 * ms; onDestroy removes that callback. The editing flag, toggled by the page's edit button or the
 * host's title button, swaps the edit button for the bottom bar. Leaving edit mode unchecks all
 * rows and sets the title to incomplete or complete.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.newQuesBank.constant.StorageUtil;

/**
 * 下载页
 * 
 */
public class D03_DownloadActivity extends BaseActivity {
    DownloadListAdapter adapter;
    // 需要轮询
    Handler handler = new Handler();
    /**
     * False after create and after every resume. Pressing back while it is true only leaves edit
     * mode.
     */
    boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d03_download);
        initViews();
    }

    @Override
    protected void onResume() {
    	super.onResume();
        try {
            // The host's title button is shared with the other tab, so its listener is reset on
            // each resume. If there is no host view, the exception is caught silently.
            D04_CachePublicActivity.getCurrentView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editing = !editing;
                    updateViewState();
                }
            });
            editing = false;
            updateViewState();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        Button publicView = (Button) findViewById(R.id.d04_batch_cache);
        publicView.getBackground().setAlpha(255);
        // Removes the pending poller so it does not run against a destroyed page.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (editing) {
            editing = false;
            updateViewState();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The refreshTask field, declared at the end of the class, is already set here, because field
     * initializers run when the activity is constructed, before onCreate.
     */
    protected void initViews() {
        showProgress();
        editing = false;

        TextView usedSpaceView = (TextView) findViewById(R.id.d03_space_usedSpace);
        // The label is the format string with the space value appended after it, not formatted
        // into it.
        usedSpaceView.setText(getString(R.string.used_space_format)
                + StorageUtil.getUsedSpace(activity));
        TextView availableSpaceView = (TextView) findViewById(R.id.d03_space_availableSpace);
        availableSpaceView.setText(getString(R.string.available_space_format)
                + StorageUtil.getAvailableSpace(activity));

        adapter = new DownloadListAdapter(this, this.activity);
        ListView listView = (ListView) findViewById(R.id.d01_lecture_cache_list);
        listView.setAdapter(adapter);

        // The null check comes first, so size() is never called on a null queue.
        if (DownloadManager.getInstance().getQueue() == null
                || DownloadManager.getInstance().getQueue().size() <= 0) {
            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("servicetype", 10);
            startService(intent);
        }

        // 定时轮询下载服务的队列
        handler.postDelayed(refreshTask, 300);

        findViewById(R.id.d04_checkbox_select).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks all rows if any row is unchecked; otherwise unchecks all.
                adapter.checkAll(adapter.hasUnchecked());
                updateButtonState();
            }
        });

        findViewById(R.id.d04_batch_cache).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.d04_edit_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editing = !editing;
                updateViewState();
            }
        });
        // 默认处于非编辑状态
        editing = false;
        updateViewState();
    }

    /**
     * Leaving edit mode always unchecks every row, so selections never carry over from one edit
     * session to the next. The title shows incomplete while the adapter reports any unfinished
     * item.
     */
    final void updateViewState() {
        View bottomBar = findViewById(R.id.d01_lecture_bottom_bar);
        View editBtn = findViewById(R.id.d04_edit_button);
        TextView titleView = (TextView) findViewById(R.id.d03_title_buttomStatus);
        if (editing) {
            bottomBar.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.GONE);
            editBtn.setVisibility(View.VISIBLE);
            adapter.checkAll(false);
            if (adapter.hasIncomplete()) {
                titleView.setText(R.string.incomplete);
            } else {
                titleView.setText(R.string.complete);
            }
        }
    }

    /**
     * The batch button is clickable and opaque only while some row is checked; otherwise it is
     * dimmed to alpha 100 of 255.
     */
    final void updateButtonState() {
        Button cacheButton = (Button) findViewById(R.id.d04_batch_cache);
        if (adapter.hasChecked()) {
            cacheButton.setClickable(true);
            cacheButton.getBackground().setAlpha(255);
        } else {
            cacheButton.setClickable(false);
            cacheButton.getBackground().setAlpha(100);
        }

        Button selectButton = (Button) findViewById(R.id.d04_checkbox_select);
        if (adapter.hasUnchecked()) {
            selectButton.setText(R.string.select_all);
        } else {
            selectButton.setText(R.string.cancel_select_all);
        }
    }

    /**
     * 构造一个轮询任务
     */
    private Runnable refreshTask = new DownloadListPoller(this);
}
