/*
 * Adapter that shows the information screen's listFive as consult rows. It reads that list live on
 * every call, so changes appear after notifyDataSetChanged. getView reuses rows through a
 * ConsultViewHolder kept in the row's tag. It fills the title, the badge and an icon chosen by
 * orderId, then attaches a new ConsultItemClickListener bound to the row's current item.
 */
package com.example.examda.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;

public class ConsultListAdapter extends BaseAdapter {
    final E12_InformationActivity activity;
    public ConsultListAdapter(E12_InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.listFive.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.listFive.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with its item when the list
        // changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsultViewHolder holder;
        // A row is inflated and its views looked up only when no recycled row is offered. A
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(R.layout.home_consult_item, null);
            holder = new ConsultViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.consult_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.consult_icon);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.consult_tip);
            convertView.setTag(holder);
        } else {
            holder = (ConsultViewHolder) convertView.getTag();
        }
        final ClassNewsItem item = activity.listFive.get(position);
        holder.titleView.setText(item.getTitle());
        if (item.getTips()) {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        // Icons exist for orderId 1 through 9, the same ids the click handler knows. Any other id
        // sets no icon, so a recycled row keeps the icon of the item it showed last.
        if (item.getOrderId() == 1) {
            holder.iconView.setImageResource(R.drawable.consult_exam_point);
        } else if (item.getOrderId() == 2) {
            holder.iconView.setImageResource(R.drawable.consult_case_study);
        } else if (item.getOrderId() == 3) {
            holder.iconView.setImageResource(R.drawable.consult_exam_weekly);
        } else if (item.getOrderId() == 4) {
            holder.iconView.setImageResource(R.drawable.consult_exam_calendar);
        } else if (item.getOrderId() == 5) {
            holder.iconView.setImageResource(R.drawable.consult_exam_qa);
        } else if (item.getOrderId() == 6) {
            holder.iconView.setImageResource(R.drawable.consult_exam_guider);
        } else if (item.getOrderId() == 7) {
            holder.iconView.setImageResource(R.drawable.consult_video_point);
        } else if (item.getOrderId() == 8) {
            holder.iconView.setImageResource(R.drawable.consult_chapter_exam);
        } else if (item.getOrderId() == 9) {
            holder.iconView.setImageResource(R.drawable.consult_online_exam);
        }
        // The listener is replaced on every bind because rows are recycled. A listener kept from
        // an earlier bind would act on a different item.
        convertView.setOnClickListener(new ConsultItemClickListener(this, item));
        return convertView;
    }
}
