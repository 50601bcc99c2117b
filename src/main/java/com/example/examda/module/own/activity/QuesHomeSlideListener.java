/*
 * Tracks the open question-bank row on O16_QuesHome. Sliding another row shrinks the previously
 * open one, and a row reaching status 2 is recorded as openedSlideView.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.ruking.library.view.animation.SlideView;

class QuesHomeSlideListener implements SlideView.OnSlideListener{



    final QuesHomeAdapter adapter;

    QuesHomeSlideListener(QuesHomeAdapter outer) {
        adapter=outer;
    }

    @Override
    public void onSlide(View view, int status) {
        if (adapter.home.openedSlideView != null && adapter.home.openedSlideView != view) {
            adapter.home.openedSlideView.shrink();
        }
        // 2: 滑动展开
        if (status == 2) {
            adapter.home.openedSlideView = (SlideView) view;
        }
    }
}
