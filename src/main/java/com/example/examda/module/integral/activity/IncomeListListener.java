/*
 * Turns XListView gestures into income page loads: refresh sets owner.pageNumber to 1 and loads
 * with type 2, load-more adds one and loads with type 3, both via owner.callback.
 */
package com.example.examda.module.integral.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * 列表加载
 */
class IncomeListListener implements XListView.IXListViewListener {
    final I04_integralIncome owner;

    IncomeListListener(I04_integralIncome aMain) {
        owner = aMain;
    }

    @Override
    public void onRefresh() {
        owner.pageNumber = 1;
        owner.loader.load(2, owner.callback);
    }

    @Override
    public void onLoadMore() {
        owner.pageNumber += 1;
        owner.loader.load(3, owner.callback);
    }
}
