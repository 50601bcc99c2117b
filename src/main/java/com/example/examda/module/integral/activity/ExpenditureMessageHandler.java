/*
 * Handles each stage of a paged request for the expenditure list of I05_integralExpenditure,
 * reading owner.loader.getLoadType() to decide how to react. request() fetches the page in
 * owner.pageNumber, onStart and onFinish bracket the call with a progress view or
 * listView.onLoad(), and onSuccess merges the returned PageResult into owner.items and refreshes
 * the adapter. Failures cascade from onNoNetwork through onConnectError and onEmptyResult to
 * onError, so for any load type other than 1 they all end in a toast. Types 2 and 3 are the values
 * ExpenditureListListener passes for refresh and load-more.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.example.examda.model.PointRecord;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

/**
 * 支出列表的请求回调
 */
@SuppressWarnings("unchecked")
class ExpenditureMessageHandler extends RequestCallback {
    final I05_integralExpenditure owner;

    ExpenditureMessageHandler(I05_integralExpenditure aMain) {
        super();
        owner = aMain;
    }

    @Override
    public void onNoNetwork(Message msg) {

        // With load type 1 the whole page is replaced by a status view whose action reruns
        // owner.callback; any other type falls through to onConnectError.
        if (owner.loader.getLoadType() == 1) {
            owner.showStatusMessageWithAction(R.drawable.icon_status_error, owner.getString(R.string.getDataFailedByNoNetwork), owner.callback, true);
        } else {
            onConnectError(msg);
        }
    }

    @Override
    public void onConnectError(Message msg) {

        if (owner.loader.getLoadType() == 1) {
            owner.showStatusMessageWithAction(R.drawable.icon_status_error, owner.getString(R.string.getDataFailedByNoNetwork), owner.callback, true);
        } else {
            onEmptyResult(msg);
        }
    }

    @Override
    public void onEmptyResult(Message msg) {

        // For type 1 an empty result gets its own icon and text; other types pass on to onError,
        // the last step of the chain.
        if (owner.loader.getLoadType() == 1) {
            owner.showStatusMessageWithAction(R.drawable.icon_status_try_again, owner.getString(R.string.getDataFailedByEmpty), owner.callback, true);
        } else {
            onError(msg);
        }
    }

    @Override
    public void onError(Message msg) {

        if (owner.loader.getLoadType() == 1) {
            owner.showStatusMessageWithAction(R.drawable.icon_status_no_wifi, owner.getString(R.string.getDataFailedByError), owner.callback, true);
        } else {
            // onLoadMore has already advanced pageNumber, so a failed type 3 load steps it back
            // and the next load-more asks for the same page again.
            if (owner.loader.getLoadType() == 3) {
                owner.pageNumber--;
            }
            // msg.obj is cast to String here, so every failure that reaches this line must carry a
            // String message or the cast throws.
            ToastUtil.show(owner.activity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {

        // A null message or a load type above 3 leaves the list untouched.
        if (msg == null || owner.loader.getLoadType() > 3) {
            return;
        }

        PageResult<PointRecord> result = (PageResult<PointRecord>) msg.obj;

        // Types 1 and 2 replace the list, while load-more (type 3) appends the new page; for
        // example 10 shown items plus a 10-item page become 20.
        if (owner.loader.getLoadType() != 3) {
            owner.items.clear();
        }

        owner.items.addAll((java.util.List<PointRecord>) result.getItems());

        switch (owner.loader.getLoadType()) {
            case 1:
                owner.hideProgress();
                if (owner.items.size() <= 0) {
                    owner.showStatusMessage(R.drawable.icon_status_empty, owner.getString(R.string.getDataSuccessByIncomeWithEmpty));
                    break;
                }

                // Only a type 1 load with results copies the total count and page number from the
                // server; refresh and load-more keep the pageNumber the listener set.
                owner.totalCount = result.getTotalCount();
                owner.pageNumber = result.getPageNumber();

                owner.adapter.notifyDataSetChanged();
                break;
            case 2:
                owner.hideProgress();
                owner.adapter.notifyDataSetChanged();
                break;
            case 3:
                //更新列表
                owner.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        // Load-more stays enabled while pageNumber is below owner.getPageCount(); for example page
        // 2 of 3 enables it and page 3 of 3 disables it.
        if (owner.pageNumber < owner.getPageCount()) {
            owner.listView.setPullLoadEnable(true);
        } else {
            owner.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onStart() {
        if (owner.loader.getLoadType() == 1) {
            owner.showProgress();
        }
    }

    @Override
    public void onFinish() {

        // Type 1 uses the progress view shown in onStart; the other types were started by a list
        // gesture, so the list is told its load has ended.
        if (owner.loader.getLoadType() != 1) {
            owner.listView.onLoad();
        }
    }

    @Override
    public Message request() {

        // The second argument, -1, is what sets this request apart from IncomeMessageHandler's,
        // which passes 1; the page asked for is owner.pageNumber.
        return new NewsApi().loadIntegralDetails(owner.activity, -1, owner.pageNumber, 4);
    }
}
