/*
 * Supplies one row for each entry in the activity's dayList for the sign-in streak list. Each row
 * is styled by its position relative to tempIndex and by isSigned. Rows reuse a DayViewHolder
 * stored as the view tag. Each row shows a one-based day label, the entry's value as a "+" score,
 * and connector lines that hide at the ends of the list.
 */
package com.example.examda.module.own.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class SignDaysAdapter extends BaseAdapter {
    final O21_QDActivity owner;

    SignDaysAdapter(O21_QDActivity o21_qdactivity) {
        owner = o21_qdactivity;
    }

    @Override
    public int getCount() {
        return owner.dayList.size();
    }

    @Override
    public Object getItem(int i) {
        return owner.dayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        DayViewHolder dayviewholder;
        // Recycled views carry their holder in the tag, so inflation and view lookup happen only
        // for new views.
        if (view == null)
        {
            view = owner.inflater.inflate(2130903357, null);
            dayviewholder = new DayViewHolder(this, view);
            view.setTag(dayviewholder);
        } else
        {
            dayviewholder = (DayViewHolder)view.getTag();
        }
        // tempIndex splits the rows: rows before tempIndex-1 are past, tempIndex-1 is the latest
        // row, and tempIndex and later rows share one style. For example, with tempIndex 3 and
        // seven entries, rows 0 and 1 are past, row 2 is the latest and rows 3 to 6 are later.
        if (i < -1 + owner.tempIndex)
        {
            dayviewholder.iconView.setImageResource(2130838509);
            dayviewholder.topLine.setBackgroundResource(2131296265);
            dayviewholder.bottomLine.setBackgroundResource(2131296265);
            dayviewholder.dayText.setBackgroundResource(2130838503);
        } else
        if (i == -1 + owner.tempIndex)
        {
            dayviewholder.topLine.setVisibility(0);
            dayviewholder.topLine.setBackgroundResource(2131296265);
            dayviewholder.bottomLine.setBackgroundResource(2131296258);
            // The latest row's icon depends only on isSigned.
            if (owner.isSigned)
                dayviewholder.iconView.setImageResource(2130838508);
            else
                dayviewholder.iconView.setImageResource(2130838509);
            dayviewholder.dayText.setBackgroundResource(2130838503);
        } else
        if (i == owner.tempIndex)
        {
            dayviewholder.topLine.setVisibility(0);
            dayviewholder.topLine.setBackgroundResource(2131296258);
            dayviewholder.bottomLine.setBackgroundResource(2131296258);
            dayviewholder.iconView.setImageResource(2130838507);
            dayviewholder.dayText.setBackgroundResource(2130838502);
        } else
        {
            dayviewholder.topLine.setVisibility(0);
            dayviewholder.topLine.setBackgroundResource(2131296258);
            dayviewholder.bottomLine.setBackgroundResource(2131296258);
            dayviewholder.iconView.setImageResource(2130838507);
            dayviewholder.dayText.setBackgroundResource(2130838502);
        }
        // These checks override the line visibility set above. The first row hides its top line
        // and the last row hides its bottom line, so a single entry hides both.
        if (i == 0)
            dayviewholder.topLine.setVisibility(8);
        else
            dayviewholder.topLine.setVisibility(0);
        if (i == -1 + owner.dayList.size())
            dayviewholder.bottomLine.setVisibility(8);
        else
            dayviewholder.bottomLine.setVisibility(0);
        // Only the latest row, once signed, gets the highlighted badge and red score. Every other
        // row is reset to the grey style, so a recycled view never keeps the highlight.
        if (i == -1 + owner.tempIndex && owner.isSigned)
        {
            dayviewholder.badgeIcon.setImageResource(2130838505);
            dayviewholder.scoreText.setText((new StringBuilder("+")).append(owner.dayList.get(i)).toString());
            dayviewholder.scoreText.setTextColor(Color.parseColor("#e13b29"));
        } else
        {
            dayviewholder.badgeIcon.setImageResource(2130838506);
            dayviewholder.scoreText.setText((new StringBuilder("+")).append(owner.dayList.get(i)).toString());
            dayviewholder.scoreText.setTextColor(Color.parseColor("#555555"));
        }
        dayviewholder.dayText.setText((new StringBuilder()).append(i + 1).append("\u5929").toString());
        return view;
    }
}
