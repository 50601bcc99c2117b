/*
 * Click handler for one circular menu item. It creates a MenuActionHandler for its position and
 * sends that handler an empty message 100 ms later, so the action runs after the click returns.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.ruking.library.view.menu.CircularMenu;

class MenuItemClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;
    private final int position;
    private final CircularMenu menu;

    MenuItemClickListener(NR10_CourseDetailsActivity activity, int i, CircularMenu circularmenu) {
        super();
        this.activity = activity;
        position = i;
        menu = circularmenu;
    }

    public void onClick(View view) {
        (new MenuActionHandler(this, position, menu)).sendEmptyMessageDelayed(1, 100L);
    }
}
