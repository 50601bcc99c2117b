/*
 * Feeds the income list of I04_integralIncome, reading owner.items directly, so the message
 * handler only has to change that list and call notifyDataSetChanged. Rows are inflated from
 * R.layout.IntegralItemView and reuse an IncomeItemHolder kept in each row's tag.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.integral.util.DateFormatUtil;

/**
 * 列表适配器
 */
class IncomeAdapter extends BaseAdapter {
    final I04_integralIncome owner;

    IncomeAdapter(I04_integralIncome aMain) {
        owner = aMain;
    }

    @Override
    public int getCount() {
        return owner.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across a refresh.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return owner.items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IncomeItemHolder holder;
        // A recycled row already carries its holder in its tag, so the findViewById lookups happen
        // only once per inflated row.
        if (convertView == null) {

            convertView = owner.activity.getLayoutInflater().inflate(R.layout.IntegralItemView, null);
            holder = new IncomeItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (IncomeItemHolder) convertView.getTag();
        }
        // typeView shows the record's add date formatted by DateFormatUtil.toDayString, and
        // amountView the value with a leading plus sign, so 20 shows as "+20".
        holder.typeView.setText(DateFormatUtil.toDayString(owner.items.get(position).getAddDate()));
        holder.amountView.setText("+" + owner.items.get(position).getValue());
        //设置收入或支出类型中title
        if (owner.items.get(position).getTypeFlagsName() != null && !owner.items.get(position).getTypeFlagsName().equals("null")) {
            holder.remarkView.setText(owner.items.get(position).getTypeFlagsName());
        } else if (owner.items.get(position).getBeizhu().length() > 4) {
            holder.remarkView.setText(owner.items.get(position).getBeizhu().substring(0, 4));
        } else {
            holder.remarkView.setText(owner.items.get(position).getBeizhu());
        }

        return convertView;
    }

}
