/*
 * Drives the daily exercise request for QuesBankListFragment. request() fetches the tasks for the
 * fragment's classId and currDate arguments, and the result callbacks either fill the fragment's
 * adapter or show an error page with retry. For request code 1, each failure kind shows its own
 * icon and message. For other codes, timeout falls through to server error, then network error,
 * then the generic error, which shows msg.obj in a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.DailyRecord;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class QuesBankListCallback extends RequestCallback {

    final QuesBankListFragment fragment;

    QuesBankListCallback(QuesBankListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onStart() {
        // Starting a request switches the root view back to normal content, hiding any earlier
        // error page.
        fragment.showContent(this.fragment.rootView);
    }

    @Override
    public void onTimeout(Message msg) {
        if (this.fragment.taskHelper.getRequestCode() == 1) {
            this.fragment.showErrorWithRetry(Integer.valueOf((int) R.drawable.other04_icon_fail), this.fragment.getString(R.string.error_msg_7), this.fragment.callback, true, this.fragment.rootView, this.fragment.taskHelper);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (this.fragment.taskHelper.getRequestCode() == 1) {
            this.fragment.showErrorWithRetry(Integer.valueOf((int) R.drawable.other04_icon_fail), this.fragment.getString(R.string.error_msg_7), this.fragment.callback, true, this.fragment.rootView, this.fragment.taskHelper);
        } else {
            onNetworkError(msg);
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        if (this.fragment.taskHelper.getRequestCode() == 1) {
            this.fragment.showErrorWithRetry(Integer.valueOf((int) R.drawable.other04_icon_network), this.fragment.getString(R.string.error_msg_6), this.fragment.callback, true, this.fragment.rootView, this.fragment.taskHelper);
        } else {
            onError(msg);
        }
    }

    @Override
    public void onError(Message msg) {
        if (this.fragment.taskHelper.getRequestCode() == 1) {
            this.fragment.showErrorWithRetry(Integer.valueOf((int) R.drawable.other04_icon_for_error), this.fragment.getString(R.string.error_msg_8), this.fragment.callback, true, this.fragment.rootView, this.fragment.taskHelper);
        } else {
            // msg.obj is cast to String for the toast text.
            ToastUtil.show(this.fragment.getActivity(), (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // 151585172 marks a successful response
        if (msg != null && msg.what == 151585172) {
            switch (this.fragment.taskHelper.getRequestCode()) {
                case 1:
                    // showEmpty runs first; an empty or null list then replaces it with a
                    // no-exercise page whose retry flag is false.
                    this.fragment.showEmpty(this.fragment.rootView);
                    List<DailyRecord> list = (List) msg.obj;
                    if (list == null || list.size() == 0) {
                        this.fragment.showErrorWithRetry(Integer.valueOf((int) R.drawable.other04_ex_k1), this.fragment.getString(R.string.message_no_daily_exercise), this.fragment.callback, false, this.fragment.rootView, this.fragment.taskHelper);
                        return;
                    }
                    // Clearing before refilling keeps a reload, such as one after returning from
                    // an exercise, from adding rows twice.
                    this.fragment.adapter.clear();
                    for (DailyRecord record : list) {
                        this.fragment.adapter.add(record);
                    }
                    this.fragment.adapter.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public Message request() {
        // classId and currDate are read from the fragment's arguments, so the fragment must be
        // created with both.
        return new ExamApi().fetchDailyTask(fragment.getActivity(), fragment.getArguments().getString("classId"), fragment.getArguments().getString("currDate"));
    }
}
