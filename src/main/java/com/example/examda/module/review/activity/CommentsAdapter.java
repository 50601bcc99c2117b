/*
 * Backs the comments list with Discussion entries and drives its edit mode. In edit mode each row
 * gets a checkbox whose state lives in the entry's top flag, written by the two check listeners
 * and selectAll, so the selection survives row recycling. getSelectedIds, hasSelected and
 * isAllSelected all read that same flag. Loading data through setItems or addItems always switches
 * edit mode off on the activity.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.Discussion;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CommentsAdapter extends BaseAdapter
{

    /**
     * Owning activity; its editMode field decides how rows are drawn, and its updateButtonStates
     * and updateEditBar are called after selection or data changes.
     */
    final R17_MyCommentsActivity activity;
    private Context context;
    List items;

    public CommentsAdapter(R17_MyCommentsActivity r17_mycommentsactivity, Context context1)
    {
        activity = r17_mycommentsactivity;
        context = context1;
        items = new ArrayList();
    }

    public void addItems(List list)
    {
        items.addAll(list);
        // Loading more turns edit mode off and lets the activity update its edit bar.
        activity.editMode = false;
        activity.updateEditBar();
    }

    public void clear()
    {
        items.clear();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    // Comma-separated ids of the checked entries.
    public String getSelectedIds()
    {
        StringBuilder stringbuilder = new StringBuilder();
        for (Discussion discussion : (List<Discussion>)items)
        {
            if (discussion.isTop())
            {
                stringbuilder.append((new StringBuilder(String.valueOf(discussion.getId()))).append(",").toString());
            }
        }
        // For example, entries with ids 5 and 9 checked give "5,9," here and "5,9" after the last
        // character is cut; with nothing checked the empty string is returned.
        if (stringbuilder.length() > 0)
        {
            return stringbuilder.toString().substring(0, stringbuilder.length() - 1);
        } else
        {
            return "";
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CommentViewHolder commentviewholder;
        // A fresh row is inflated and its holder stored as the tag, while a recycled row reuses
        // its holder, so findViewById runs once per row view.
        if (view == null)
        {
            view = ((Activity)context).getLayoutInflater().inflate(2130903414, null);
            commentviewholder = new CommentViewHolder(this, view);
            view.setTag(commentviewholder);
        } else
        {
            commentviewholder = (CommentViewHolder)view.getTag();
        }
        Discussion discussion = (Discussion)items.get(i);
        ImageLoader.getImageLoader().loadImageCache2SD(discussion.getPicPath(), discussion.getUid(), "/.233/233/USERIMAGE", commentviewholder.avatar, 0x808085, Integer.valueOf(com.example.examda.R.drawable.ic_default_avatar_shape));
        commentviewholder.nameText.setText(discussion.getNickname());
        commentviewholder.timeText.setText(discussion.getAddDate());
        commentviewholder.contentText.setText(discussion.getContent());
        commentviewholder.scoreText.setText((new StringBuilder(String.valueOf(activity.getString(2131165777)))).append(discussion.getMyClassName()).toString());
        if (activity.editMode)
        {
            commentviewholder.checkBox.setVisibility(0);
            commentviewholder.checkBox.setChecked(discussion.isTop());
            // Listeners are created anew on every bind with the current position, so a recycled
            // row never acts on the entry it showed before.
            commentviewholder.checkBox.setOnTouchListener(new CheckTouchListener(this, commentviewholder, i));
            commentviewholder.rootView.setOnClickListener(new CheckRowClickListener(this, commentviewholder, i));
            return view;
        } else
        {
            // Outside edit mode the checkbox is removed from the layout (GONE) and the row click
            // is cleared, so tapping a row does nothing here.
            commentviewholder.checkBox.setVisibility(8);
            commentviewholder.rootView.setOnClickListener(null);
            return view;
        }
    }

    public boolean hasSelected()
    {
        for (Discussion discussion : (List<Discussion>)items)
        {
            if (discussion.isTop())
            {
                return true;
            }
        }
        return false;
    }

    public boolean isAllSelected()
    {
        // An empty list counts as all selected, since no entry fails the check.
        for (Discussion discussion : (List<Discussion>)items)
        {
            if (!discussion.isTop())
            {
                return false;
            }
        }
        return true;
    }

    public void selectAll(boolean flag)
    {
        for (Discussion discussion : (List<Discussion>)items)
        {
            discussion.setTop(flag);
        }
        activity.updateButtonStates();
        notifyDataSetChanged();
    }

    public void setItems(List list)
    {
        // The given list becomes the adapter's own list by reference; edit mode is then switched
        // off.
        items = list;
        activity.editMode = false;
        activity.updateEditBar();
    }
}
