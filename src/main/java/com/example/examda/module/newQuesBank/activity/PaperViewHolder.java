/*
 * Holds the child views of one paper row, each found by id once in the constructor, so
 * PaperListAdapter can rebind a recycled row without looking them up again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PaperViewHolder {
    final PaperListAdapter adapter;
    public ImageView statusIcon;
    public ImageView typeIcon;
    public TextView titleView;
    public TextView countView;
    public TextView sizeView;
    public TextView tagView;
    /**
     * PaperListAdapter.getView attaches PaperItemClickListener to clickArea and PaperOpenListener
     * to actionView.
     */
    View clickArea;
    View actionView;

    public PaperViewHolder(PaperListAdapter listAdapter, View view) {
        super();
        adapter = listAdapter;
        statusIcon = (ImageView) view.findViewById(2131362887);
        typeIcon = (ImageView) view.findViewById(2131362888);
        titleView = (TextView) view.findViewById(2131362889);
        countView = (TextView) view.findViewById(2131362890);
        sizeView = (TextView) view.findViewById(2131362891);
        tagView = (TextView) view.findViewById(2131362893);
        clickArea = view.findViewById(2131362886);
        actionView = view.findViewById(2131362892);
    }
}
