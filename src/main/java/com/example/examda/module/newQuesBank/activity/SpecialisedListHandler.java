/*
 * Runs the two requests behind the specialised list screen and applies their results, branching on
 * the loader's task type: 1 fetches the sales list for the class, tab and page, and 2 fetches
 * history for the class. A task 1 result replaces the groups with the pair's lists and sets
 * showingClasses from which lists were present. It then switches between the class and paper
 * containers and between the two filter views, and refreshes the adapter. When the rows are
 * classes and isLocal is set, task 1 then starts task 2 to fill the history list. The isLocal flag
 * also chooses between a loading dialog with toasts and inline progress with an empty view for
 * errors.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ClassGroup;
import com.example.examda.module.newQuesBank.model.ObjectPair;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

/**
 * 请求处理器
 *
 */
class SpecialisedListHandler extends RequestCallback
{
	final NQ29_SpecialisedListActivity activity;
	
	SpecialisedListHandler(NQ29_SpecialisedListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPreExecute()
	{
		// Only task 1 opens an indicator. In local mode task 2 starts while task 1's inline
		// progress is still showing, and task 2's success handler hides it.
		if (activity.loader.getTaskType() == 1)
		{
			if (!activity.isLocal)
				activity.dialog = new LoadingDialog(activity.activity, R.string.message_loading, true);
			else
				activity.showProgress();
		}
	}

	@Override
	public Message doInBackground()
	{
		Message message = null;
		switch (activity.loader.getTaskType())
		{
		case 1:
			message = new ExamApi().fetchSalesList(activity.activity, activity.classId, activity.selectedTab, activity.pageIndex);
			break;
		case 2:
			// Every argument is fixed except the class id, which is passed as a string.
			message = new ExamApi().fetchHistory(activity.activity, 0, "" + activity.classId, 7, 1, 10);
			break;
		default:
			break;
		}
		// Any task type other than 1 or 2 returns null.
		return message;
	}

	@Override
	public void onSuccess(Message message)
	{
		switch (activity.loader.getTaskType())
		{
		case 1:
            if (message.obj instanceof ObjectPair)
            {
            	@SuppressWarnings("unchecked")
				ObjectPair<List<ClassGroup>, List<ClassGroup>> obj = (ObjectPair<List<ClassGroup>, List<ClassGroup>>) message.obj;
            	activity.groups.clear();
            	// When both lists are present, the second is appended last and its branch runs
            	// last, so showingClasses ends false and the hint is hidden. When neither is
            	// present, showingClasses keeps its previous value.
            	if (obj.getFirst() != null)
            	{
            		activity.groups.addAll(obj.getFirst());
            		activity.hintView.setVisibility(View.VISIBLE);			//显示备注
            		activity.showingClasses = true;
            	}
            	if (obj.getSecond() != null)
            	{
            		activity.groups.addAll(obj.getSecond());
            		activity.hintView.setVisibility(View.GONE);			//隐藏备注
            		activity.showingClasses = false;
            	}
            	
            	// In local mode the progress view stays up and task 2 is chained to load history;
            	// otherwise the dialog is closed here.
            	if (activity.showingClasses)
            	{
            		// fetch history
            		if (activity.isLocal)
                		activity.loader.startTask(2, activity.listener);
            		else if (activity.dialog != null)
            			activity.dialog.dismiss();
            		activity.paperContainer.setVisibility(View.GONE);
            		activity.classContainer.setVisibility(View.VISIBLE);
            	}
            	else
            	{
            		if (activity.isLocal)
                		activity.hideProgress();
            		else if (activity.dialog != null)
            			activity.dialog.dismiss();
            		activity.classContainer.setVisibility(View.GONE);
            		activity.paperContainer.setVisibility(View.VISIBLE);
            	}
            	
            	// Tab 0 shows the zero filter view; any other tab shows the one view.
            	if (activity.selectedTab == 0)
            	{
            		activity.filterOneView.setVisibility(View.GONE);
            		activity.filterZeroView.setVisibility(View.VISIBLE);
            	}
            	else
            	{
            		activity.filterZeroView.setVisibility(View.GONE);
            		activity.filterOneView.setVisibility(View.VISIBLE);
            	}
            	activity.listAdapter.notifyDataSetChanged();
            	// An empty result shows the empty view only in local mode. In dialog mode the list
            	// simply stays empty.
            	if (activity.groups.size() > 0)
            		activity.listAdapter.expandAllGroups();
            	else if (activity.isLocal)
            		activity.showEmptyView(R.drawable.message_info_bg, activity.getString(R.string.error_empty_sales_list), true);
            }
            break;
		case 2:
			if (message.obj instanceof PageResult)
			{
				activity.hideProgress();
				PageResult obj = (PageResult) message.obj;
				// The raw cast leaves element types unchecked, so the renderer receives whatever
				// the page result holds.
				activity.pageItems = (List) obj.getItems();
				// Zero items swaps the content view for the empty view. Otherwise the renderer
				// binds the items using the activity's colour attributes.
				if (activity.pageItems.size() > 0)
				{
                	activity.emptyView.setVisibility(View.GONE);
                	activity.contentView.setVisibility(View.VISIBLE);
                	activity.listRenderer.bindData(activity.activity, activity.pageItems, activity.colorAttr, activity.defaultAttr);
				}
				else
				{
                	activity.emptyView.setVisibility(View.VISIBLE);
                	activity.contentView.setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
	}
	
    @Override
    public void onNetworkError(Message message)
    {
    	// Errors from task 2 run only in local mode and are reported through the empty view.
    	if (activity.loader.getTaskType() == 1 || activity.isLocal)
    	{
    		// Outside local mode, each handler falls through to the next, ending in onFailure,
    		// which closes the dialog and toasts message.obj. In local mode, each handler shows
    		// the empty view with its own icon and message.
    		if (!activity.isLocal)
    			onTimeout(message);
    		else
    			activity.showEmptyView(R.drawable.message_info_bg, activity.getString(R.string.connection_failed), true);
    	}
    }

    @Override
    public void onTimeout(Message message)
    {
    	if (activity.loader.getTaskType() == 1 || activity.isLocal)
    	{
    		if (!activity.isLocal)
    			onServerError(message);
    		else
    			activity.showEmptyView(R.drawable.message_info_bg, activity.getString(R.string.connection_failed), true);
    	}
    }
    
    @Override
    public void onServerError(Message message)
    {
    	if (activity.loader.getTaskType() == 1 || activity.isLocal)
    	{
    		if (!activity.isLocal)
    			onFailure(message);
    		else
    			activity.showEmptyView(R.drawable.message_fail_bg, activity.getString(R.string.connection_error), true);
    	}
    }

    @Override
    public void onFailure(Message message)
    {
    	if (activity.loader.getTaskType() == 1 || activity.isLocal)
    	{
    		if (!activity.isLocal)
    		{
    			if (activity.dialog != null)
    				activity.dialog.dismiss();
    			// This expects message.obj to carry the error text as a String.
    			ToastUtil.show(activity.activity, (String) message.obj);
    		}
    		else
    			activity.showEmptyView(R.drawable.message_warn_bg, activity.getString(R.string.connection_error_tip), true);
    	}
    }
}
