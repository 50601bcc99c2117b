/*
 * Runs the request that loads the other-papers list and applies its result to the activity. Before
 * the request it shows a loading dialog or an inline progress view, chosen by the activity's
 * isLoading flag. The background step fetches the sales list for the current class, tab and page.
 * On success, items is replaced with both halves of the returned pair, the list is refreshed and
 * expanded, and the two tab views are swapped. Failures pass down a chain of handlers that ends in
 * a toast, or in a status message whose action is the activity's listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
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
class MoreAssortPaperHandler extends RequestCallback
{
	final NQ31_MoreAssortPaperActivity activity;
	
	MoreAssortPaperHandler(NQ31_MoreAssortPaperActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPreExecute()
	{
		// Only task type 1 is handled here and in each error callback; for any other type they
		// show no dialog, progress or error.
		if (activity.loader.getTaskType() == 1)
		{
			if (!activity.isLoading)
				activity.dialog = new LoadingDialog(activity.activity, R.string.message_loading, true);
			else
				activity.showProgress();
		}
	}

	@Override
	public Message doInBackground()
	{
		return new ExamApi().fetchSalesList(activity.activity, activity.classId, activity.selectedTab, activity.pageNo);
	}

	@Override
	public void onSuccess(Message message)
	{
		if (message.obj instanceof ObjectPair)
		{
			@SuppressWarnings("unchecked")
			ObjectPair<List<ClassGroup>, List<ClassGroup>> obj = (ObjectPair<List<ClassGroup>, List<ClassGroup>>) message.obj;
			// Clearing before adding means a pair with two null lists leaves the list empty rather
			// than keeping the old groups.
			activity.items.clear();
			if (obj.getFirst() != null)
				activity.items.addAll(obj.getFirst());
			if (obj.getSecond() != null)
				activity.items.addAll(obj.getSecond());
			
			activity.listAdapter.notifyDataSetChanged();
			if (activity.items.size() > 0)
				activity.listAdapter.expandAllGroups();
			
			// Closes whichever indicator onPreExecute opened, keyed on the same isLoading flag.
			if (activity.isLoading)
				activity.hideProgress();
    		else if (activity.dialog != null)
    			activity.dialog.dismiss();
    		
    		// Tab 0 shows the second view and hides the first; any other tab does the reverse.
    		if (activity.selectedTab == 0)
    		{
    			activity.firstView.setVisibility(View.GONE);
    			activity.secondView.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			activity.secondView.setVisibility(View.GONE);
    			activity.firstView.setVisibility(View.VISIBLE);
    		}
		}
	}
	
    @Override
    public void onNetworkError(Message message)
    {
    	if (activity.loader.getTaskType() == 1)
    	{
    		// When isLoading is false, each error handler defers to the next: network error to
    		// timeout, timeout to server error, server error to failure. All four therefore end by
    		// dismissing the dialog and toasting message.obj.
    		if (!activity.isLoading)
    			onTimeout(message);
    		else
    		    activity.showStatusMessageWithAction(R.drawable.message_info_bg, activity.getString(R.string.connection_failed), activity.listener, true);
    	}
    }

    @Override
    public void onTimeout(Message message)
    {
    	if (activity.loader.getTaskType() == 1)
    	{
    		if (!activity.isLoading)
    			onServerError(message);
    		else
        		activity.showStatusMessageWithAction(R.drawable.message_info_bg, activity.getString(R.string.connection_failed), activity.listener, true);
    	}
    }
    
    @Override
    public void onServerError(Message message)
    {
    	if (activity.loader.getTaskType() == 1)
    	{
    		if (!activity.isLoading)
    			onFailure(message);
    		else
        		activity.showStatusMessageWithAction(R.drawable.message_fail_bg, activity.getString(R.string.connection_error), activity.listener, true);
    	}
    }

    @Override
    public void onFailure(Message message)
    {
    	if (activity.loader.getTaskType() == 1)
    	{
    		if (!activity.isLoading)
    		{
    			if (activity.dialog != null)
    				activity.dialog.dismiss();
    			// This assumes message.obj holds the error text; any other type would make the
    			// String cast throw.
    			ToastUtil.show(activity.activity, (String) message.obj);
    		}
    		else
    			activity.showStatusMessageWithAction(R.drawable.message_warn_bg, activity.getString(R.string.connection_error_tip), activity.listener, true);
    	}
    }
}
