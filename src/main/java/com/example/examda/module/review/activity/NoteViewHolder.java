/*
 * Holds the views of one note row; NotesAdapter.getView fills these fields after inflating the row
 * and keeps the holder in the view's tag.
 */
package com.example.examda.module.review.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class NoteViewHolder
{

    final NotesAdapter adapter;
    public ImageView avatar;
    public TextView contentText;
    public TextView countText;
    public TextView nameText;
    public TextView timeText;

    public NoteViewHolder(NotesAdapter notesadapter)
    {
        adapter = notesadapter;
    }
}
