/*
 * Caches the remark, amount and type TextViews of one income row, looked up by id once when
 * IncomeAdapter inflates the row and then reused from the view's tag.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 收入缓存
 */
public class IncomeItemHolder {
    final IncomeAdapter owner;

    public TextView remarkView;
    public TextView amountView;
    public TextView typeView;

    public IncomeItemHolder(IncomeAdapter aMain, View view) {
        owner = aMain;
        remarkView = (TextView) view.findViewById(R.id.tv_remark);
        amountView = (TextView) view.findViewById(R.id.tv_amount);
        typeView = (TextView) view.findViewById(R.id.tv_type);
    }
}
