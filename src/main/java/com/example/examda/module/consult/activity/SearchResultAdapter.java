/*
 * List adapter over the screen's items list, which SearchHandler fills. It also reads keyword and
 * history from the same screen at bind time, so calling notifyDataSetChanged after any of them
 * changes redraws the rows. Rows are recycled through a ResultViewHolder stored as the view's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.utils.ConsultUtils;
import com.ruking.library.handler.ImageLoader;

class SearchResultAdapter extends BaseAdapter {
    final C19_SeacherDetails activity;

    SearchResultAdapter(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(2130903072, null);
            holder = new ResultViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row brings its holder in the tag, so the views are not looked up again.
            holder = (ResultViewHolder) convertView.getTag();
        }
        ClassNewsItem item = (ClassNewsItem) activity.items.get(position);
        // The subtitle is shown with the keyword highlighted, and the title replaces it when the
        // subtitle is null or empty.
        holder.titleView.setText(activity
                .highlightKeyword(item.getSubTitle(), activity.keyword));
        if (item.getSubTitle() == null || ((item.getSubTitle()).equals(""))) {
            holder.titleView.setText(activity.highlightKeyword(
                    item.getTitle(), activity.keyword));
        }
        // Items whose id is in history, meaning opened from this list or loaded from the database,
        // get one title colour and all others another.
        if (ConsultUtils.containsItem(activity.history,
                item.getId())) {
            holder.titleView.setTextColor(activity.getResources().getColor(
                    2131296300));
        } else {
            holder.titleView.setTextColor(activity.getResources().getColor(
                    2131296299));
        }
        holder.contentView.setText(activity.highlightKeyword(
                item.getSummary(), activity.keyword));
        // A null or empty date hides the date view, so a recycled row does not keep an old date.
        if (item.getAddDate() == null || item.getAddDate().equals("")) {
            holder.dateView.setVisibility(View.GONE);
        } else {
            // Keeps characters 5 to 9, which for a yyyy-MM-dd string is the MM-dd part; the date
            // needs at least 10 characters.
            holder.dateView.setText(item.getAddDate().substring(5, 10));
            holder.dateView.setVisibility(View.VISIBLE);
        }
        if (item.getTopicTf() == 0) {
            holder.badgeView.setVisibility(View.GONE);
        } else {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText("");
        }
        // The hot check runs after the topic check and wins: a hot item restyles the badge, and a
        // non-hot item hides it even when it is a topic.
        if (item.getHotTf() == 0) {
            holder.badgeView.setVisibility(View.GONE);
        } else {
            holder.badgeView.setText("");
            holder.badgeView.setTextColor(activity.activity.getResources().getColor(
                    2131296293));
            holder.badgeView.setBackgroundResource(2130838344);
            holder.badgeView.setVisibility(View.VISIBLE);
        }
        if (item.getVideoTf() == 0) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }
        // A null or empty picture path hides the thumbnail; otherwise the image loads through the
        // library cache into the given directory with an empty key.
        if (item.getPicPath() != null && !item.getPicPath().equals("")) {
            holder.thumbView.setVisibility(View.VISIBLE);
            ImageLoader.getImageLoader().loadImageCache2SD(
                    item.getPicPath(), "", "/.233/233/CONSULT",
                    holder.thumbView, 0x808081, 2130838192);
        } else {
            holder.thumbView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
