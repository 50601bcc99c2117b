/*
 * Shows the user's courses in a pinned-header expandable list backed by CourseGroupAdapter, using
 * one MyCourseTask as the loader callback for both first loads and reloads.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.animation.AnimationButton;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

public class NR02_MyCourseActivity extends BaseActivity {
    PinnedHeaderExpandableListView listView;
    CourseGroupAdapter adapter;

    /**
     * The same callback serves loader 1, started from initViews, and loader 2, started from
     * onResume.
     */
    RequestCallback refreshListener = new MyCourseTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_my_course);
        showTitleById(R.string.my_course_text, Integer.valueOf(2131296319), Integer.valueOf(2131296318));
        showBackIcon(Integer.valueOf(R.drawable.ic_back_orange));
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending needReload wins: loader 2 runs and the flag is cleared, so it fires only once.
        // Otherwise an empty user profile closes the screen, and a visible payment popup rebuilds
        // the views and runs loader 1 again.
        if (appManager.needReload) {
            loader.load(2, refreshListener);
            appManager.needReload = false;
        } else if (appManager.isUserProfileEmpty(activity)) {
            finish();
        } else {
            if (findViewById(R.id.payment_popup).getVisibility() == View.VISIBLE) {
                initViews();
            }
        }
    }

    /**
     * Runs from onCreate and again from onResume; each run creates a new adapter and starts loader
     * 1.
     */
    private void initViews() {
        ((AnimationButton) findViewById(R.id.popup_enroll_button)).setRectAdius(getResources().getDimension(R.dimen.radius_big) / 2.0f);
        findViewById(R.id.popup_enroll_button).setOnClickListener(new MyCourseCloseListener(NR02_MyCourseActivity.this));
        findViewById(R.id.popup_help_button).setOnClickListener(new HelpClickListener(NR02_MyCourseActivity.this));
        listView = (PinnedHeaderExpandableListView) findViewById(R.id.course_list_view);
        // The header is inflated with the list as parent but not attached, so the list's layout
        // params apply to it.
        listView.setHeaderView(getLayoutInflater().inflate(
                R.layout.course_tag_item, listView, false));
        listView.setGroupIndicator(null);
        adapter = new CourseGroupAdapter(this, activity);
        listView.setAdapter(adapter);
        loader.load(1, refreshListener);
    }

}
