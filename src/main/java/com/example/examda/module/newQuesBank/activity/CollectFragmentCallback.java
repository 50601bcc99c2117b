/*
 * Connects the favourite-list request to CollectFragment's views. a builds the request message
 * with ExamApi.fetchFavList for the fragment's courseId. b shows the list when arg2 is 10006 and
 * the child list is non-empty; otherwise it shows the no-favourites view with a retry tap. d, e
 * and f each show their own error only when requestHelper.a() returns 1, and otherwise pass the
 * message on to e, f and a(Message) in turn. a(Message) opens the login screen for code 10001.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.AppGroup;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CollectFragmentCallback extends com.ruking.library.core.task.RequestCallback {
    /**
     * All view access goes through this fragment's rootView, so these methods rely on onCreateView
     * having run.
     */
    final CollectFragment fragment;

    CollectFragmentCallback(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c() {
        // c shows the loading bar (showContent). a runs the fetch, and b receives a successful response.
        fragment.showContent(fragment.rootView);
    }

    @Override
    public Message a() {
        FragmentActivity activity = fragment.getActivity();
        // String.valueOf turns a null courseId into the text "null" instead of throwing.
        StringBuilder sb = new StringBuilder(String.valueOf(fragment.courseId));
        ExamApi examApi = new ExamApi();
        return examApi.fetchFavList(activity, sb.toString());
    }

    @Override
    public void b(Message msg) {
        // Shows the content and then fills it with data or overwrites it with an error.
        fragment.showEmpty(fragment.rootView);
        // Only arg2 10006 counts as a usable result. For example, 10006 with three children sets
        // the subject name and three rows, while 10006 with no children, or any other code, ends
        // in the same no-favourites view.
        if (msg.arg2 == 10006) {
            AppGroup chapterData = (AppGroup) msg.obj;
            if (chapterData != null && chapterData.getChildList() != null && chapterData.getChildList().size() > 0) {
                ((TextView) fragment.rootView.findViewById(R.id.myFavourite_subject_name)).setText(chapterData.getAppName());
                // Replacing the list and notifying is enough because the adapter reads
                // fragment.items on each call.
                fragment.items = chapterData.getChildList();
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            fragment.showErrorWithRetry(Integer.valueOf(R.drawable.empty_practice), fragment.getString(R.string.no_favor), fragment.callback, true, fragment.rootView, fragment.requestHelper);
            return;
        }
        fragment.showErrorWithRetry(Integer.valueOf(R.drawable.empty_practice), fragment.getString(R.string.no_favor), fragment.callback, true, fragment.rootView, fragment.requestHelper);
    }

    @Override
    public void d(Message msg) {
        // The chain d, e, f, a(Message) only moves on while requestHelper.a() is not 1; when it is
        // 1, the first method reached shows its error and stops.
        if (fragment.requestHelper.a() == 1) {
            fragment.showErrorWithRetry(Integer.valueOf(R.drawable.svg_error), fragment.getString(R.string.loadError_internet), fragment.callback, true, fragment.rootView, fragment.requestHelper);
        } else {
            e(msg);
        }
    }

    @Override
    public void e(Message msg) {
        if (fragment.requestHelper.a() == 1) {
            fragment.showErrorWithRetry(Integer.valueOf(R.drawable.svg_error), fragment.getString(R.string.loadError_internet), fragment.callback, true, fragment.rootView, fragment.requestHelper);
        } else {
            f(msg);
        }
    }

    @Override
    public void f(Message msg) {
        if (fragment.requestHelper.a() == 1) {
            fragment.showErrorWithRetry(Integer.valueOf(R.drawable.purchase_error), fragment.getString(R.string.purchase_error), fragment.callback, true, fragment.rootView, fragment.requestHelper);
        } else {
            a(msg);
        }
    }

    @Override
    public void a(Message msg) {
        // Code 10001 starts the login activity whatever requestHelper.a() returns; other codes
        // show the server error only when it returns 1 and otherwise do nothing.
        if (msg.arg2 == 10001) {
            fragment.startActivity(new Intent(fragment.getActivity(), O01_UserLoginActivity.class));
        } else if (fragment.requestHelper.a() == 1) {
            fragment.showErrorWithRetry(Integer.valueOf(R.drawable.empty_store), fragment.getString(R.string.loadError_server), fragment.callback, true, fragment.rootView, fragment.requestHelper);
        }
    }
}
