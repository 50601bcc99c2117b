/*
 * Drives the expandable chapter tree from the activity's items: each top-level BookCategory is a
 * group and its subsets are the children. Deeper levels are not list items. fillChildLayout
 * inflates them into each child row's LinearLayout and recurses, and NestedClickListener and
 * ChildClickListener show or hide those rows on tap. Row colours depend on the free flag and on
 * whether the id equals curCatalogId. Tapping a leaf either shows the popup (children and nested
 * entries with free 0) or records the book and catalog on the app manager and finishes the
 * activity.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.eBook.model.BookCategory;

import java.util.List;

class DirTreeAdapter extends BaseExpandableListAdapter {
    final EB07_EBookDirMarkActivity activity;

    DirTreeAdapter(final EB07_EBookDirMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return activity.items != null ? activity.items.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null anywhere along the path (list, group or subsets) counts as zero children.
        if (activity.items != null 
                && activity.items.get(groupPosition) != null 
                && activity.items.get(groupPosition).getSubsets() != null) {
            return activity.items.get(groupPosition).getSubsets().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.items != null ? activity.items.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (activity.items != null 
                && activity.items.get(groupPosition) != null 
                && activity.items.get(groupPosition).getSubsets() != null) {
            return activity.items.get(groupPosition).getSubsets().get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within their group, which is consistent with hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        int textColor;
        DirTreeViewHolder holder;
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(R.layout.item_eb06_dir_group, null);
            holder = new DirTreeViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DirTreeViewHolder) convertView.getTag();
        }

        // A position past the end of items leaves the recycled row as it was instead of throwing.
        final BookCategory node = groupPosition < activity.items.size() ? activity.items.get(groupPosition) : null;
        if (node != null) {
            holder.container.setVisibility(View.VISIBLE);
            // The indicator shows on an expanded group and also on the group right after an
            // expanded one; for example, with group 2 expanded, groups 2 and 3 show it.
            holder.expandIndicator.setVisibility(isExpanded || (groupPosition != 0 && activity.groupList.isGroupExpanded(groupPosition - 1)) ? View.VISIBLE : View.GONE);
            textColor = activity.normalColor.data;

            // Free 1 and the current chapter gives the disabled colour, free 1 on any other
            // chapter gives normal, and any other free value gives selected.
            if (node.getFree() == 1 && node.getCategoryId().equals(activity.curCatalogId)) {
                textColor = activity.disabledColor.data;
            } else if (node.getFree() == 1 && !node.getCategoryId().equals(activity.curCatalogId)) {
                textColor = activity.normalColor.data;
            } else {
                textColor = activity.selectedColor.data;
            }

            holder.titleView.setTextColor(textColor);
            holder.titleView.setText(node.getName());
            // This replaces the colour chosen above: group titles end up normal when free is 1 and
            // selected otherwise, whatever curCatalogId is.
            textColor = node.getFree() == 1 ? activity.normalColor.data : activity.selectedColor.data;
            holder.titleView.setTextColor(textColor);

            // A new listener on each bind captures the current isExpanded, which
            // GroupClickListener hands to toggleGroup.
            holder.clickArea.setOnClickListener(new GroupClickListener(this, groupPosition, node, isExpanded));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DirTreeViewHolder holder;
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(R.layout.item_eb06_dir_group, null);
            holder = new DirTreeViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DirTreeViewHolder) convertView.getTag();
        }

        // Assumes items, the group and its subsets are non-null; children are only requested below
        // getChildrenCount.
        final BookCategory subNode = activity.items.get(groupPosition).getSubsets().get(childPosition);
        if (subNode != null) {
            int textColor;

            // Child rows reuse the group layout, hiding the group part and showing the child part.
            holder.childContainer.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            holder.childTitleView.setText(subNode.getName());
            textColor = activity.normalColor.data;
            if (subNode.getFree() == 1 && subNode.getCategoryId().equals(activity.curCatalogId)) {
                textColor = activity.disabledColor.data;
            } else if (subNode.getFree() == 1 && !subNode.getCategoryId().equals(activity.curCatalogId)) {
                textColor = activity.normalColor.data;
            } else {
                textColor = activity.selectedColor.data;
            }
            holder.childTitleView.setTextColor(textColor);
            // The arrow shows only for entries whose free value is not 1.
            holder.childArrow.setVisibility(subNode.getFree() == 1 ? View.GONE : View.VISIBLE);

            final String subKey = subNode.getCategoryId();
            final List<BookCategory> subChild = subNode.getSubsets();

            // The tag is the category id plus the child position, for example id "A" at position 2
            // gives "A2", and fillChildLayout attaches rows only when its key plus position equals
            // this tag.
            holder.childLayout.setTag(subKey + childPosition);
            holder.childContainer.setOnClickListener(new ChildClickListener(this, subChild, holder, subKey, childPosition, subNode));

            // The layout is cleared in both branches because fillChildLayout builds nothing when
            // rows are already present, and a recycled row would otherwise keep the previous
            // entry's nested rows.
            if (subChild != null && subChild.size() > 0) {
                holder.childLayout.removeAllViews();
                fillChildLayout(holder.childLayout, subChild, subKey, childPosition);
            } else {
                holder.childLayout.removeAllViews();
            }
        }

        return convertView;
    }

    // Toggles nested entries: clears the layout if it already has rows, otherwise builds them recursively.
    final void fillChildLayout(final LinearLayout parent, List<BookCategory> items, final String key, final int position) {
        int textColor;
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            final BookCategory node = items.get(i);
            // Every entry gets its own inflated row and nested container, even when the tag check
            // below leaves it unattached.
            View voiceGroup = View.inflate(activity.activity, R.layout.item_eb06_dir_child, null);
            LinearLayout childLayout = (LinearLayout) voiceGroup.findViewById(R.id.child_category_container_direct);
            View groupTitle = voiceGroup.findViewById(R.id.child_category_container);
            TextView groupText = (TextView) voiceGroup.findViewById(R.id.child_category_title);
            View groupArrow = voiceGroup.findViewById(R.id.child_category_arrow);

            groupText.setText(node.getName());

            textColor = activity.normalColor.data;
            if (node.getFree() == 1 && node.getCategoryId().equals(activity.curCatalogId)) {
                textColor = activity.disabledColor.data;
            } else if (node.getFree() == 1 && !node.getCategoryId().equals(activity.curCatalogId)) {
                textColor = activity.normalColor.data;
            } else {
                textColor = activity.selectedColor.data;
            }

            groupText.setTextColor(textColor);

            groupArrow.setVisibility(node.getFree() == 1 ? View.GONE : View.VISIBLE);

            final String subKey = node.getCategoryId();
            // The nested container is tagged id plus index, which is exactly the key plus position
            // the recursive call below checks, so deeper rows always attach to their own
            // container.
            childLayout.setTag(subKey + i);
            groupTitle.setOnClickListener(new NestedClickListener(this, node, childLayout, subKey, i));

            // only rows belonging to the tagged parent are attached
            String tagKey = key + position;
            // A parent with no tag, or a different tag, receives none of these rows.
            if (parent.getTag() != null && tagKey.equals(parent.getTag().toString())) {
                parent.addView(voiceGroup);
            }
            // The recursion fills every deeper level straight away, so nested entries start out
            // shown and the first tap on one hides it.
            if (node.getSubsets() != null && node.getSubsets().size() > 0) {
                fillChildLayout(childLayout, node.getSubsets(), subKey, i);
            } else {
                childLayout.removeAllViews();
            }
        }
    }

    final void toggleGroup(boolean isExpanded, int groupPosition) {
        // isExpanded is the state at bind time, so the group flips from that state; the notify
        // then redraws the indicators, which depend on the neighbouring group too.
        if (isExpanded) {
            activity.groupList.collapseGroup(groupPosition);
        } else {
            activity.groupList.expandGroup(groupPosition);
        }
        activity.expandAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
