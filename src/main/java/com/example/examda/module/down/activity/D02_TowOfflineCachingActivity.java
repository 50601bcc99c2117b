/*
 * Two-level offline-cache page backed by DownloadExpandableAdapter in an ExpandableListView. The
 * right title icon toggles the editing flag, which shows or hides the bottom bar and triggers a
 * redraw. reloadData reloads the adapter, leaves edit mode and clears all child selections; it
 * runs on each resume, on message type 5 and on back while editing. updateButtons enables the
 * batch button only while some child is selected and switches the select button's label.
 */
package com.example.examda.module.down.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class D02_TowOfflineCachingActivity extends BaseActivity {
    DownloadExpandableAdapter adapter;
    ExpandableListView expandableList;
    boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d02_two_offline_caching);
        showTitleById(R.string.down_loads, 2131296319,
                2131296318);
        initViews();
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

    @Override
    protected void onDestroy() {
        Button publicView = (Button) findViewById(R.id.d04_batch_cache);
        publicView.getBackground().setAlpha(255);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        reloadData();
        super.onResume();

    }

    final void reloadData() {
        editing = false;
        adapter.reloadData();
        updateEditMode();
        if (editing == false) {
            adapter.selectAll(false);
        }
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
        if (editing == true) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    protected void initViews() {
        showBackIcon(R.drawable.origin_ic_topbar_back);
        // Unlike reloadData, this toggle does not clear selections when it leaves edit mode.
        setRightIconButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editing = !editing;
                updateEditMode();

            }
        }, R.drawable.origin_ic_download);

        findViewById(R.id.d04_batch_cache).setOnClickListener(
                new OfflineCachingActionListener(this));
        findViewById(R.id.d04_checkbox_select).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects every child if any is unselected; otherwise clears them all. With 4 of 4
                // selected, one click clears all of them.
                adapter.selectAll(adapter.hasUnselectedChild());
                updateButtons();
            }
        });

        // The adapter is built after the listeners are set. That works because the listeners only
        // reach it when clicked.
        adapter = new DownloadExpandableAdapter(this, this.activity);
        expandableList = (ExpandableListView) findViewById(R.id.d02_expandableListView);
        // A null group indicator removes the default expand arrow from the group rows.
        expandableList.setGroupIndicator(null);
        expandableList.setAdapter(adapter);
    }

    /**
     * The batch button is clickable at full opacity only while a child is selected; otherwise it
     * is unclickable at alpha 100 of 255. The select button reads select-all while anything is
     * still unselected.
     */
    final void updateButtons() {
        Button cacheButton = (Button) findViewById(R.id.d04_batch_cache);
        if (adapter.hasSelectedChild()) {
            cacheButton.setClickable(true);
            cacheButton.getBackground().setAlpha(255);
        } else {
            cacheButton.setClickable(false);
            cacheButton.getBackground().setAlpha(100);
        }

        Button selectButton = (Button) findViewById(R.id.d04_checkbox_select);
        if (adapter.hasUnselectedChild()) {
            selectButton.setText(R.string.select_all);
        } else {
            selectButton.setText(R.string.cancel_select_all);
        }
    }
}
