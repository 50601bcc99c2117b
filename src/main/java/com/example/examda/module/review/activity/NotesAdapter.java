/*
 * Backs the notes list. The server returns a list of maps, but the rows come from the Note list
 * stored under the "nt" key, so items keeps the maps while notes holds the rows. Every row shows
 * the avatar and nickname from the user profile, plus the note's shortened text, date and count.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.model.Note;
import com.ruking.library.handler.ImageLoader;

import java.util.List;
import java.util.Map;

public class NotesAdapter extends BaseAdapter
{

    final R16_MyNotesActivity activity;
    private Context context;
    private List items;
    private List notes;

    public NotesAdapter(R16_MyNotesActivity r16_mynotesactivity, Context context1, List list)
    {
        activity = r16_mynotesactivity;
        context = context1;
        items = list;
        // Keeps the "nt" list of the last entry.
        for (int i = 0; i < list.size(); i++)
        {
            // notes is the same list object as the map's "nt" value, so later addItems calls grow
            // that list in place; with an empty list notes stays null.
            notes = (List)((Map)list.get(i)).get("nt");
        }

    }

    /**
     * Appends to the entry list and adds the page's notes to the rows; every entry of a page
     * holds the same "nt" list, so it is added once.
     */
    public void addItems(List list)
    {
        items.addAll(list);
        // Expects a non-empty page; NotesTaskCallback calls this only after checking the size.
        notes.addAll((List)((Map)list.get(list.size() - 1)).get("nt"));
    }

    @Override
    public int getCount()
    {
        // The row count follows the notes, not the number of maps in items.
        return notes.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself rather than a Note.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        NoteViewHolder noteviewholder;
        if (view == null)
        {
            noteviewholder = new NoteViewHolder(this);
            view = LayoutInflater.from(activity.activity).inflate(2130903412, null);
            noteviewholder.avatar = (ImageView)view.findViewById(2131363844);
            noteviewholder.nameText = (TextView)view.findViewById(2131363845);
            noteviewholder.contentText = (TextView)view.findViewById(2131363846);
            noteviewholder.timeText = (TextView)view.findViewById(2131363847);
            noteviewholder.countText = (TextView)view.findViewById(2131363848);
            view.setTag(noteviewholder);
        } else
        {
            noteviewholder = (NoteViewHolder)view.getTag();
        }
        // Avatar and name come from the user profile for every row, not from the note.
        ImageLoader.getImageLoader().loadImageCache2SD(activity.appManager.getUserProfile(activity.activity).getPicPath(), activity.appManager.getUserProfile(activity.activity).getUid(), "/.233/233/USERIMAGE", noteviewholder.avatar, 0x808085, Integer.valueOf(com.example.examda.R.drawable.ic_default_avatar_shape));
        if (activity.appManager.getUserProfile(activity.activity).getNickname() != null)
        {
            noteviewholder.nameText.setText(activity.appManager.getUserProfile(activity.activity).getNickname());
        }
        // Content longer than ten characters is cut, so a 15-character note shows its first 10.
        if (((Note)notes.get(i)).getContent().length() > 10)
        {
            noteviewholder.contentText.setText(((Note)notes.get(i)).getContent().substring(0, 10));
        } else
        {
            noteviewholder.contentText.setText(((Note)notes.get(i)).getContent());
        }
        noteviewholder.timeText.setText(((Note)notes.get(i)).getAddDate());
        // The count line is a string resource followed by the note's count.
        noteviewholder.countText.setText((new StringBuilder(String.valueOf(activity.getString(2131165683)))).append(((Note)notes.get(i)).getCount()).toString());
        return view;
    }

    /**
     * Replaces the entry list; the rows come from the last entry's notes.
     */
    public void setItems(List list)
    {
        items = list;
        for (int i = 0; i < list.size(); i++)
        {
            notes = (List)((Map)list.get(i)).get("nt");
        }
    }
}
