/*
 * Applies a choice made in the filter popup to NQ07_MockExamActivity, branching on the adapter's
 * mode. A class node with children replaces the popup list with a ChoiceListAdapter of those
 * children and leaves the popup open. A leaf node, a count or an area updates the header text and
 * activity fields, then restarts the question list with pull-to-load turned off and dismisses the
 * popup. The header TextViews come from FilterAdapter.getView and may be null.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.model.Area;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class FilterItemClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    /**
     * Row index in the adapter's current list, fixed when the row was bound.
     */
    private final int position;
    private final TextView titleView;
    private final TextView countView;
    private final TextView subjectView;

    FilterItemClickListener(final FilterAdapter filterAdapter, final int i, final TextView textview,
                            final TextView textview1, final TextView textview2) {
        adapter = filterAdapter;
        position = i;
        titleView = textview;
        countView = textview1;
        subjectView = textview2;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mode == 0) {
            ClassTreeNode classtreenode = null;
            if (adapter.papers != null)
                classtreenode = (ClassTreeNode) adapter.papers.get(position);
            // subtitleText, thirdIndex, secondId and emptyText are set on every mode 0 click,
            // whether or not the node has children.
            adapter.activity.subtitleText = classtreenode.getClassName();
            adapter.activity.thirdIndex = position;
            List list = null;
            if (classtreenode != null)
                list = classtreenode.getChildren();
            adapter.activity.secondId = classtreenode.getClassId();
            adapter.activity.emptyText = classtreenode.getClassId();
            // A node with children drills down: the popup list shows the children, the footer
            // becomes visible, and the popup stays open.
            if (list != null && !list.isEmpty()) {
                ChoiceListAdapter choicelistadapter = new ChoiceListAdapter(
                        adapter.activity, list);
                adapter.listView.setAdapter(choicelistadapter);
                choicelistadapter.notifyDataSetInvalidated();
                if (adapter.footer != null)
                    adapter.footer.setVisibility(0);
            } else {
                if (adapter.footer != null)
                    adapter.footer.setVisibility(8);
                if (titleView != null) {
                    String s = "";
                    if (classtreenode != null)
                        s = classtreenode.getClassName();
                    titleView.setText(s);
                }
                // A leaf commits the choice: mainIndex takes thirdIndex, titleText is cleared and
                // subIndex resets to 0 before the refresh.
                adapter.activity.mainIndex = adapter.activity.thirdIndex;
                adapter.activity.titleText = "";
                adapter.activity.subIndex = 0;
                adapter.activity.questionList.setPullLoadEnable(false);
                adapter.activity.questionList.startRefresh();
                adapter.activity.filterPopup.dismiss();
            }
            // Redraws the rows in both mode 0 cases so the highlight follows the new subtitleText.
            adapter.refresh();
        } else if (adapter.mode == 1) {
            // loadedCount stays 0 when the count list is null.
            adapter.activity.loadedCount = 0;
            if (adapter.counts != null)
                adapter.activity.loadedCount = ((Integer) adapter.counts
                        .get(position)).intValue();
            if (countView != null)
                countView.setText((new StringBuilder(
                        String.valueOf(adapter.activity.loadedCount)))
                        .toString());
            // Every branch that refreshes turns pull-to-load off before startRefresh.
            adapter.activity.questionList.setPullLoadEnable(false);
            adapter.activity.questionList.startRefresh();
            adapter.activity.filterPopup.dismiss();
        } else {
            Area area = null;
            if (adapter.subjects != null)
                area = (Area) adapter.subjects.get(position);
            // lastLoadedCount takes the area code, or 0 when the list or the item is null.
            adapter.activity.lastLoadedCount = 0;
            if (area != null)
                adapter.activity.lastLoadedCount = area.getAreaCode();
            if (subjectView != null) {
                String s1 = "";
                if (area != null)
                    s1 = area.getAreaName();
                subjectView.setText(s1);
            }
            adapter.activity.questionList.setPullLoadEnable(false);
            adapter.activity.questionList.startRefresh();
            adapter.activity.filterPopup.dismiss();
        }
    }
}
