/*
 * Reloads the vouchers with load type 2 on pull-to-refresh, while load-more does nothing.
 */
package com.example.examda.module.own.activity;

import com.ruking.library.view.XListView.XListView;

class RedBagRefreshListener implements XListView.IXListViewListener {

    final O23_RedBagActivity owner;

    RedBagRefreshListener(O23_RedBagActivity o23_redbagactivity) {
        owner = o23_redbagactivity;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        owner.loader.execute(2, owner.redBagHandler);
    }
}
