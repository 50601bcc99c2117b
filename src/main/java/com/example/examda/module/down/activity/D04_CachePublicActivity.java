/*
 * Tab host for the download pages. A RadioGroup switches the container between
 * D03_DownloadActivity and D01_OfflineCachingActivity, each run through the LocalActivityManager
 * and shown by its decor view. The title's right button is kept in the static currentView, so the
 * child pages can fetch it with getCurrentView and attach their own edit toggles. onResume
 * restores it if it is null, and onDestroy clears it.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

/* 公共的 */
public class D04_CachePublicActivity extends BaseActivityGroup {
    private ViewGroup container;
    private static View currentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        showTitleById(R.string.down_loads, 2131296319,
                2131296318);
        showBackIcon(R.drawable.origin_ic_topbar_back);
        initTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentView == null) {
            currentView = findViewById(R.id.title_right_button);
        }
    }

    public static View getCurrentView() {
        return currentView;
    }

    @Override
    protected void onDestroy() {
        currentView = null;
        super.onDestroy();
    }

    public void initTabs() {
        currentView = findViewById(R.id.title_right_button);
        // Registered with no listener; the tab pages set their own listener when they resume.
        setRightIconButton((View.OnClickListener) null, R.drawable.origin_ic_download);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        container = (ViewGroup) findViewById(R.id.main_container);
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        showTab(R.id.main_download_button);
    }

    void showTab(int id) {
        RadioButton radio = (RadioButton) findViewById(id);
        radio.setChecked(true);
        // Only one tab's content is attached to the container at a time.
        container.removeAllViews();
        container.addView(createTabContent(id));
    }

    private View createTabContent(final int id) {
        Intent intent = null;
        switch (id) {
        case R.id.main_download_button:
            intent = new Intent(activity, D03_DownloadActivity.class);
            break;
        case R.id.main_offline_caching_button:
            intent = new Intent(activity, D01_OfflineCachingActivity.class);
            break;

        default:
            break;
        }
        View view = null;
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The tab's id, as a string, is the activity key, so selecting a tab again uses the
            // same key.
            view = getLocalActivityManager().startActivity(id + "", intent)
                    .getDecorView();
        } catch (RuntimeException e) {
            // If a runtime failure occurs, the activity under that key is destroyed and creation
            // is tried again.
            getLocalActivityManager().destroyActivity(id + "", true);
            view = createTabContent(id);
        }
        return view;
    }

}
