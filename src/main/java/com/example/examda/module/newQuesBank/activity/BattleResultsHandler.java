/*
 * Computes the results screen's pending questions. doRequest copies the activity's questionList
 * and passes it through questionManager.filterItems, and onSuccess stores the returned list as
 * pendingList. onSuccess shows exam_result_pending_layout only when that list has entries.
 * BattleResultsConfirmClickListener later returns this same pendingList to the caller.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class BattleResultsHandler extends RequestCallback {
    final NQ36_BattleResultsActivity activity;

    BattleResultsHandler(NQ36_BattleResultsActivity activity) {
        this.activity = activity;
    }

    // Every failure callback falls through to onSuccess.
    @Override
    public void onNetworkError(Message msg) {
        this.onError(msg);
    }

    @Override
    public void onDataError(Message msg) {
        this.onNetworkError(msg);
    }

    @Override
    public void onFailure(Message msg) {
        this.onDataError(msg);
    }

    @Override
    public void onError(Message msg) {
        this.onSuccess(msg);
    }

    @Override
    public void onSuccess(Message msg) {
        // Whatever arrives replaces pendingList, even null, and a null or empty list hides the
        // layout.
        this.activity.pendingList = (List)msg.obj;
        if(this.activity.pendingList != null && this.activity.pendingList.size() != 0) {
            this.activity.findViewById(R.id.exam_result_pending_layout).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.exam_result_pending_layout).setVisibility(View.GONE);
        }

    }

    @Override
    public Message doRequest() {
        // filterItems receives a new list holding the same Question objects, so
        // activity.questionList itself is never passed to it.
        List<Question> temp_list = new ArrayList<Question>();

        for (Question m : (List<Question>) activity.questionList) {
            temp_list.add(m);
        }

        temp_list = activity.questionManager.filterItems(activity.activity, activity.questionManager, temp_list);
        Message msg = new Message();
        msg.obj = temp_list;
        msg.what = 151585172;
        return msg;
    }
}
