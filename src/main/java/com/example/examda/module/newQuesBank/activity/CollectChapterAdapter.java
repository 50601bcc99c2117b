/*
 * Backs the collect fragment's class list. It reads the fragment's items list on every call
 * instead of keeping a copy, so the fragment only has to replace items and call
 * notifyDataSetChanged. Rows are recycled through a CollectChapterViewHolder kept as the view tag,
 * and each bound row gets a click listener that carries its position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassInfo;

class CollectChapterAdapter extends BaseAdapter {
    final CollectFragment fragment;

    public CollectChapterAdapter(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // A null items list, as before any data arrives, counts as zero rows.
        return this.fragment.items != null ? this.fragment.items.size() : 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.fragment.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View itemView, ViewGroup parent) {
        CollectChapterViewHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.nq_21_collect_tab2_item, (ViewGroup) null);
            holder = new CollectChapterViewHolder(this);
            holder.itemView = (View) itemView.findViewById(R.id.collect_item_container);
            holder.titleView = (TextView) itemView.findViewById(R.id.collectItem_item_title_num);
            holder.countView = (TextView) itemView.findViewById(R.id.collectItem_item_total);
            itemView.setTag(holder);
        } else {
            holder = (CollectChapterViewHolder) itemView.getTag();
        }
        // Guards against items shrinking between getCount and getView; a recycled row outside the
        // range keeps its old texts and listener.
        if (this.fragment.items != null && position < this.fragment.items.size()) {
            // titleView shows the count, e.g. a count of 12 gives 共12道, while countView shows the
            // class name.
            holder.titleView.setText("共" + ((ClassInfo) this.fragment.items.get(position)).getCount() + "道");
            holder.countView.setText(((ClassInfo) this.fragment.items.get(position)).getClassName());
            // A new listener is set on every bind, so a recycled row opens the class at its
            // current position.
            holder.itemView.setOnClickListener(new CollectChapterClickListener(this, position));
        }
        return itemView;
    }
}
