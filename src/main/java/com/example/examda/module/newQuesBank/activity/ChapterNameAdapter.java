/*
 * Lists the child ClassTreeNode entries of the group picked in the filter popup, one text row per
 * node, and highlights the current pick. A row counts as picked when its index equals the
 * activity's childPosition or its class name equals selectedName. A tap hands the choice to
 * ChapterNameClickListener, which updates the activity and reloads.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class ChapterNameAdapter extends BaseAdapter {
    final NQ02_ChapterExerciseActivity activity;
    /**
     * The children list of the tapped group node, read in place; null counts as empty.
     */
    private List chapters;

    public ChapterNameAdapter(NQ02_ChapterExerciseActivity nQ02_ChapterExerciseActivity, List list) {
        this.activity = nQ02_ChapterExerciseActivity;
        this.chapters = list;
    }

    public int getCount() {
        return this.chapters != null ? this.chapters.size() : 0;
    }

    public Object getItem(int i) {
        if (this.chapters != null) {
            return (ClassTreeNode) this.chapters.get(i);
        }
        return null;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        boolean z;
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(2130903212, null);
        }
        // The background is reset before the null check, so a recycled row keeps no white
        // highlight when its node is null.
        view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
        ClassTreeNode classTreeNode = this.chapters != null ? (ClassTreeNode) this.chapters.get(i) : null;
        if (classTreeNode != null) {
            // Holds the node's class name, which serves both as the row text and as the key
            // compared with selectedName.
            String parentId = classTreeNode.getClassName();
            TextView textView = (TextView) view.findViewById(R.id.nq_section_content);
            // Either match marks the row. With childPosition 2, row 2 is highlighted whatever its
            // name, and so is any row whose name equals selectedName.
            if (this.activity.childPosition == i || parentId.equals(this.activity.selectedName)) {
                z = true;
            } else {
                z = false;
            }
            if (textView != null) {
                textView.setText(parentId);
                if (z) {
                    textView.setTextColor(this.activity.getResources().getColor(2131296297));
                } else {
                    textView.setTextColor(this.activity.getResources().getColor(2131296299));
                }
            }
            if (z) {
                view.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));
            } else {
                view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
            }
            // The listener keeps the index, name and node so the tap can copy them into the
            // activity.
            view.setOnClickListener(new ChapterNameClickListener(this, i, parentId, classTreeNode));
        }
        return view;
    }
}
