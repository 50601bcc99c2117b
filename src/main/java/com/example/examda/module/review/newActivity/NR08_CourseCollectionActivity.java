/*
 * Shows the user's course collection in a swipe-menu list. Swipe items are built by a menu creator
 * and handled by a click listener, both given this activity, and the items come from loader task 1
 * through a callback. Results that arrive while a payment is pending are first passed to a
 * review-data sync and to the Tencent handler.
 */
package com.example.examda.module.review.newActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.swipemenulistview.SwipeMenuListView;

public class NR08_CourseCollectionActivity extends BaseActivity {

    private SwipeMenuListView menuListView;
    LoadingDialog dataList;
    CourseAdapter collectionAdapter;
    RequestCallback dataListener = new CollectionLoadTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903315);

        showTitleById(2131166050, 2131296319, 2131296318);
        showBackIcon(2130837612);

        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only while payPending is set: syncs review data, forwards the result to the Tencent
        // instance, then clears the flag so later results skip this branch.
        if (appManager.payPending) {
            new ShareManager().syncReviewData(activity);
            appManager.getTencent((Context) activity).handleActivityResult(requestCode, resultCode, data);
            appManager.payPending = false;
        }
        // The superclass receives every result, whether or not the pending branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        menuListView = (SwipeMenuListView) findViewById(R.id.xlistview);
        collectionAdapter = new CourseAdapter(this, activity);
        menuListView.setAdapter(collectionAdapter);
        CollectionMenuCreator createor = new CollectionMenuCreator(this);
        menuListView.setMenuCreator(createor);
        menuListView.setOnMenuItemClickListener(new CollectionMenuItemClickListener(this));

        loader.execute(1, dataListener);
    }

}
