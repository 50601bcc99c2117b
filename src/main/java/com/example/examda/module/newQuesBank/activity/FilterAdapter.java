/*
 * List adapter for the filter popup of NQ07_MockExamActivity, showing one of three lists chosen by
 * mode: class tree nodes (0), integer counts (1) or areas (2). Each row's highlight is worked out
 * from the text already shown in the activity's header views. Every row gets a
 * FilterItemClickListener that holds those views and writes the choice back to the activity. The
 * setters store the lists as given without copying them, and refresh() redraws the rows after they
 * change.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.model.Area;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class FilterAdapter extends BaseAdapter {
    final NQ07_MockExamActivity activity;
    /**
     * Rows for mode 0, cast to ClassTreeNode.
     */
    List papers;
    /**
     * Rows for mode 1, cast to Integer.
     */
    List counts;
    /**
     * Rows for mode 2, cast to Area.
     */
    List subjects;
    /**
     * Fixed at construction; getCount and getItem handle only 0, 1 and 2, and return 0 rows or
     * null for any other value.
     */
    int mode;
    /**
     * These views are handed to the click listeners, and a mode 0 click on a node with children
     * sets a new adapter on listView, so bindViews must run before such a click.
     */
    ListView listView;
    LinearLayout footer;

    public FilterAdapter(NQ07_MockExamActivity examActivity, int i) {
        super();
        activity = examActivity;
        mode = i;
    }

    public void bindViews(ListView listview, LinearLayout linearlayout) {
        listView = listview;
        footer = linearlayout;
    }

    public void setPapers(List list) {
        papers = list;
    }

    public void setCounts(List list) {
        counts = list;
    }

    public void setSubjects(List list) {
        subjects = list;
    }

    @Override
    public int getCount() {
        // A null list for the current mode counts as 0 rows.
        if (mode == 0) {
            if (papers != null)
                return papers.size();
        } else if (mode == 1) {
            if (counts != null)
                return counts.size();
        } else if (mode == 2) {
            if (subjects != null)
                return subjects.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (mode == 0) {
            if (papers != null)
                return (ClassTreeNode) papers.get(i);
        } else if (mode == 1) {
            if (counts != null)
                return (Integer) counts.get(i);
        } else if (mode == 2)
            if (subjects != null)
                return (Area) subjects.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The click listener calls this after it changes subtitleText, so the highlight follows the
     * new choice.
     */
    final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Recycled rows are reused, so the background is reset to the plain colour before each
        // row's state is applied.
        if (view == null)
            view = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                    .inflate(2130903212, null);
        view.setBackgroundColor(activity.getResources()
                .getColor(2131296363));
        // The row holds only the label; the three header TextViews are looked up on the activity,
        // and any of them may be null, which the code below checks for.
        TextView textview = (TextView) view.findViewById(2131362695);
        TextView textview1 = (TextView) activity
                .findViewById(2131362883);
        TextView textview2 = (TextView) activity
                .findViewById(2131362882);
        TextView textview3 = (TextView) activity
                .findViewById(2131362884);
        // In mode 0 a row is highlighted when the header still shows the default text and this is
        // row 0, or when its name equals subtitleText.
        if (mode == 0) {
            ClassTreeNode classtreenode = null;
            if (papers != null)
                classtreenode = (ClassTreeNode) papers.get(i);
            String s = "";
            if (classtreenode != null)
                s = classtreenode.getClassName();
            String s1 = "";
            if (textview2 != null)
                s1 = textview2.getText().toString();
            boolean flag = false;
            if (activity.getString(2131165510).equals(s1) && i == 0)
                flag = true;
            else if (s.equals(activity.subtitleText))
                flag = true;
            if (s != null) {
                textview.setText(s);
                if (flag)
                    textview.setTextColor(activity.getResources().getColor(
                            2131296297));
                else
                    textview.setTextColor(activity.getResources().getColor(
                            2131296299));
            }
            ImageView imageview = (ImageView) view.findViewById(2131362698);
            if (flag)
                imageview.setImageResource(2130838138);
            else
                imageview.setImageResource(2130838137);
            // The arrow icon shows only for nodes with at least one child, the same rows whose
            // click opens a sub-list.
            if (classtreenode != null && classtreenode.getChildren() != null
                    && classtreenode.getChildren().size() > 0)
                imageview.setVisibility(View.VISIBLE);
            else
                imageview.setVisibility(8);
            if (flag)
                view.setBackgroundColor(activity.getResources().getColor(
                        0x106000b));
            else
                view.setBackgroundColor(activity.getResources()
                        .getColor(2131296363));
        } else if (mode == 1) {
            int j = 0;
            if (counts != null)
                j = ((Integer) counts.get(i)).intValue();
            textview.setText(new StringBuilder(String.valueOf(j)).toString());
            String s2 = "";
            if (textview1 != null)
                s2 = textview1.getText().toString();
            boolean flag1 = false;
            // Row 0 is highlighted while countView shows the default string; otherwise the row
            // whose number equals the parsed header text is, so "20" highlights the row holding
            // 20. The header text must then be a decimal number for parseInt.
            if (i == 0 && s2.equals(activity.getString(2131165517)))
                flag1 = true;
            else if (!s2.equals(activity.getString(2131165517))
                    && j == Integer.parseInt(s2))
                flag1 = true;
            if (flag1)
                view.setBackgroundColor(activity.getResources().getColor(
                        0x106000b));
            else
                view.setBackgroundColor(activity.getResources()
                        .getColor(2131296363));
        } else {
            Area area = null;
            if (subjects != null)
                area = (Area) subjects.get(i);
            String s3 = "";
            if (area != null)
                s3 = area.getAreaName();
            if (area != null)
                textview.setText(s3);
            String s4 = "";
            if (textview3 != null)
                s4 = textview3.getText().toString();
            boolean flag2 = false;
            // Row 0 is always highlighted, and so is any row whose area name equals the subject
            // header text; every other row stays plain.
            if (!s3.equals(s4) && i != 0)
                flag2 = false;
            else
                flag2 = true;
            if (flag2)
                view.setBackgroundColor(activity.getResources().getColor(
                        0x106000b));
            else
                view.setBackgroundColor(activity.getResources()
                        .getColor(2131296363));
        }
        // A new listener is attached on every bind, so a recycled row always acts on its current
        // position.
        view.setOnClickListener(new FilterItemClickListener(this, i, textview2, textview1, textview3));
        return view;
    }
}
