/*
 * Tracks the open news row on the activity. When another row slides, the previously open one is
 * shrunk, and a row reaching status 2 is recorded as openedSlideView.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.ruking.library.view.animation.SlideView;

class NewsSlideListener implements SlideView.OnSlideListener{




    final NewsAdapter adapter;

    NewsSlideListener(NewsAdapter outer) {
        adapter=outer;
    }

    @Override
    public void onSlide(View view, int status) {
        if (adapter.activity.openedSlideView != null && adapter.activity.openedSlideView != view) {
            adapter.activity.openedSlideView.shrink();
        }
        // 2: 滑动展开
        if (status == 2) {
            adapter.activity.openedSlideView = (SlideView) view;
        }
    }
}
