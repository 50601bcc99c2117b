/*
 * Drives FAQ page loads for C07_ExamFAQ. Loader type 1 uses a progress view and full-screen status
 * screens, while types 2 and 3 are the refresh and next-page loads that FaqRefreshListener starts.
 * doRequest fetches page faq.pageIndex, 10 items long, for the "classId" intent extra. onSuccess
 * replaces or appends to faqs and decides whether the list may pull for more, and errors fall
 * through from onServerError to onError.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import java.util.List;

import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;

/**
 * Exam FAQ Handler
 */
class FaqHandler extends RequestCallback {
    final C07_ExamFAQ faq;
    
    FaqHandler(C07_ExamFAQ c07examfaq) {
        faq = c07examfaq;
    }

    @Override
    public void onServerError(Message message) {
        if(faq.loader.getType() == 1){
            faq.showStatusMessageWithAction(Integer.valueOf(2130837587), faq.getString(2131165233), faq.responseHandler, true);
        }else{
            onResponseError(message);
        }
    }
    
    @Override
    public void onResponseError(Message message) {
        if(faq.loader.getType() == 1){
            faq.showStatusMessageWithAction(Integer.valueOf(2130837587), faq.getString(2131165233), faq.responseHandler, true);
        }else{
            onNetworkError(message);
        }
    }

    @Override
    public void onNetworkError(Message message) {
        if(faq.loader.getType() == 1){
            faq.showStatusMessageWithAction(Integer.valueOf(2130837584), faq.getString(2131165232), faq.responseHandler, true);
        }else{
            onError(message);
        }
    }

    @Override
    public void onError(Message message) {
        if(faq.loader.getType() == 1){
            faq.showStatusMessageWithAction(Integer.valueOf(2130837531), faq.getString(2131165234), faq.responseHandler, true);
        }else{
            if(faq.loader.getType() == 3){
                // A failed type-3 load undoes the increment made in onLoadMore, for example taking
                // pageIndex from 3 back to 2, so the next pull asks for the same page again.
                faq.pageIndex--;
            }
            ToastUtil.show(faq.activity, (String) message.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Types above 3 return here, so a type-4 success leaves faqs unchanged. Type 3 keeps the
        // current items and appends to them, while types 1 and 2 replace them.
        if (msg == null
                || faq.loader.getType() > 3)
            return;
        PageResult pageResult = (PageResult) msg.obj;
        if (faq.loader.getType() != 3) {
            faq.faqs.clear();
        }
        faq.faqs.addAll((List) pageResult.getList());
        
        switch(faq.loader.getType()){
            case 1:
                faq.hideProgress();
                // Only a non-empty type-1 result copies totalCount and pageIndex from the
                // PageResult.
                if(faq.faqs.size() <= 0){
                    faq.showStatusMessage(Integer.valueOf(2130837562), faq.getString(2131165241));
                }else{
                    faq.totalCount = pageResult.getCount();
                    faq.pageIndex = pageResult.getPageIndex();
                    faq.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                faq.hideProgress();
                faq.adapter.notifyDataSetChanged();
                break;
            case 3:
                faq.adapter.notifyDataSetChanged();
                break;
        }
        
        // More pages may be pulled only while pageIndex is below getPageCount().
        if (faq.pageIndex < faq.getPageCount())
            faq.listView.setPullLoadEnable(true);
        else
            faq.listView.setPullLoadEnable(false);       
    }

    @Override
    public void onStart() {
        if(faq.loader.getType() == 1){
            faq.showProgress();
        }
        // The loading dialog created for types above 3 is dismissed in onFinish.
        if(faq.loader.getType() > 3)
            faq.loadingDialog = new LoadingDialog(faq.activity, 2131165218, true);
    }

    @Override
    public void onFinish() {
        // Every type except 1 calls listView.onLoad() when the request ends.
        if(faq.loader.getType() != 1)
            faq.listView.onLoad();
        if(faq.loader.getType() > 3)
            faq.loadingDialog.dismiss();
    }

    @Override
    public Message doRequest() {
        Message message = new NewsApi().loadColumnNews(faq.activity, faq.getIntent().getStringExtra("classId"),
                0 + "", "0", faq.pageIndex,
                10);
        return message;      
        
    }

}
