/*
 * Offline-cache list page, shown as a tab of D04_CachePublicActivity, listing course rows from
 * OfflineCachingAdapter. The editing flag drives the view: updateEditMode shows or hides the
 * bottom bar and redraws the rows, which show checkboxes only while editing. The edit toggle is
 * the host's title button, rebound in each onResume through getCurrentView. reloadData runs on
 * resume, on message type 5, on back while editing and after a batch action, and it always returns
 * the page to non-edit mode.
 */
package com.example.examda.module.down.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class D01_OfflineCachingActivity extends BaseActivity {
    private ListView listView;
    OfflineCachingAdapter adapter;
    boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d01_offline_caching);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // The host's title button is shared with the download tab, so its listener is replaced
            // on every resume to make it toggle this page. If the host has no current view, the
            // exception is caught and the reload below is skipped as well.
            D04_CachePublicActivity.getCurrentView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editing = !editing;
                    updateEditMode();
                    if (editing == false) {
                        adapter.setAllChecked(false);
                    }

                }
            });
            reloadData();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onAttachContext(Context context, int msgType) {
        switch (msgType) {
        case 5:
            reloadData();
            break;
        default:
            break;
        }
    }

    /**
     * editing is reset before updateEditMode. The page therefore always ends out of edit mode,
     * with every row unchecked and the buttons refreshed by setAllChecked.
     */
    final void reloadData() {
        editing = false;
        adapter.reloadData();
        updateEditMode();// 刷新一下视图，如果编辑状态，取消勾选按钮现影藏
        if (editing == false) {
            adapter.setAllChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Restores full opacity, because updateButtons may have left the button at alpha 100.
        Button publicView = (Button) findViewById(R.id.d04_batch_cache);
        publicView.getBackground().setAlpha(255);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (editing) {
            reloadData();
        } else {
            super.onBackPressed();
        }
    }

    final void updateEditMode() {
        View bottomBar = findViewById(R.id.d01_lecture_bottom_bar);
        if (editing) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    protected void initViews() {
        findViewById(R.id.d04_batch_cache)
                .setOnClickListener(new BatchDownloadClickListener(this));
        findViewById(R.id.d04_checkbox_select).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: if any row is unchecked, all rows become checked; otherwise
                // all are unchecked. With 2 of 3 rows checked, one click checks all 3.
                adapter.setAllChecked(adapter.hasUnchecked());
                updateButtons();
            }
        });
        adapter = new OfflineCachingAdapter(this, this);
        listView = (ListView) findViewById(R.id.d01_lecture_cache_list);
        listView.setAdapter(adapter);
    }

    final void updateButtons() {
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
}
