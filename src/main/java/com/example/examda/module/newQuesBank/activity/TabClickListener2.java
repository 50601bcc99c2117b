/*
 * Maps three clickable views to filter indexes 0, 1 and 2, opening the filter popup anchored to
 * category_tab and toggling the matching filter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 点击标签后的筛选控制
 */
class TabClickListener2 implements View.OnClickListener
{
    final NQ07_MockExamActivity activity;

    TabClickListener2(NQ07_MockExamActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        View parent = activity.findViewById(R.id.category_tab);
        // A click from any other view id falls through the switch and does nothing; each case
        // shows the popup before calling toggleFilter with the same index.
        switch (view.getId())
        {
            case R.id.pull_refresh_list:
                activity.showFilterPopup(parent, 0);
                activity.toggleFilter(0);
                break;
            case R.id.pull_downdown_list:
                activity.showFilterPopup(parent, 1);
                activity.toggleFilter(1);
                break;
            case R.id.xlviewmex_top_layout:
                activity.showFilterPopup(parent, 2);
                activity.toggleFilter(2);
                break;
        }
    }
}
