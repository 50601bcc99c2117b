/*
 * Handles the edit button that CommentsTaskCallback sets after a non-empty load: it flips the
 * activity's editMode and asks the activity to redraw its edit bar.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class EditModeToggleListener
    implements android.view.View.OnClickListener
{

    final CommentsTaskCallback owner;

    EditModeToggleListener(CommentsTaskCallback commentstaskcallback)
    {
        owner = commentstaskcallback;
    }

    @Override
    public void onClick(View view)
    {
        boolean flag;
        R17_MyCommentsActivity r17_mycommentsactivity = owner.activity;
        if (!owner.activity.editMode)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        // The flag lives on the activity, so CommentsAdapter.getView reads the new value on the
        // next redraw.
        r17_mycommentsactivity.editMode = flag;
        owner.activity.updateEditBar();
    }
}
