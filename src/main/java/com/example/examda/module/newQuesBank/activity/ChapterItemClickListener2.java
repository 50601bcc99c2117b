/*
 * Handles a tap on one row of a FilterListAdapter2 list and acts on the host's parent screen
 * according to the host's mode. In mode 0 the row is a tree node whose name and id become the
 * parent's selection. If that node has children, they fill the host's second list; if not, the
 * parent's loader gets 2, 3 or 4, chosen by the tabMarks text, and the popup is dismissed. In mode
 * 1 the row is an entry of titleItems: tabMarks takes its title, and positions 0, 1 and 2 map to
 * the same codes 2, 3 and 4. Any other mode does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.HashMap;
import java.util.List;

class ChapterItemClickListener2 implements View.OnClickListener {
    private final View itemView;
    /**
     * Index into host.items in mode 0 and into host.titleItems in mode 1.
     */
    private final int position;
    final FilterListAdapter2 host;

    ChapterItemClickListener2(FilterListAdapter2 this_, View item_view, int position) {
        this.host = this_;
        this.itemView = item_view;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.host.mode == 0) {
            this.itemView.setBackgroundColor(this.host.parent.getResources().getColor(android.R.color.white));
            ClassTreeNode capterInfo = this.host.items != null ? (ClassTreeNode) this.host.items.get(this.position) : null;
            this.host.parent.currentExamName = capterInfo.getClassName();
            this.host.parent.selectedCategory = this.position;
            // A node with a null or empty child list is treated as a leaf, so _items is null for
            // it.
            List<ClassTreeNode> _items = capterInfo != null && capterInfo.getChildren() != null && !capterInfo.getChildren().isEmpty() ? capterInfo.getChildren() : null;
            // currentSubjectId starts as the node's own id and is replaced by the first child's id
            // when children exist; e.g. a chapter with sections S1 and S2 leaves S1's id selected.
            this.host.parent.currentSubjectId = capterInfo.getClassId();
            ClassTreeNode subject = _items != null ? (ClassTreeNode) _items.get(0) : null;
            if (subject != null) {
                this.host.parent.currentSubjectId = subject.getClassId();
            }
            if (_items != null) {
                ErrorListAdapter2 bankListAdapter = new ErrorListAdapter2(this.host.parent, _items);
                this.host.listView.setAdapter(bankListAdapter);
                bankListAdapter.notifyDataSetInvalidated();
                if (this.host.listLayout != null) {
                    this.host.listLayout.setVisibility(0);
                }
            } else {
                if (this.host.listLayout != null) {
                    this.host.listLayout.setVisibility(8);
                }
                if (this.host.parent.tabSubject != null) {
                    this.host.parent.tabSubject.setText(capterInfo != null ? capterInfo.getClassName() : "");
                }
                // The today label gives code 2, the week label gives 3 and any other text gives 4,
                // the same codes that mode 1 uses for positions 0, 1 and 2.
                if (this.host.parent.getString(R.string.error_tab_today).equals(this.host.parent.tabMarks.getText())) {
                    this.host.parent.loader.a(2, this.host.parent.loadCallback);
                } else if (this.host.parent.getString(R.string.error_tab_week).equals(this.host.parent.tabMarks.getText())) {
                    this.host.parent.loader.a(3, this.host.parent.loadCallback);
                } else {
                    this.host.parent.loader.a(4, this.host.parent.loadCallback);
                }
                // The popup is only dismissed for a leaf; a node with children keeps it open so
                // that a child can be picked next.
                this.host.parent.popupWindow.dismiss();
            }
            // host.refresh() runs for leaf nodes and parent nodes alike.
            this.host.refresh();
            return;
        }
        if (this.host.mode == 1) {
            this.itemView.setBackgroundColor(this.host.parent.getResources().getColor(android.R.color.white));
            if (this.host.parent.tabMarks != null) {
                // titleItems entries are maps, and the value under "title" is turned into a string
                // by concatenation.
                this.host.parent.tabMarks.setText("" + ((HashMap) this.host.titleItems.get(this.position)).get("title"));
            }
            // A position beyond 2 makes no loader call but still dismisses the popup.
            if (this.position == 0) {
                this.host.parent.loader.a(2, this.host.parent.loadCallback);
            } else if (this.position == 1) {
                this.host.parent.loader.a(3, this.host.parent.loadCallback);
            } else if (this.position == 2) {
                this.host.parent.loader.a(4, this.host.parent.loadCallback);
            }
            this.host.parent.popupWindow.dismiss();
            return;
        }
    }
}
