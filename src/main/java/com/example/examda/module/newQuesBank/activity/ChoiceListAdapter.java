/*
 * Shows a list of ClassTreeNode entries as popup rows for NQ07_MockExamActivity, using the
 * activity's subIndex and titleText to decide which row is drawn as selected. Each row with an
 * item gets a SubjectSelectListener that carries its position, name, node and the activity's
 * tab_row1 TextView, so a click can act on that choice.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

/**
 * 题型类别显示
 */
class ChoiceListAdapter extends BaseAdapter
{
    final NQ07_MockExamActivity activity;

    private List<ClassTreeNode> items;

    public ChoiceListAdapter(NQ07_MockExamActivity activity, List<ClassTreeNode> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // With a null list the adapter reports zero rows, so getView is never asked for a
        // position.
        return items != null?items.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        return items != null?items.get(position):null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.popup_list_item, null);
        }

        final ClassTreeNode item = items != null?items.get(position):null;
        // The background is reset first because a recycled row view may still have the white
        // selected background from an earlier position; a row with a null item keeps this default.
        convertView.setBackgroundColor(activity.getResources().getColor(R.color.bg_normal));
        final TextView tabTitle = (TextView)activity.findViewById(R.id.tab_row1);
        if (item != null)
        {
            String content = item.getName();
            // A row counts as selected when its position equals subIndex or its name equals
            // titleText, so a name match still highlights after MockExamCallback sets subIndex to
            // -1.
            boolean isSelect = activity.subIndex == position || content.equals(activity.titleText);
            TextView contentView = (TextView)convertView.findViewById(R.id.popup_item_content);
            if (contentView != null)
            {
                contentView.setText(content);
                contentView.setTextColor(isSelect ? activity.getResources().getColor(R.color.text_dark) : activity.getResources().getColor(R.color.text_light));
            }
            convertView.setBackgroundColor(isSelect ? activity.getResources().getColor(android.R.color.white) : activity.getResources().getColor(R.color.bg_normal));
            // The listener is rebuilt on every bind so that a recycled view never keeps the
            // position or node of the row it showed before.
            convertView.setOnClickListener(new SubjectSelectListener(this, position, content, item, tabTitle));
        }

        return convertView;
    }
}
