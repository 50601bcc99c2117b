/*
 * Binds the activity's shared items list to question rows, reusing each row's ListItemViewHolder
 * through the view tag. Each row shows either an answer label or a reply count, depending on
 * answerNum. It also stores a matching "answer" or "next" tag on its expand layout, which
 * ListItemClickListener reads to choose what a tap does. A fresh click listener is attached on
 * every bind, so it carries the row's current position and item.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.QuestionItem;
import com.example.examda.module.consult.utils.TimeFormat;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.ruking.library.handler.ImageLoader;

class CurriculumListAdapter extends BaseAdapter {
    final R08_CurriculumAnsweringActivity activity;

    CurriculumListAdapter(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count reads the live items list, so any change to that list must be followed by
        // notifyDataSetChanged, as CurriculumResponseHandler does.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ListItemViewHolder holder = null;
        if (view == null) {
            view = activity.activity.getLayoutInflater().inflate(R.layout.item_curriculum_question, null);
            holder = new ListItemViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ListItemViewHolder) view.getTag();
        }

        QuestionItem item = activity.items.get(position);
        holder.nameText.setText(TimeFormatUtil.truncate(item.getNickname()));
        // The add time goes into contentText, while otherTitle goes into timeText below. The view
        // names do not match what they show.
        holder.contentText.setText(TimeFormat.format(item.getAddtime()));

        // A question with zero answers shows only the answer label and is tagged "answer". A count
        // of 3 hides the label, shows "3" in the next layout and tags "next".
        if (item.getAnswerNum() == 0) {
            holder.nextLayout.setVisibility(View.GONE);
            holder.answerLabel.setVisibility(View.VISIBLE);
            holder.expandLayout.setTag("answer");
        } else {
            holder.nextLayout.setVisibility(View.VISIBLE);
            holder.answerLabel.setVisibility(View.GONE);
            holder.expandLayout.setTag("next");
            holder.replyCountText.setText(item.getAnswerNum() + "");
        }

        holder.timeText.setText(item.getOtherTitle());


        String pic = item.getPicpath();
        // The image is cached under the item's id, and default_head_icon2 is the fallback avatar.
        ImageLoader.getImageLoader().loadImageCache2SD(pic, item.getId(), "/.233/233/CONSULT", holder.avatar, 8421509, Integer.valueOf(R.drawable.default_head_icon2));

        // A new listener per bind replaces the one from the view's earlier use, so a tap on a
        // reused row acts on this position and item.
        holder.expandLayout.setOnClickListener(new ListItemClickListener(this, holder, position, item));

        return view;
    }
}
