/*
 * Loads the user's comments page by page and applies each result to the comments screen. The
 * loader mode steers every step: buildRequest picks the page and updates currentState, the failure
 * handlers show a full-screen status for mode 1 and a toast otherwise, and onSuccess replaces or
 * appends the adapter list. currentState holds the last page requested and, together with the
 * total count, decides whether load-more stays enabled.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class CommentsTaskCallback extends RequestCallback
{
    final R17_MyCommentsActivity activity;

    CommentsTaskCallback(R17_MyCommentsActivity r17_mycommentsactivity)
    {
        activity = r17_mycommentsactivity;
    }

    // Number of pages of ten entries needed for the given total.
    private int pageCount(int i)
    {
        // For example, 25 entries give 2 + 1 = 3 pages, 30 give exactly 3, and 0 gives 0.
        if (i % 10 == 0)
        {
            return i / 10;
        } else
        {
            return i / 10 + 1;
        }
    }

    @Override
    public Message buildRequest()
    {
        // Page number sent to the server; it starts at 1 and stays 1 for mode 2, whose
        // currentState is reset only in onSuccess.
        int i = 1;
        switch (activity.loader.getMode())
        {
        default:
            i = 0;
            break;

        case 2: // '\002'
            break;

        case 3: // '\003'
            // Load-more asks for the page after the last one and records it at once; onFailure
            // takes the increment back.
            i = activity.currentState + 1;
            activity.currentState = i;
            break;

        case 1: // '\001'
            activity.currentState = 1;
            break;
        }
        StudyApi studyapi = new StudyApi();
        return studyapi.getAllListMyself(activity.activity, i, 10);
    }

    @Override
    public void onFailure(Message message)
    {
        // With no user profile the screen shows a toast and is closed, but the mode handling below
        // still runs.
        if (activity.appManager.isUserProfileEmpty(activity.activity))
        {
            ToastUtil.show(activity.activity, 2131165324);
            activity.finish();
        }
        switch (activity.loader.getMode())
        {
        default:
            break;

        case 3: // '\003'
            // Undoes the increment from buildRequest: a failed request for page 3 leaves
            // currentState at 2, so the next load-more asks for page 3 again.
            activity.currentState = activity.currentState - 1;
            break;
        }
        if (activity.loader.getMode() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.ic_unload), activity.getString(2131165234), activity.dataListener, true);
        } else
        {
            ToastUtil.show(activity.activity, (String)message.obj);
        }
    }

    @Override
    public void onFinish()
    {
        activity.listView.onLoad();
    }

    @Override
    public void onNoNetwork(Message message)
    {
        if (activity.loader.getMode() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.no_network), activity.getString(2131165233), activity.dataListener, true);
            return;
        } else
        {
            // For modes other than 1, no-network falls through to onTimeout, then onServerError,
            // then onFailure, which toasts the message text.
            onTimeout(message);
            return;
        }
    }

    @Override
    public void onTimeout(Message message)
    {
        if (activity.loader.getMode() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.no_network), activity.getString(2131165233), activity.dataListener, true);
            return;
        } else
        {
            onServerError(message);
            return;
        }
    }

    @Override
    public void onServerError(Message message)
    {
        if (activity.loader.getMode() == 1)
        {
            activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.ic_no_item), activity.getString(2131165232), activity.dataListener, true);
            return;
        } else
        {
            onFailure(message);
            return;
        }
    }

    @Override
    public void onStart()
    {
        if (activity.loader.getMode() == 1)
        {
            // Only the first load hides this view and shows progress; refresh and load-more show
            // nothing here, and onFinish stops the list's loading state in every mode.
            activity.findViewById(2131361821).setVisibility(4);
            activity.showProgress();
        }
    }

    @Override
    public void onSuccess(Message message)
    {
        PageResult pageresult = (PageResult)message.obj;
        // An empty first page or refresh shows the empty status and returns before the edit button
        // is set; an empty load-more page is appended as nothing.
        if ((activity.loader.getMode() == 1 || activity.loader.getMode() == 2) && ((List)pageresult.getList()).size() <= 0)
        {
            activity.showStatusMessage(Integer.valueOf(com.example.examda.R.drawable.status_empty), activity.getString(2131165241));
            return;
        }
        android.view.View.OnClickListener onclicklistener = new EditModeToggleListener(this);
        activity.setRightIconButton(onclicklistener, com.example.examda.R.drawable.ic_edit_comment);
        switch (activity.loader.getMode())
        {
        default:
            break;

        case 1: // '\001'
        case 2: // '\002'
            if (activity.loader.getMode() == 2)
            {
                activity.currentState = 1;
            }
            activity.hideProgress();
            // The old list is emptied before the new one is set, and setItems also ends edit mode.
            activity.adapter.clear();
            activity.adapter.setItems((List)pageresult.getList());
            break;

        case 3: // '\003'
            activity.adapter.addItems((List)pageresult.getList());
            break;
        }
        boolean flag;
        // For example, totalCount 25 gives 3 pages: load-more stays enabled while currentState is
        // 1 or 2 and turns off at 3.
        if (activity.currentState < pageCount(pageresult.getTotalCount()))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        activity.listView.setPullLoadEnable(flag);
    }
}
