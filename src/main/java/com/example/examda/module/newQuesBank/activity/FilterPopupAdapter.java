/*
 * Backs one list of the filter popup in NQ02_ChapterExerciseActivity. setData supplies the nodes.
 * bindViews hands over the second ListView and its layout, which FilterPopupClickListener fills
 * with a ChapterNameAdapter when a node with children is tapped. Each row highlights the current
 * choice, read from the activity's fields, and each row gets a FilterPopupClickListener for its
 * index.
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

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

// mode 0 lists the chapter tree nodes in data, mode 1 lists the activity's years
class FilterPopupAdapter extends BaseAdapter {
    final NQ02_ChapterExerciseActivity activity;
    /**
     * Raw list of ClassTreeNode used in mode 0; null counts as empty.
     */
    List data;
    /**
     * FilterPopupClickListener shows or hides this layout depending on whether the tapped node has
     * a children list; it may be null, and the listener checks for that.
     */
    LinearLayout filterLayout;
    /**
     * Receives a ChapterNameAdapter, so bindViews must run before a mode-0 tap on a node with a
     * children list.
     */
    ListView listView;
    int mode;

    public FilterPopupAdapter(NQ02_ChapterExerciseActivity nQ02_ChapterExerciseActivity, int i) {
        this.activity = nQ02_ChapterExerciseActivity;
        this.mode = i;
    }

    public void bindViews(ListView listView2, LinearLayout linearLayout) {
        this.listView = listView2;
        this.filterLayout = linearLayout;
    }

    public void setData(List list) {
        this.data = list;
    }

    public int getCount() {
        // Any mode other than 0 or 1 gives no rows.
        if (this.mode == 0) {
            if (this.data != null) {
                return this.data.size();
            }
            return 0;
        } else if (this.mode != 1 || this.activity.yearList == null) {
            return 0;
        } else {
            return this.activity.yearList.size();
        }
    }

    public Object getItem(int i) {
        if (this.mode == 0) {
            if (this.data != null) {
                return (ClassTreeNode) this.data.get(i);
            }
            return null;
        } else if (this.mode == 1 && this.activity.yearList != null) {
            return (Integer) this.activity.yearList.get(i);
        } else {
            return null;
        }
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Package-private so FilterPopupClickListener can redraw the rows after changing the
     * selection.
     */
    final void refresh() {
        notifyDataSetChanged();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        boolean z;
        String str;
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(2130903212, null);
        }
        // Reset first so a recycled row starts from the unselected colour.
        view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
        TextView textView = (TextView) view.findViewById(R.id.nq_section_content);
        if (this.mode == 0) {
            ClassTreeNode classTreeNode = this.data != null ? (ClassTreeNode) this.data.get(i) : null;
            if (classTreeNode != null) {
                str = classTreeNode.getClassName();
            } else {
                // A null node gives an empty name, which matches only an empty toggle text or an
                // empty selectedChapterName.
                str = "";
            }
            String charSequence = this.activity.firstToggle != null ? this.activity.firstToggle.getText().toString() : "";
            // A node is highlighted if its name equals firstToggle's text while groupPosition is
            // 0, or if it equals selectedChapterName. With groupPosition 0 and firstToggle showing
            // a node's name, that node is highlighted before any tap.
            if ((str.equals(charSequence) && this.activity.groupPosition == 0) || str.equals(this.activity.selectedChapterName)) {
                z = true;
            } else {
                z = false;
            }
            if (str != null) {
                textView.setText(str);
                if (z) {
                    textView.setTextColor(this.activity.getResources().getColor(2131296297));
                } else {
                    textView.setTextColor(this.activity.getResources().getColor(2131296299));
                }
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.nq_section_arrow);
            if (z) {
                imageView.setImageResource(2130838138);
            } else {
                imageView.setImageResource(2130838137);
            }
            // The arrow shows only for nodes with at least one child.
            if (classTreeNode == null || classTreeNode.getChildren() == null || classTreeNode.getChildren().size() <= 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            if (z) {
                view.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));
            } else {
                view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
            }
        } else if (this.mode == 1) {
            // A year value of 0 is the one the listeners reset to, and its row reads "全部年份"; other
            // years print as numbers.
            if (((Integer) this.activity.yearList.get(i)).intValue() != 0) {
                textView.setText("" + this.activity.yearList.get(i));
            } else {
                textView.setText("全部年份");
            }
            // In this mode only the background marks the picked year; the text colour is left
            // unchanged.
            boolean z2 = this.activity.selectedYear == ((Integer) this.activity.yearList.get(i)).intValue();
            if (z2) {
                view.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));
            } else {
                view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
            }
        }
        // A new listener on each bind binds this row's index.
        view.setOnClickListener(new FilterPopupClickListener(this, i));
        return view;
    }
}
