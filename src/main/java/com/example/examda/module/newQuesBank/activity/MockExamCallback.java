/*
 * Drives the two loader tasks of the mock exam list: task 1 loads the first screen and task 2
 * refreshes or pages the list. doInBackground calls ExamApi using activity fields such as
 * targetId, flag, isSpecial, secondId, emptyText, pageNo and pageSize. onSuccess then writes the
 * results back into the activity's category lists, selection indexes and adapter. Errors cascade
 * from network to connection to server to failure. For task 1 each error shows a full-screen
 * message with taskListener as the retry action, while for task 2 they all end in onFailure, which
 * rolls pageNo back and shows a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.BankContent;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 模拟考试 - 加载结果回调
 */
class MockExamCallback extends RequestCallback
{
    final NQ07_MockExamActivity activity;

    MockExamCallback(NQ07_MockExamActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPreExecute()
    {
        // Only task 1 shows the activity's progress view; task 2 is ended through
        // questionList.onLoad in onFinish.
        if (activity.loader.getTaskId() == 1)
        {
            activity.showProgress();
        }
    }

    @Override
    public void onFinish()
    {
        // After any task other than 1 ends, questionList.onLoad is called so the list can leave
        // its loading state.
        if (activity.loader.getTaskId() != 1)
        {
            activity.questionList.onLoad();
        }
    }

    @Override
    public void onNetworkError(Message msg)
    {
        if (activity.loader.getTaskId() == 1)
        {
            // Every error branch passes true as the last argument, while the empty-list branches
            // in onSuccess pass false.
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_refresh), activity.getString(R.string.offline_data_hint), activity.taskListener, true);
        } else
        {
            // For task 2 the chain runs through onConnectionError and onServerError into
            // onFailure, so every paging error ends in the same rollback and toast.
            onConnectionError(msg);
        }
    }

    @Override
    public void onConnectionError(Message msg)
    {
        if (activity.loader.getTaskId() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_refresh), activity.getString(R.string.offline_data_hint), activity.taskListener, true);
        } else
        {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg)
    {
        if (activity.loader.getTaskId() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_error), activity.getString(R.string.server_error), activity.taskListener, true);
        } else
        {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg)
    {
        if (activity.loader.getTaskId() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_load_failed), activity.getString(R.string.load_failed), activity.taskListener, true);
        } else
        {
            // Task 2 past page 1 is a load-more, which raised pageNo before the request.
            if (activity.pageNo > 1)
            {
                activity.pageNo--;
            }
            // msg.obj is cast to String for the toast, so a failure message is expected to carry
            // its text there.
            ToastUtil.show(activity.activity, (String)msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg)
    {
        // How pr.getData is read depends on the task: a PaperSummary list for isSpecial task 1, a
        // BankContent for other task 1 loads, and a List for task 2.
        PageResult pr = (PageResult)msg.obj;
        String title;
        switch (activity.loader.getTaskId())
        {
            case 1:
                if (pr != null && pr.getData() != null)
                {
                    activity.hideProgress();
                    activity.totalCount = pr.getTotal();
                    // In special mode the category handling is skipped: the papers are shown, or
                    // the empty message if there are none.
                    if (activity.isSpecial)
                    {
                        List<PaperSummary> pList = (List<PaperSummary>)pr.getData();
                        if (pList == null || 0 == pList.size())
                        {
                            activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_empty), activity.getString(R.string.empty_list_hint), activity.taskListener, false);
                            return;
                        } else
                        {
                            activity.showQuestions(pList);
                            return;
                        }
                    }
                    // Data of any other type breaks out of the switch and leaves the screen as it
                    // is, with progress already hidden.
                    if (!(pr.getData() instanceof BankContent))
                    {
                        break;
                    }
                    BankContent content = (BankContent)pr.getData();
                    List<PaperSummary> items = null;
                    if (null != content && null != content.getExercises())
                    {
                        items = content.getExercises();
                    }
                    if (items == null || 0 == items.size())
                    {
                        activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_empty), activity.getString(R.string.empty_list_hint), activity.taskListener, false);
                        return;
                    }
                    activity.showQuestions(items);
                    // The question tree becomes mainCategories; subCategories and thirdCategories
                    // are filled from questionIds and entries at the end of this branch.
                    activity.mainCategories = content.getQuestions();
                    // title stays the no_data string unless secondId matches a node in the scan
                    // below.
                    title = activity.getString(R.string.no_data);
                    // A preset secondId (not null, empty or "0") is resolved against the tree. For
                    // example, a secondId of "12" found as a child of the third top-level node
                    // gives mainIndex 2, sets secondId to that parent's id, sets emptyText to
                    // "12", and sets subIndex to -1.
                    if (activity.secondId != null && !activity.secondId.equals("") && !activity.secondId.equals("0"))
                    {
                        int i = 0;
                        for (ClassTreeNode mainCategory : (List<ClassTreeNode>)activity.mainCategories)
                        {
                            List<ClassTreeNode> sub;
                            if (mainCategory.getChildren() != null && mainCategory.getChildren().size() > 0)
                            {
                                sub = mainCategory.getChildren();
                            } else
                            {
                                sub = null;
                            }
                            // A top-level match is taken only when the node has children, because
                            // emptyText comes from its first child; a childless node with that id
                            // is passed over.
                            if (sub != null && mainCategory.getId().equals(activity.secondId))
                            {
                                activity.emptyText = ((ClassTreeNode)sub.get(0)).getId();
                                title = mainCategory.getName();
                                activity.subtitleText = title;
                                break;
                            }
                            if (sub != null)
                            {
                                // 在子类别中查找选中的 id
                                Iterator iterator = sub.iterator();
                                while (iterator.hasNext())
                                {
                                    ClassTreeNode t = (ClassTreeNode)iterator.next();
                                    if (t.getId().equals(activity.secondId))
                                    {
                                        activity.subtitleText = mainCategory.getName();
                                        activity.secondId = mainCategory.getId();
                                        activity.emptyText = t.getId();
                                        title = t.getName();
                                        activity.titleText = title;
                                        activity.mainIndex = i;
                                        activity.subIndex = -1;
                                        // This break ends only the child scan; the outer loop goes
                                        // on over the remaining top-level nodes, and i keeps
                                        // counting them.
                                        break;
                                    }
                                }
                            }
                            i++;
                        }
                        // Once the preset is resolved, load-more is turned off and a refresh is
                        // started on the list, so the papers shown can follow the resolved filter.
                        if (activity.questionList != null)
                        {
                            activity.questionList.setPullLoadEnable(false);
                            activity.questionList.startRefresh();
                        }
                    }
                    // tab_row1 shows the matched category or child name, or no_data when nothing
                    // matched.
                    TextView title_text = (TextView) activity.findViewById(R.id.tab_row1);
                    title_text.setText(title);
                    activity.subCategories = content.getQuestionIds();
                    activity.thirdCategories = content.getEntries();
                    return;
                }
                // Reached when task 1 returns no page result or no data.
                activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_empty), activity.getString(R.string.empty_list_hint), activity.taskListener, false);
                return;
            case 2:
                // Page 1 of task 2 is a refresh, so the adapter's old items are cleared before the
                // new page is added.
                if (activity.questionAdapter != null && activity.pageNo == 1)
                {
                    activity.questionAdapter.getItems().clear();
                }
                activity.totalCount = pr.getTotal();
                if (!(pr.getData() instanceof List))
                {
                    break;
                }
                List<PaperSummary> pList = (List<PaperSummary>)pr.getData();
                // An empty page, whether from a refresh or a load-more, replaces the list with the
                // empty message.
                if (pList == null || 0 == pList.size())
                {
                    activity.showStatusMessageWithAction(Integer.valueOf(R.drawable.ic_empty), activity.getString(R.string.empty_list_hint), activity.taskListener, false);

                    return;
                } else
                {
                    List<PaperSummary> items = null;
                    if (null != activity.questionAdapter)
                    {
                        items = activity.questionAdapter.getItems();
                    }
                    // New items are appended to the adapter's own list, which is passed back to
                    // showQuestions; for example, 20 shown plus a page of 20 gives 40. With no
                    // adapter yet, the page list is shown as it is.
                    if (null != items)
                    {
                        items.addAll(pList);
                        activity.showQuestions(items);
                        return;
                    } else
                    {
                        activity.showQuestions(pList);
                        return;
                    }
                }
        }
    }

    @Override
    public Message doInBackground()
    {
        Object result = null;
        switch (activity.loader.getTaskId())
        {
            case 1:
                // Special mode requests a single page of the paper list for targetId, using pageNo
                // and pageSize.
                if (activity.isSpecial)
                {
                    result = (new ExamApi()).fetchSalesPaperList(activity.activity, activity.targetId + "", activity.pageNo, activity.pageSize);
                    break;
                }
                // flag 0 and flag 1 call fetchExamList, passing 0 or 2 as the last argument.
                if (activity.flag == 0)
                {
                    result = (new ExamApi()).fetchExamList(activity.activity, activity.targetId + "", activity.pageSize, 0);
                    break;
                }
                if (activity.flag == 1)
                {
                    result = (new ExamApi()).fetchExamList(activity.activity, activity.targetId + "", activity.pageSize, 2);
                    break;
                }
                // 其他 flag 值按分页列表请求处理
            case 2:
                if (activity.isSpecial)
                {
                    result = (new ExamApi()).fetchSalesPaperList(activity.activity, activity.targetId + "", activity.pageNo, activity.pageSize);
                } else
                {
                    // Blank filter ids are turned into "0" before the request, and the change is
                    // written back to the activity, so later reads see "0" instead of an empty
                    // value.
                    if (activity.emptyText == null || activity.emptyText.equals(""))
                    {
                        activity.emptyText = "0";
                    }

                    if (activity.secondId == null || activity.secondId.equals(""))
                    {
                        activity.secondId = "0";
                    }

                    // flag 1 passes 2 as the last argument, and every other flag passes 0, in line
                    // with the task 1 fetchExamList calls.
                    if (activity.flag == 1)
                    {
                        result = (new ExamApi()).fetchExamsByFilter(activity.activity, activity.targetId + "", activity.secondId, activity.emptyText, activity.loadedCount, activity.lastLoadedCount, activity.pageNo, activity.pageSize, 2);
                    } else
                    {
                        result = (new ExamApi()).fetchExamsByFilter(activity.activity, activity.targetId + "", activity.secondId, activity.emptyText, activity.loadedCount, activity.lastLoadedCount, activity.pageNo, activity.pageSize, 0);

                    }
                }
                break;
        }
        // result stays null for a task id other than 1 or 2, and the cast then yields null.
        return (Message)result;
    }
}
