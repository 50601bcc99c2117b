/*
 * Loads the advertisement list into the activity's courses field and sizes the banner container to
 * fit. The container is hidden when the list is empty; otherwise it spans the full screen width at
 * a quarter of that height, and the banner views are built. needLoad is set when the request
 * finishes.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.api.AccountApi;
import com.example.examda.model.Advertisement;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ScreenMetrics;

import java.util.List;

class PronListLoader extends RequestCallback {
    final E07_MyPronActivity activity;
    private final View container;

    PronListLoader(E07_MyPronActivity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFinish() {
        activity.needLoad = true;
    }

    /**
     * A failure leaves courses and the container as they were.
     */
    @Override
    public void onFailure(Message msg) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // The cast is unchecked, so msg.obj must hold a List of Advertisement; the list replaces
        // the previous courses.
        this.activity.courses = (List<Advertisement>) msg.obj;
        if(this.activity.courses.size()<=0){
            this.container.setVisibility(View.GONE);
        }else{
            this.container.setVisibility(View.VISIBLE);
            int screenWidth = new ScreenMetrics().getScreenWidth(activity.mContext);
            // For example, a screen width of 1080 gives a height of 1080/4.0 = 270.
            this.container.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int)(screenWidth/4.0*1.0)));
            // The views are built only after courses holds the new list and the container has been
            // sized.
            activity.buildCourseViews();
        }
    }

    @Override
    public Message request() {
        final AccountApi api = new AccountApi();
        // The advertisement API is called with an empty string and 0 as its arguments.
        return api.getAdvertisementList(activity.mContext, "", 0);
    }
}
