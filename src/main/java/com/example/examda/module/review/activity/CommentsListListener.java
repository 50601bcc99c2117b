/*
 * Pull-list listener for the comments screen: refresh runs the loader in mode 2 and load-more in
 * mode 3, both with the activity's dataListener, whose buildRequest picks the page from the mode.
 */
package com.example.examda.module.review.activity;

import com.ruking.library.view.XListView.XListView;

class CommentsListListener
    implements XListView.IXListViewListener
{

    final R17_MyCommentsActivity activity;

    CommentsListListener(R17_MyCommentsActivity r17_mycommentsactivity)
    {
        activity = r17_mycommentsactivity;
    }

    @Override
    public void onLoadMore()
    {
        activity.loader.execute(3, activity.dataListener);
    }

    @Override
    public void onRefresh()
    {
        activity.loader.execute(2, activity.dataListener);
    }
}
