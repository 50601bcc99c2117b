/*
 * Loads the notes list and applies it to the notes screen by loader mode: mode 1 builds the
 * adapter, mode 2 replaces its data and mode 3 appends to it. currentPage, set by
 * NotesListListener before each pull, picks the page, and after a non-empty result it is compared
 * with getPageCount to turn load-more on or off. Network, timeout and server errors show a
 * full-screen status with a retry action in every mode.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;
import java.util.Map;

class NotesTaskCallback extends RequestCallback
{
    final R16_MyNotesActivity activity;

    NotesTaskCallback(R16_MyNotesActivity r16_mynotesactivity)
    {
        activity = r16_mynotesactivity;
    }

    @Override
    public Message buildRequest()
    {
        StudyApi studyapi = new StudyApi();
        // Requests the page at currentPage with up to 1000 entries per page.
        return studyapi.getNoteList(activity.activity, "0", "0", 0, activity.currentPage, 1000);
    }

    @Override
    public void onFailure(Message message)
    {
        activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.ic_unload), activity.getString(2131165234), activity.dataListener, true);
        // A missing user profile adds a toast and closes the screen after the failure status is
        // shown.
        if (activity.appManager.isUserProfileEmpty(activity.activity))
        {
            ToastUtil.show(activity.activity, 2131165324);
            activity.finish();
        }
    }

    @Override
    public void onFinish()
    {
        // The list's loading state is stopped only after refresh or load-more.
        if (activity.loader.getMode() != 1)
        {
            activity.listView.onLoad();
        }
    }

    @Override
    public void onNoNetwork(Message message)
    {
        activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.no_network), activity.getString(2131165233), activity.dataListener, true);
    }

    @Override
    public void onTimeout(Message message)
    {
        activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.no_network), activity.getString(2131165233), activity.dataListener, true);
    }

    @Override
    public void onServerError(Message message)
    {
        activity.showStatusMessageWithAction(Integer.valueOf(com.example.examda.R.drawable.ic_no_item), activity.getString(2131165232), activity.dataListener, true);
    }

    @Override
    public void onStart()
    {
        if (activity.loader.getMode() == 1)
        {
            activity.showProgress();
        }
    }

    @Override
    public void onSuccess(Message message)
    {
        activity.noteList = (List)message.obj;
        // An empty result shows the empty status in any mode and skips the adapter, which also
        // keeps addItems from reading an empty page.
        if (activity.noteList.size() <= 0)
        {
            activity.showStatusMessage(Integer.valueOf(com.example.examda.R.drawable.status_empty), activity.getString(2131165241));
        } else
        {
            switch (activity.loader.getMode())
            {
            case 2: // '\002'
                activity.adapter.setItems(activity.noteList);
                activity.adapter.notifyDataSetChanged();
                break;

            case 3: // '\003'
                activity.adapter.addItems(activity.noteList);
                activity.adapter.notifyDataSetChanged();
                break;

            case 1: // '\001'
                activity.hideProgress();
                // The adapter is created only on the first successful load; currentPage and
                // totalCount then come from the "pageIndex" and "count" keys of the first map.
                if (activity.adapter == null)
                {
                    activity.adapter = new NotesAdapter(activity, activity.activity, activity.noteList);
                    activity.listView.setAdapter(activity.adapter);
                    activity.currentPage = ((Integer)((Map)activity.noteList.get(0)).get("pageIndex")).intValue();
                    activity.totalCount = ((Integer)((Map)activity.noteList.get(0)).get("count")).intValue();
                } else
                {
                    // If an adapter already exists, mode 1 only requests a redraw.
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            }
            if (activity.currentPage < activity.getPageCount())
            {
                activity.listView.setPullLoadEnable(true);
            } else
            {
                activity.listView.setPullLoadEnable(false);
            }
        }
    }
}
