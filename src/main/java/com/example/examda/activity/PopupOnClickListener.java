/*
 * On each click builds a new item-select popup anchored at the activity's secondary navigation
 * action and filled with the app manager's course-select view. The wrapped listener is passed into
 * the view that the app manager builds.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.ItemSelectPopup;

class PopupOnClickListener implements View.OnClickListener {
    final BaseActivity activity;
    private final View.OnClickListener listener;

    PopupOnClickListener(BaseActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        final ItemSelectPopup popup = new ItemSelectPopup();
        popup.show(activity.mContext, activity.findViewById(R.id.nav_action_secondary),
                activity.appManager.createCourseSelectView(activity.mContext, listener));
    }
}
