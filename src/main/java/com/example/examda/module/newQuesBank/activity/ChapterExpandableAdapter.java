/*
 * Feeds the two-level chapter list of NQ02_ChapterExerciseActivity. Groups are the ChapterInfo
 * items of the activity's chapters list, and children are each item's getChildren() list. Nothing
 * is copied: every call reads activity.chapters again, so refresh() must be called after that list
 * changes for the view to redraw. Rows reuse inflated views through holders kept in the view tag,
 * then set title, status text, colours and drawables from examNum and logId. Each bind attaches a
 * new ChapterChildClickListener or ChapterGroupClickListener, which act on the status text written
 * here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ChapterInfo;

import java.util.List;

class ChapterExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Owns the chapter data and is the target of every navigation the row listeners start.
     */
    final NQ02_ChapterExerciseActivity activity;

    public ChapterExpandableAdapter(NQ02_ChapterExerciseActivity nQ02_ChapterExerciseActivity) {
        this.activity = nQ02_ChapterExerciseActivity;
    }

    public boolean hasStableIds() {
        // Ids are plain positions (see getGroupId and getChildId), so they are not stable across
        // data changes.
        return false;
    }

    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public Object getChild(int i, int i2) {
        return ((ChapterInfo) this.activity.chapters.get(i)).getChildren().get(i2);
    }

    /**
     * The child id is only its index inside the group, so the same id repeats in every group.
     */
    public long getChildId(int i, int i2) {
        return (long) i2;
    }

    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            // A view is inflated only when the list has none to recycle, and it is inflated
            // without a parent.
            view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(2130903210, null);
            childViewHolder = new ChildViewHolder(this);
            childViewHolder.topMarker = (ImageView) view.findViewById(R.id.nq_row_top_marker);
            childViewHolder.statusIcon = (ImageView) view.findViewById(R.id.nq_row_status_icon);
            childViewHolder.rowBackground = (ImageView) view.findViewById(R.id.nq_row_background);
            childViewHolder.titleView = (TextView) view.findViewById(R.id.nq_row_title);
            childViewHolder.statusText = (TextView) view.findViewById(R.id.nq_row_status);
            childViewHolder.clickArea = view.findViewById(R.id.nq_row_click);
            childViewHolder.bottomDivider = view.findViewById(R.id.nq_row_bottom_divider);
            // The holder is kept in the tag so the recycled-view branch below skips the
            // findViewById lookups.
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // A null at any level (the list, the group or its children) yields null children, and then
        // no child content is bound.
        List<ChapterInfo> children = (this.activity.chapters == null || this.activity.chapters.get(i) == null || ((ChapterInfo) this.activity.chapters.get(i)).getChildren() == null) ? null : ((ChapterInfo) this.activity.chapters.get(i)).getChildren();
        // An empty list also gives null; otherwise i2 must be a valid index, which holds while
        // getChildrenCount reports this same list's size.
        ChapterInfo chapterInfo = (children == null || children.size() <= 0) ? null : children.get(i2);
        if (chapterInfo != null) {
            // Only the last child shows its bottom divider. With 3 children, i2 = 2 gets VISIBLE,
            // while 0 and 1 get INVISIBLE and keep their space.
            if (i2 == children.size() - 1) {
                childViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.bottomDivider.setVisibility(View.INVISIBLE);
            }
            // Only the first child shows the top marker; the others use GONE so the marker takes
            // no space.
            if (i2 == 0) {
                childViewHolder.topMarker.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.topMarker.setVisibility(View.GONE);
            }
            childViewHolder.titleView.setText(children.get(i2).getChapterName());
            // An examNum below 1 gives the "暂无" label, which the click listener treats as a no-op.
            // Both branches set the label, its colour, both backgrounds and the icon, so a
            // recycled row carries nothing over.
            if (children.get(i2).getExamNum() < 1) {
                childViewHolder.statusText.setText("暂无");
                childViewHolder.statusText.setTextColor(this.activity.getResources().getColor(2131296312));
                childViewHolder.clickArea.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837647));
                childViewHolder.rowBackground.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837649));
                childViewHolder.statusIcon.setImageDrawable(this.activity.getResources().getDrawable(2130838640));
            } else {
                // getLogId() must not be null here. A logId of "0" picks the other label and icon;
                // any other value gives the label that ChapterChildClickListener checks before
                // offering its dialog.
                if (!children.get(i2).getLogId().equals("0")) {
                    childViewHolder.statusIcon.setImageDrawable(this.activity.getResources().getDrawable(2130838655));
                    childViewHolder.statusText.setText(this.activity.getString(2131165521));
                } else {
                    childViewHolder.statusIcon.setImageDrawable(this.activity.getResources().getDrawable(2130838640));
                    childViewHolder.statusText.setText(this.activity.getString(2131165526));
                }
                childViewHolder.statusText.setTextColor(this.activity.getResources().getColor(2131296317));
                childViewHolder.clickArea.setBackgroundDrawable(this.activity.getResources().getDrawable(2130838642));
                childViewHolder.rowBackground.setBackgroundDrawable(this.activity.getResources().getDrawable(2130838643));
            }
            // A new listener on each bind carries this row's holder, list and index, so a recycled
            // view acts on the chapter it now shows.
            childViewHolder.clickArea.setOnClickListener(new ChapterChildClickListener(this, childViewHolder, children, i2, chapterInfo));
        }
        return view;
    }

    public int getChildrenCount(int i) {
        // Applies the same null guards as getChildView and returns 0, so a group without children
        // shows no child rows.
        return (this.activity.chapters == null || this.activity.chapters.get(i) == null || ((ChapterInfo) this.activity.chapters.get(i)).getChildren() == null) ? 0 : ((ChapterInfo) this.activity.chapters.get(i)).getChildren().size();
    }

    public Object getGroup(int i) {
        if (this.activity.chapters != null) {
            return (ChapterInfo) this.activity.chapters.get(i);
        }
        return null;
    }

    public int getGroupCount() {
        // A null chapters list gives an empty list view instead of failing.
        if (this.activity.chapters != null) {
            return this.activity.chapters.size();
        }
        return 0;
    }

    public long getGroupId(int i) {
        return (long) i;
    }

    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(2130903209, null);
            // GroupViewHolder looks up its own child views in its constructor.
            groupViewHolder = new GroupViewHolder(this, view);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        ChapterInfo chapterInfo = this.activity.chapters != null ? (ChapterInfo) this.activity.chapters.get(i) : null;
        if (chapterInfo != null) {
            ImageView imageView = groupViewHolder.arrowIcon;
            TextView textView = groupViewHolder.statusText;
            TextView textView2 = groupViewHolder.titleView;
            View view2 = groupViewHolder.clickArea;
            View view3 = groupViewHolder.bottomDivider;
            ImageView imageView2 = groupViewHolder.statusIcon;
            if (view2 != null) {
                // The click area gets a new listener on each bind, tied to this group's
                // ChapterInfo.
                view2.setOnClickListener(new ChapterGroupClickListener(this, groupViewHolder, chapterInfo));
            }
            if (textView2 != null) {
                textView2.setText(chapterInfo.getChapterName());
            }
            // z is the expanded flag. When expanded, the divider shows only for a non-null, empty
            // children list: 2 children hide it, 0 children show it, and null children hide it.
            if (z) {
                if (chapterInfo.getChildren() == null || chapterInfo.getChildren().size() >= 1) {
                    view3.setVisibility(View.INVISIBLE);
                } else {
                    view3.setVisibility(View.VISIBLE);
                }
                imageView.setImageDrawable(this.activity.getResources().getDrawable(2130838657));
            } else {
                // When collapsed, a group with null or empty children gets the same arrow drawable
                // as an expanded group, and the divider always shows.
                if (chapterInfo.getChildren() == null || chapterInfo.getChildren().size() <= 0) {
                    imageView.setImageDrawable(this.activity.getResources().getDrawable(2130838657));
                } else {
                    imageView.setImageDrawable(this.activity.getResources().getDrawable(2130838656));
                }
                view3.setVisibility(View.VISIBLE);
            }
            // An examNum below 1 also makes the group's click area unclickable. The other branch
            // turns it back on, so a recycled group view does not stay disabled.
            if (chapterInfo.getExamNum() < 1) {
                textView.setText("暂无");
                textView.setTextColor(this.activity.getResources().getColor(2131296312));
                view2.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837647));
                imageView2.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837649));
                view2.setClickable(false);
            } else {
                if (!chapterInfo.getLogId().equals("0")) {
                    textView.setText(this.activity.getString(2131165521));
                } else {
                    textView.setText(this.activity.getString(2131165526));
                }
                textView.setTextColor(this.activity.getResources().getColor(2131296317));
                view2.setBackgroundDrawable(this.activity.getResources().getDrawable(2130838642));
                imageView2.setBackgroundDrawable(this.activity.getResources().getDrawable(2130838643));
                view2.setClickable(true);
            }
        }
        return view;
    }
}
