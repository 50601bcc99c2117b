/*
 * Shows a list backed by a review adapter and fills it by running loader task 1, whose result goes
 * to a callback object constructed with this activity.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;

public class NR05_VIPIamelloseActivity extends BaseActivity {

    private ListView listView;
    RequestCallback dataListener = new VipIntroHandler(this);
    ReviewListAdapter reviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903309);
        showTitle(getIntent().getStringExtra("myClassName"), 2131296319, 2131296318);
        showBackIcon(2130837612);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so the screen also closes when it is
        // returned to after the stored profile has been cleared.
        if (appManager.isUserProfileEmpty(activity)) {
            this.finish();
        }
    }

    private void initView() {
        reviewAdapter = new ReviewListAdapter(this, activity);
        listView = (ListView) findViewById(2131363316);
        listView.setAdapter(reviewAdapter);
        loader.execute(1, dataListener);
    }

}
