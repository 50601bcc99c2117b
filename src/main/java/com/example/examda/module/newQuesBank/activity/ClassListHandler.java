/*
 * Loads the challenge list for the fragment's classId and binds it. A non-empty list gets a new
 * ClassListAdapter with the first group expanded. An empty or null list shows a retry status that
 * re-runs this handler through dataLoader.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class ClassListHandler extends RequestCallback {
    final ClassListFragment2 fragment;

    ClassListHandler(ClassListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.showContent(fragment.rootView);
    }

    /**
     * Errors routed to onError are ignored and leave the content view as onStart set it.
     */
    @Override
    public void onError(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        fragment.classList = (List) msg.obj;
        if(fragment.classList != null && fragment.classList.size() != 0) {
            fragment.showEmpty(fragment.rootView);
            // A new adapter is made on each successful load, replacing fragment.adapter.
            fragment.adapter = new ClassListAdapter(fragment);
            fragment.expandableListView.setAdapter(fragment.adapter);
            if(fragment.classList.size() > 0) {
                fragment.expandableListView.expandGroup(0);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showErrorWithRetry(Integer.valueOf(R.drawable.tips_no_wifi), fragment.getString(R.string.no_challenge_tip), fragment.handler, true, fragment.rootView, fragment.dataLoader);
        }
    }

    @Override
    public Message doRequest() {
        ExamApi api = new ExamApi();
        return api.fetchChallengeList(fragment.getActivity(), fragment.classId);
    }
}
