/*
 * Select-all toggle for the comments list: when every entry is already checked it unchecks all,
 * otherwise it checks all; an empty list counts as all checked.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class SelectAllClickListener
    implements android.view.View.OnClickListener
{

    final R17_MyCommentsActivity activity;

    SelectAllClickListener(R17_MyCommentsActivity r17_mycommentsactivity)
    {
        activity = r17_mycommentsactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.adapter.isAllSelected())
        {
            activity.adapter.selectAll(false);
        } else
        {
            activity.adapter.selectAll(true);
        }
    }
}
