/*
 * List adapter over the activity's recordings list, which it reads directly, so refresh must be
 * called after any change to that list. A row whose item has an empty path shows the left layout,
 * which VoiceTouchListener's just-released, not yet filled item gets; other rows show the right
 * layout with the duration. Click and delete listeners are rebuilt with the current position on
 * every bind.
 */
package com.example.examda.module.answerQuestion.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

class VoiceListAdapter extends BaseAdapter {
    final AQ03_QuestionActivity activity;

    public VoiceListAdapter(AQ03_QuestionActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.recordings.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.recordings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoiceItemViewHolder viewHolder;
        // Rows are inflated once and reused; the view holder stored as the tag saves repeated
        // findViewById calls on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.q03_item_chat_voice, null);
            viewHolder = new VoiceItemViewHolder(this);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.q03_rl_voice_item);
            viewHolder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.q03_rl_voice_left);
            viewHolder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.q03_rl_voice_right);
            viewHolder.deleteButton = (ImageButton) convertView.findViewById(R.id.q03_btn_voice_delete);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.q03_tv_voice_time);
            viewHolder.playImage = (ImageView) convertView.findViewById(R.id.q03_iv_voice_play);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VoiceItemViewHolder) convertView.getTag();
        }

        // An empty-path item is shown in the left layout only when it is the last one; an
        // empty-path item anywhere else is dropped from the list and the adapter notified.
        if (activity.recordings.get(position).getPath().equals("")) {
            if (position == activity.recordings.size() - 1) {
                viewHolder.leftLayout.setVisibility(View.VISIBLE);
                viewHolder.rightLayout.setVisibility(View.GONE);
            } else {
                activity.recordings.remove(position);
                notifyDataSetChanged();
            }
        } else {
            viewHolder.leftLayout.setVisibility(View.GONE);
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
        }

        // A row bound while its item is flagged as playing is highlighted and calls playRecord
        // again with this row's image view.
        if (activity.recordings.get(position).isPlaying()) {
            viewHolder.itemLayout.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.color_select1));
            activity.playRecord(position, viewHolder.playImage);
        } else {
            viewHolder.itemLayout.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.color_select4));
            viewHolder.playImage.setBackgroundDrawable(activity.activity.getResources().getDrawable(2130968577));
        }

        // New listeners on each bind, because a recycled row may now show a different position.
        viewHolder.deleteButton.setOnClickListener(new VoiceDeleteClickListener(this, position));
        viewHolder.itemLayout.setOnClickListener(new VoiceItemClickListener(this, position, viewHolder));
        // The duration is shown in grey with a trailing double quote, e.g. 12 becomes 12".
        Spanned time = Html.fromHtml("<font color=#a0a0a0>" + activity.recordings.get(position).getDuration() + "\"</font>");
        viewHolder.timeText.setText(time);
        return convertView;
    }
}
