/*
 * Binds the note-detail activity's items list to rows showing avatar, content, like count, a short
 * date and an author line. The list is read from the activity on every call, so the rows follow
 * that field's current contents. A row is highlighted through a tag handshake:
 * NoteItemClickListener marks the title "click" and asks for a rebind, and getView then records
 * that row's text in emptyText, paints it grey and clears the tag, so the next rebind draws it
 * normally again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.handler.ImageLoader;

public class NoteDetAdapter extends BaseAdapter {

    final NQ23_QuestionNoteDetActivity activity;

    public NoteDetAdapter(final NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be attached before the first load has
        // filled items.
        int count = 0;
        if (activity.items != null) {
            count = activity.items.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check items for null; positions come from the range that
        // getCount reports.
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        ViewHolder2 holder;

        // Views are recycled: a fresh row is inflated only when the list passes none, and its
        // ViewHolder2 is stored in the view tag so later binds skip the findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(activity.activity).inflate(2130903277, null);
            holder = new ViewHolder2(this);
            holder.avatarView = (ImageView) view.findViewById(R.id.avatarView);
            holder.titleView = (TextView) view.findViewById(R.id.titleView);
            holder.countView = (TextView) view.findViewById(R.id.countView);
            holder.dateView = (TextView) view.findViewById(R.id.dateView);
            holder.summaryView = (TextView) view.findViewById(R.id.summaryView);
            // Sets the title tag to an empty string so the equals check below never sees a null
            // tag on rows inflated here.
            holder.titleView.setTag("");
            holder.container = (LinearLayout) view.findViewById(R.id.container);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        // The avatar is loaded through the library image loader on every bind, so a recycled row
        // requests this row's avatar.
        ImageLoader.getImageLoader().loadImageCache2SD(activity.items.get(position).getAvatar(), "",
                "/.233/233/USERIMAGE",
                holder.avatarView, 8421509,
                Integer.valueOf(0));
        // Content is parsed as HTML, so markup in the note renders as styled text.
        holder.titleView.setText(Html.fromHtml(activity.items.get(position).getContent()));
        holder.countView.setText("" + activity.items.get(position).getDiggUp());
        // Shows characters 5 to 9 of addDate; a string shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        holder.dateView.setText(activity.items.get(position).getAddDate().substring(5, 10).toString());

        // An empty replay user name means a plain note that shows only the author; otherwise the
        // line shows the author in grey, a reply label in dark text, then the replied-to user in
        // grey.
        if (activity.items.get(position).getReplayUserName().equals("")) {
            holder.summaryView.setText(activity.items.get(position).getNickName());
        } else {
            Spanned summary = Html.fromHtml("<font color=#808080>"
                    + activity.items.get(position).getNickName()
                    + "</font><font color=#333333>  回复  </font>"
                    + "<font color=#808080>"
                    + activity.items.get(position).getReplayUserName()
                    + "</font>");
            holder.summaryView.setText(summary);
        }

        // NoteItemClickListener sets this tag just before it calls notifyDataSetChanged. Clearing
        // it here means the highlight lasts one bind, and the next rebind, such as the one after
        // the popup closes, restores the resource background.
        if (holder.titleView.getTag().equals("click")) {
            holder.titleView.setTag("");
            activity.emptyText = holder.titleView.getText().toString();
            holder.titleView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            holder.titleView.setBackgroundColor(activity.getResources().getColor(2131296387));
        }

        // New listeners are created on each bind so each one captures this row's current position
        // and holder.
        holder.titleView.setOnClickListener(new NoteItemClickListener(this, holder, position));

        holder.container.setOnClickListener(new NoteFooterClickListener(this));

        return view;
    }
}
