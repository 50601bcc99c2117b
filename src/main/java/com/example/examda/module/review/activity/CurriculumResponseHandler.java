/*
 * Runs the network requests of the curriculum question screen. It picks the request in
 * buildRequest, and picks the reaction in each callback, from the loader's current state. States 1
 * to 3 fetch a page of ten questions: state 1 uses full-screen progress and status pages, and
 * state 3 appends to the list instead of replacing it. State 4 posts an answer, and state 5 posts
 * a new question and then reloads page 1 in state 2. Results and errors are written straight into
 * the activity's shared fields (items, page, totalCount, adapter, loadingDialog, listView).
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class CurriculumResponseHandler extends RequestCallback {
    final R08_CurriculumAnsweringActivity activity;

    CurriculumResponseHandler(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork(Message message) {
        // Errors cascade from onNoNetwork to onTimeout, then onServerError, then onFailure. In any
        // state but 1, every error ends as a toast of message.obj; state 1 instead shows a
        // full-page status with the retry callback.
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(Integer
                            .valueOf(R.drawable.empty_error_network),
                    activity.getString(R.string.network_not_avaliable),
                    activity.callback, true);
        } else {
            onTimeout(message);
        }
    }

    @Override
    public void onTimeout(Message message) {
        if (activity.loader.getState() == 1) {
            activity
                    .showStatusMessageWithAction(Integer
                                    .valueOf(R.drawable.empty_error_network),
                            activity.getString(R.string.network_not_avaliable),
                            activity.callback, true);
        } else {
            onServerError(message);
        }
    }

    @Override
    public void onServerError(Message message) {
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(Integer
                            .valueOf(R.drawable.empty_error_exception),
                    activity.getString(R.string.network_error_exception),
                    activity.callback, true);
        } else {
            onFailure(message);
        }
    }

    @Override
    public void onFailure(Message message) {
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(Integer
                            .valueOf(R.drawable.background_practice_red_button),
                    activity.getString(R.string.try_to_get),
                    activity.callback, true);
        } else {
            // message.obj is cast to String here, so failure messages must carry a string.
            ToastUtil.show(activity.activity, (String) message.obj);
        }
    }

    @Override
    public void onSuccess(Message message) {
        if (message != null) {
            // States 1 to 3 expect a PageResult in message.obj.
            if (activity.loader.getState() <= 3) {
                PageResult result = (PageResult) message.obj;
                // Only state 3 keeps the existing rows. For example, 10 shown rows plus a page of
                // 10 gives 20; in states 1 and 2 the list becomes just the 10 new rows.
                if (activity.loader.getState() != 3) {
                    activity.items.clear();
                }
                activity.items.addAll((List) result.getList());
                switch (activity.loader.getState()) {
                    case 1:
                        activity.hideProgress();
                        // Only state 1 copies totalCount and page from the result, and only when
                        // rows came back. An empty first page shows the empty status and leaves
                        // page unchanged.
                        if (activity.items.size() > 0) {
                            activity.totalCount = result.getTotalCount();
                            activity.page = result.getPage();
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.showStatusMessage(Integer
                                            .valueOf(R.drawable.vacant_icon_allpractice),
                                    activity.getString(R.string.no_custom_info));
                        }
                        break;
                    case 2:
                        activity.hideProgress();
                        activity.adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        activity.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                // Pull-to-load-more stays on only while page is below getPageCount(). For example,
                // page 2 of 5 keeps it on, and page 5 of 5 turns it off.
                if (activity.page < activity.getPageCount()) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
            } else if (activity.loader.getState() == 4) {
                // After a posted answer, the count of the row at selectedPosition is raised by one
                // locally, with no reload. selectedPosition must still point at the row that was
                // answered.
                activity.items.get(activity.selectedPosition).setAnswerNum(activity.items.get(activity.selectedPosition).getAnswerNum() + 1);
                ToastUtil.show(activity.activity, R.string.reply_success);
                activity.adapter.notifyDataSetChanged();
            } else if (activity.loader.getState() == 5) {
                // After a new question is posted, page resets to 1 and a state-2 load replaces the
                // list, so the new question can appear.
                activity.page = 1;
                activity.loader.load(2, activity.callback);
            }
        }
    }

    @Override
    public void onStart() {
        // State 1 shows the screen's progress view. States 4 and 5 create a loading dialog, which
        // onFinish dismisses for the same states.
        if (activity.loader.getState() == 1) {
            activity.showProgress();
        } else if (activity.loader.getState() == 4 || activity.loader.getState() == 5) {
            activity.loadingDialog = new LoadingDialog(activity.activity, "", true);
        }
    }

    @Override
    public void onFinish() {
        // Every state except 1 calls the list view's onLoad, including states 4 and 5.
        if (activity.loader.getState() != 1) {
            activity.listView.onLoad();
        }
        if (activity.loader.getState() == 4 || activity.loader.getState() == 5) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public Message buildRequest() {
        Message msg = null;
        // A state with no case here returns a null message.
        switch (activity.loader.getState()) {
            case 1:
            case 2:
            case 3:
                // The class and teacher ids come from the launching intent's extras, and the page
                // size is fixed at 10.
                msg = new StudyApi().getAskList(activity.activity, activity.getIntent().getStringExtra("myclassid"), activity.getIntent().getStringExtra("teacherid"), 0, activity.page, 10);
                break;
            case 4:
                // selectedId is set by ListItemClickListener before it leads to state 4.
                msg = new StudyApi().answerQuestion(activity.activity, activity.selectedId, "1", activity.editContent);
                break;
            case 5:
                // A user profile must exist here, because getUserId is called on it directly.
                msg = new StudyApi().askQuestion(activity.activity, activity.appManager.getUserProfile(activity.activity).getUserId(), activity.getIntent().getStringExtra("myclassid"), "0", activity.editContent, null, "0");
                break;
        }
        return msg;
    }
}
