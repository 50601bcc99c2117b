/*
 * Runs the paper download queue for the mock exam list through networkRequest task ids. Task 5
 * submits points, 1 fetches paper info, 2 checks the exam, 3 or 4 fetch the question page, and 6
 * fetches the points for a paper. The activity keeps four parallel queues, pendingTasks (paper
 * ids), pendingPositions (adapter rows), downloadTasks and downloadIds, whose head entries
 * describe the paper in progress. Task 1 success sets that row's progress to 25, and task 3 or 4
 * success saves the paper, detail and question JSON through NetSchoolDatabaseHelper. When a paper
 * is dropped or done, the next one is chosen by mode: isSpecial goes straight to task 1, offline
 * mode submits points with task 5, and otherwise a ConfirmDialog showing pageCount asks first.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.ExamApi;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.model.ExamPaperItem;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.example.examda.view.dialog.ActionDialog2;
import com.example.examda.view.dialog.ConfirmDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

/**
 * 试卷下载回调处理
 */
class MockExamSubmitCallback  extends RequestCallback
{
    final NQ07_MockExamActivity activity;

    MockExamSubmitCallback(NQ07_MockExamActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg)
    {
        // Removing the head of all four queues together keeps index 0 of each pointing at the same
        // paper; each removal is guarded so that a shorter queue does not throw.
        if (activity.pendingTasks.size() > 0)
        {
            activity.pendingTasks.remove(0);
        }

        if (activity.pendingPositions.size() > 0)
        {
            activity.pendingPositions.remove(0);
        }

        if (activity.downloadTasks.size() > 0)
        {
            activity.downloadTasks.remove(0);
        }

        if (activity.downloadIds.size() > 0)
        {
            activity.downloadIds.remove(0);
        }

        // loading is set true only when task 5 runs and is cleared here, in the other error
        // handlers and after a successful task 6.
        activity.loading = false;
        if (activity.pendingTasks.size() > 0)
        {
            if (activity.isSpecial)
            {
                activity.networkRequest.startTask(1, activity.submitListener);
            } else if (AppPreferences.getInstance(activity.activity).isOffline())
            {
                activity.networkRequest.startTask(5, activity.submitListener);
            } else
            {
                // Here the next paper waits for the user; confirming the dialog starts task 5
                // through SubmitRetryClickListener.
                ConfirmDialog.show(activity.activity, new SubmitRetryClickListener(this), activity.pageCount);
            }
        }
        // Only the network-error path shows the offline hint toast, and it does so whether or not
        // another paper was started.
        ToastUtil.show(activity.activity, R.string.offline_mode_hint);

        // questionAdapter is used without a null check here, so it must exist before any download
        // is queued.
        activity.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConnectionError(Message msg)
    {
        if (activity.pendingTasks.size() > 0)
        {
            activity.pendingTasks.remove(0);
        }

        if (activity.pendingPositions.size() > 0)
        {
            activity.pendingPositions.remove(0);
        }

        if (activity.downloadTasks.size() > 0)
        {
            activity.downloadTasks.remove(0);
        }

        if (activity.downloadIds.size() > 0)
        {
            activity.downloadIds.remove(0);
        }

        activity.loading = false;
        if (activity.pendingTasks.size() > 0)
        {
            if (activity.isSpecial)
            {
                activity.networkRequest.startTask(1, activity.submitListener);
            } else if (AppPreferences.getInstance(activity.activity).isOffline())
            {
                activity.networkRequest.startTask(5, activity.submitListener);
            } else
            {
                // This is the same flow as onNetworkError without the toast; the only difference
                // is the listener class passed to the dialog.
                ConfirmDialog.show(activity.activity, new SubmitNetworkRetryClickListener(this), activity.pageCount);
            }
        }

        activity.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServerError(Message msg)
    {
        if (activity.pendingTasks.size() > 0)
        {
            activity.pendingTasks.remove(0);
        }

        if (activity.pendingPositions.size() > 0)
        {
            activity.pendingPositions.remove(0);
        }

        if (activity.downloadTasks.size() > 0)
        {
            activity.downloadTasks.remove(0);
        }

        if (activity.downloadIds.size() > 0)
        {
            activity.downloadIds.remove(0);
        }

        activity.loading = false;
        if (activity.pendingTasks.size() > 0)
        {
            if (activity.isSpecial)
            {
                activity.networkRequest.startTask(1, activity.submitListener);
            } else if (AppPreferences.getInstance(activity.activity).isOffline())
            {
                activity.networkRequest.startTask(5, activity.submitListener);
            } else
            {
                // The dialog confirmation leads into task 5 through SubmitErrorRetryClickListener.
                ConfirmDialog.show(activity.activity, new SubmitErrorRetryClickListener(this), activity.pageCount);
            }
        }

        activity.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Message msg)
    {
        if (activity.pendingTasks.size() > 0)
        {
            activity.pendingTasks.remove(0);
        }

        if (activity.pendingPositions.size() > 0)
        {
            activity.pendingPositions.remove(0);
        }

        if (activity.downloadTasks.size() > 0)
        {
            activity.downloadTasks.remove(0);
        }

        if (activity.downloadIds.size() > 0)
        {
            activity.downloadIds.remove(0);
        }

        activity.loading = false;
        if (activity.pendingTasks.size() > 0)
        {
            if (activity.isSpecial)
            {
                activity.networkRequest.startTask(1, activity.submitListener);
            } else if (AppPreferences.getInstance(activity.activity).isOffline())
            {
                activity.networkRequest.startTask(5, activity.submitListener);
            } else
            {
                // onFailure also handles a task 6 reply that is not "true" and is reached from the
                // task 2 paging chain of nothing here; its dialog uses
                // SubmitFailRetryClickListener.
                ConfirmDialog.show(activity.activity, new SubmitFailRetryClickListener(this), activity.pageCount);
            }
        }

        activity.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Message msg)
    {
        switch (activity.networkRequest.getTaskId())
        {
            case 6:
                // A "true" reply advances the queues. Any other reply is handled as a failure,
                // which drops the current paper and starts the next one.
                if (msg.obj.toString().equals("true"))
                {
                    if (activity.pendingTasks.size() > 0)
                    {
                        activity.pendingTasks.remove(0);
                    }
                    if (null != activity.questionAdapter && activity.pendingPositions.size() > 0)
                    {
                        ((PaperSummary)activity.questionAdapter.getItem(activity.pendingPositions.get(0))).setProgress(100);
                        activity.questionAdapter.notifyDataSetChanged();
                        activity.pendingPositions.remove(0);
                    }

                    // downloadTasks and downloadIds move forward on success only when
                    // downloadEmpty is 0; otherwise they keep their head entry.
                    if (0 == activity.downloadEmpty)
                    {
                        if (activity.downloadTasks.size() > 0)
                        {
                            activity.downloadTasks.remove(0);
                        }
                        if (activity.downloadIds.size() > 0)
                        {
                            activity.downloadIds.remove(0);
                        }
                    }

                    // pageCount points are taken off the cached user profile, which is then saved
                    // back; for example, 120 points with pageCount 20 leaves 100.
                    activity.appManager.getUserProfile(activity.activity).setPoints(activity.appManager.getUserProfile(activity.activity).getPoints() - activity.pageCount);
                    activity.appManager.setUserProfile(activity.activity, activity.appManager.getUserProfile(activity.activity));
                    activity.loading = false;
                    if (activity.pendingTasks.size() > 0)
                    {
                        if (activity.isSpecial)
                        {
                            activity.networkRequest.startTask(1, activity.submitListener);
                        } else if (AppPreferences.getInstance(activity.activity).isOffline())
                        {
                            activity.networkRequest.startTask(5, activity.submitListener);
                        } else
                        {
                            ConfirmDialog.show(activity.activity, new SubmitTimeoutRetryClickListener(this), activity.pageCount);
                        }
                    }
                } else
                {
                    onFailure(msg);
                }

                break;
            case 5:
                // A "true" reply to the points submission starts the paper fetch (task 1) for the
                // queue head; any other reply opens ActionDialog2 with the feedback tip and starts
                // nothing.
                if (msg.obj.toString().equals("true"))
                {
                    activity.networkRequest.startTask(1, activity.submitListener);
                } else
                {
                    ActionDialog2.show(activity.activity, new FeedbackTipClickListener(this));
                }
                break;
            case 1:
                // Task 1 success marks the head row at 25 progress, keeps the paper info JSON in
                // pendingJson and moves on to the exam check (task 2).
                if (activity.pendingTasks.size() != 0)
                {
                    ((PaperSummary)activity.questionAdapter.getItem(activity.pendingPositions.get(0))).setProgress(25);
                    activity.questionAdapter.notifyDataSetChanged();
                    activity.pendingJson = msg.obj.toString();
                    activity.networkRequest.startTask(2, activity.submitListener);
                }
                break;
            case 2:
                if (msg.obj instanceof String)
                {
                    String content = msg.obj.toString();
                    // A reply of "1" leads to task 3 and "2" to task 4; any other text, or a reply
                    // that is not a String, ends the chain with no further task.
                    if (content.equals("1"))
                    {
                        activity.networkRequest.startTask(3, activity.submitListener);
                    } else if (content.equals("2"))
                    {
                        activity.networkRequest.startTask(4, activity.submitListener);
                    }
                    break;
                } else
                {
                    break;
                }
            case 3:
            case 4:
                // jsonData holds the question page JSON. With pendingJson from task 1, both are
                // saved under the head paper id, and the list entry is saved under the intent's
                // classId extra, which becomes the text "null" when the extra is absent.
                activity.jsonData = msg.obj.toString();
                if (activity.jsonData != null && activity.pendingJson != null)
                {
                    ExamPaperItem item = PaperSummary.toDisplayItem((PaperSummary)activity.questionAdapter.getItem(activity.pendingPositions.get(0)));
                    NetSchoolDatabaseHelper.getInstance(activity.activity).savePaperList(item, activity.getIntent().getStringExtra("classId") + "");
                    NetSchoolDatabaseHelper.getInstance(activity.activity).saveDetailsDown(activity.pendingTasks.get(0).toString(), activity.pendingJson);
                    NetSchoolDatabaseHelper.getInstance(activity.activity).saveQuestionListDown(activity.pendingTasks.get(0).toString(), activity.jsonData);
                    // The queues are not advanced in this branch; the head paper id is handed to
                    // loadQuestions.
                    activity.loadQuestions(activity.pendingTasks.get(0));
                }
                break;
        }
    }

    @Override
    public Message doInBackground()
    {
        Object result = null;
        switch (activity.networkRequest.getTaskId())
        {
            case 1:
                if (activity.pendingTasks.size() != 0)
                {
                    result = (new ExamApi()).fetchPaperInfo(activity.activity, activity.pendingTasks.get(0).toString());
                }
                break;
            case 2:
                if (activity.pendingTasks.size() != 0)
                {
                    result = (new ExamApi()).checkExamDo(activity.activity, activity.pendingTasks.get(0).toString(), false, 0);
                }
                break;
            case 3:
                if (activity.pendingTasks.size() != 0)
                {
                    // Fetches page 1 with a page size of 500 in a single request; task 4 makes the
                    // same call with the last flag set to true.
                    result = (new ExamApi()).fetchExamPageBasic(activity.activity, activity.pendingTasks.get(0).toString(), 1, 500, false, false);
                }
                break;
            case 4:
                if (activity.pendingTasks.size() != 0)
                {
                    result = (new ExamApi()).fetchExamPageBasic(activity.activity, activity.pendingTasks.get(0).toString(), 1, 500, false, true);
                }
                break;
            case 5:
                // loading is set before the submit request goes out.
                activity.loading = true;
                result = (new ExamApi()).submitIntegral(activity.activity, activity.pageCount);
                break;
            case 6:
                if (activity.pendingTasks != null && activity.pendingTasks.size() > 0)
                {
                    result = (new ExamApi()).fetchIntegralForPaper(activity.activity, activity.pendingTasks.get(0).toString());
                }
                break;
        }

        // An unknown task id, or an empty queue for tasks 1 to 4 and 6, returns null.
        return (Message)result;
    }
}
