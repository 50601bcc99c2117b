/*
 * Starts the delete request for the comments screen in mode 1; its DeleteCommentsTaskCallback
 * sends the ids of the checked comments.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.ruking.library.common.task.NetworkRequest;

class DeleteCommentsClickListener
    implements android.view.View.OnClickListener
{

    final R17_MyCommentsActivity activity;

    DeleteCommentsClickListener(R17_MyCommentsActivity r17_mycommentsactivity)
    {
        activity = r17_mycommentsactivity;
    }

    @Override
    public void onClick(View view)
    {
        (new NetworkRequest()).execute(1, new DeleteCommentsTaskCallback(this));
    }
}
