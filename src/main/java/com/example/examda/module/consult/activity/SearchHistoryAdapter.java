/*
 * Lists the search history strings of C16_Seacher, one text row per entry. Count, items and row
 * text are all read from its historyItems on each call, so the adapter holds no copy of its own.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;

public class SearchHistoryAdapter extends BaseAdapter {
    final C16_Seacher activity;
    
    public SearchHistoryAdapter(C16_Seacher activity) {
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        return activity.historyItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.historyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        
        if (convertView == null) {
            // Inflates only when no recycled row exists; the holder in the tag limits the text
            // view lookup to once per row.
            convertView = activity.mContext.getLayoutInflater().inflate(
                    R.layout.cvt_service_search_item, null);
            
            holder = new HistoryViewHolder(this);
            holder.textView = (TextView)convertView.findViewById(R.id.search_his_text);
            
            convertView.setTag(holder);
        }
        else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        
        // Entries are cast to CharSequence, so historyItems must hold strings or other text.
        holder.textView.setText((CharSequence) activity.historyItems.get(position));
        return convertView;
    }

}
