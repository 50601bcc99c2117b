/*
 * Acts on a tap in the filter popup according to the adapter's mode. In mode 0 it records the
 * tapped node as the selected group. If the node has a children list, it shows that list in the
 * second ListView through a new ChapterNameAdapter and waits for a second pick. Without one, it
 * applies the node at once, resets the child pick and year, reloads and closes the popup. In mode
 * 1 it applies the tapped year, reloads and closes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class FilterPopupClickListener implements View.OnClickListener {
    final FilterPopupAdapter adapter;
    private final int position;

    FilterPopupClickListener(FilterPopupAdapter filterPopupAdapter, int i) {
        this.adapter = filterPopupAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        ClassTreeNode firstChild = null;
        if (this.adapter.mode == 0) {
            ClassTreeNode node = this.adapter.data != null ? (ClassTreeNode) this.adapter.data.get(this.position) : null;
            this.adapter.activity.selectedChapterName = node.getClassName();
            // groupPosition and selectedChapterName feed FilterPopupAdapter's highlight test.
            this.adapter.activity.groupPosition = this.position;
            List children = node != null ? node.getChildren() : null;
            this.adapter.activity.selectedClassId = node.getClassId();
            if (!(node == null || node.getChildren() == null || node.getChildren().isEmpty())) {
                // The first child's id becomes the default chapter id; a non-null but empty
                // children list leaves it blank.
                firstChild = (ClassTreeNode) node.getChildren().get(0);
            }
            this.adapter.activity.selectedChapterId = firstChild != null ? firstChild.getClassId() : "";
            // Any non-null children list, even an empty one, takes this branch: an empty list
            // shows an empty second list, and no load starts.
            if (children != null) {
                ChapterNameAdapter chapterNameAdapter = new ChapterNameAdapter(this.adapter.activity, children);
                this.adapter.listView.setAdapter(chapterNameAdapter);
                // The new adapter reads the activity's childPosition and selectedName to mark its
                // picked row.
                chapterNameAdapter.notifyDataSetInvalidated();
                if (this.adapter.filterLayout != null) {
                    this.adapter.filterLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // With no children list, the node itself is the choice. The second list is hidden
                // and the node's name goes on firstToggle.
                if (this.adapter.filterLayout != null) {
                    this.adapter.filterLayout.setVisibility(View.GONE);
                }
                if (this.adapter.activity.firstToggle != null) {
                    String parentId = node != null ? node.getClassName() : "";
                    this.adapter.activity.firstToggle.setText(parentId);
                }
                // Clearing selectedName and setting childPosition to 0 means ChapterNameAdapter
                // highlights its first row the next time it is shown.
                this.adapter.activity.selectedName = "";
                this.adapter.activity.childPosition = 0;
                this.adapter.activity.selectedYear = 0;
                this.adapter.activity.loader.load(2, this.adapter.activity.loadCallback);
                this.adapter.activity.popup.dismiss();
            }
            // Redraws so the tapped node gains its highlight and the previous one loses it.
            this.adapter.refresh();
        } else if (this.adapter.mode == 1) {
            if (this.adapter.activity.secondToggle != null) {
                this.adapter.activity.secondToggle.setText("" + this.adapter.activity.yearList.get(this.position));
                this.adapter.activity.selectedYear = ((Integer) this.adapter.activity.yearList.get(this.position)).intValue();
            }
            // The load and dismiss follow the year change, as in mode 0's no-children path.
            this.adapter.activity.loader.load(2, this.adapter.activity.loadCallback);
            this.adapter.activity.popup.dismiss();
        }
    }
}
