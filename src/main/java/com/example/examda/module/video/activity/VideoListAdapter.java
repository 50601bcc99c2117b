/*
 * Backs the expandable video chapter list on the player screen; both groups and children are
 * VideoItem, and the children come from each group's getChildren. Child rows with a non-empty id
 * are playable: they get white text, a VideoItemClickListener, and a highlighted background when
 * they match currentGroup and the static currentChild. Rows with a null or empty id are greyed out
 * and cannot be clicked. Group rows reuse the child layout with their own background and a chevron
 * that shows the expanded state. setItems swaps the data and redraws.
 */
package com.example.examda.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.video.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

class VideoListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Raw list of VideoItem groups; setItems stores the caller's list itself, not a copy.
     */
    private List items;
    final VD01_VideoActivity activity;

    public VideoListAdapter(VD01_VideoActivity vd_01_videoActivity, Context context) {
        this.activity = vd_01_videoActivity;
        this.context = context;
        items = new ArrayList();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List childs = ((VideoItem) (items.get(groupPosition))).getChildren();

        return childs.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List childs = ((VideoItem) (items.get(groupPosition))).getChildren();

        return childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parentView) {
        VideoItem vitem = (VideoItem) ((VideoItem) items.get(groupPosition)).getChildren().get(childPosition);

        ChildHolder holder = null;
        if (convertView == null) {
            // Inflating with parentView and attachToRoot false gives the row the list's layout
            // params without adding it to the parent.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.vd_01_item_child, parentView, false);

            holder = new ChildHolder(this);
            holder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
            holder.title = (TextView) convertView.findViewById(R.id.vd_01_header_text);

            convertView.setTag(holder);

            holder.container = (RelativeLayout) convertView.findViewById(R.id.vd_01_header_box);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        String url = vitem.getId();
        // A null or empty id marks a row that cannot be played. Example: with currentGroup 1 and
        // currentChild 2, the child at group 1, position 2 gets vd_01_button_c, and every other
        // playable child gets vd_01_button.
        if (url != null && !url.equals("")) {
            holder.title.setTextColor(Color.parseColor("#ffffff"));
            if (activity.currentGroup == groupPosition && VD01_VideoActivity.currentChild == childPosition) {
                holder.container.setBackgroundResource(R.drawable.vd_01_button_c);
            } else {
                holder.container.setBackgroundResource(R.drawable.vd_01_button);
            }
        } else {
            holder.title.setTextColor(Color.parseColor("#bdbdbd"));
            holder.container.setBackgroundResource(R.drawable.vd_01_button_d);
        }
        holder.title.setText(vitem.getTitle());

        // Using INVISIBLE rather than GONE keeps the indicator's space in the child row's layout.
        holder.indicator.setVisibility(View.INVISIBLE);

        // Clearing the listener matters because row views are recycled; otherwise a disabled row
        // could keep the listener of a playable row it showed earlier.
        if (url != null && !url.equals("")) {
            holder.container.setOnClickListener(new VideoItemClickListener(this, vitem, groupPosition, childPosition, holder));
        } else {
            holder.container.setOnClickListener(null);
        }

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parentView) {

        VideoItem vitem = (VideoItem) items.get(groupPosition);

        GroupHolder holder = null;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.vd_01_item_child, parentView, false);

            holder = new GroupHolder(this);
            holder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
            holder.title = (TextView) convertView.findViewById(R.id.vd_01_header_text);

            convertView.setTag(holder);

            holder.container = (RelativeLayout) convertView.findViewById(R.id.vd_01_header_box);
            // Group rows inflate the same layout as children; the vd_01_button_a background is set
            // once here and kept when the view is reused for another group.
            holder.container.setBackgroundResource(R.drawable.vd_01_button_a);

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.title.setText(vitem.getTitle());

        // The indicator is set on every bind because a reused view may come from a group in the
        // other state.
        if (isExpanded) {
            //展开
            holder.indicator.setBackgroundResource(R.drawable.vd_01_cheveron_down);
        } else {
            //折叠
            holder.indicator.setBackgroundResource(R.drawable.vd_01_cheveron_up);
        }

        return convertView;
    }

}
