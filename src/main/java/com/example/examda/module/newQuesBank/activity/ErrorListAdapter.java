/*
 * Supplies an expandable list of wrong-answer groups and their children from lists owned by the
 * host activity: records, holding ChapterInfo items, in normal mode, and markItems, holding
 * Chapter items, in redo mode. The redoMode flag, changed only through setRedoMode, decides which
 * list the counts and lookups read and how every row's button is styled. Rows are inflated once
 * and then recycled through view holders kept in each view's tag. Each bind attaches new click
 * listeners carrying the row's positions, so those positions match the lists only as they were
 * when drawn.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Chapter;
import com.example.examda.module.newQuesBank.model.ChapterInfo;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

/**
 * 错题列表适配器
 */
public class ErrorListAdapter extends BaseExpandableListAdapter {
    /**
     * Host activity: its markItems and records fields are read live on every call, with no copy
     * held here, and its activity field supplies the context for inflating rows and reading
     * resources.
     */
    final NQ20_QuestErrorActivity activity;
    // 是否为vip标记
    private boolean redoMode = false;

    public ErrorListAdapter(NQ20_QuestErrorActivity nQ20_QuestErrorActivity) {
        this.activity=nQ20_QuestErrorActivity;
    }

    /**
     * Besides storing the flag, this calls notifyDataSetChanged so the list re-queries counts and
     * rows from the other list at once; the load callback calls it right after storing fresh
     * records or markItems.
     */
    public void setRedoMode(boolean val) {
        this.redoMode = val;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null or range checks here, unlike the count methods, so callers must pass positions
        // that exist in the current mode's list.
        return redoMode ? activity.markItems.get(groupPosition).getChildren().get(childPosition) : activity.records.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return redoMode ? activity.markItems != null && activity.markItems.get(groupPosition) != null && activity.markItems.get(groupPosition).getChildren() != null ? activity.markItems.get(groupPosition).getChildren().size() : 0 : activity.records != null && activity.records.get(groupPosition) != null && activity.records.get(groupPosition).getChildren() != null ? activity.records.get(groupPosition).getChildren().size() : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        QuestionViewHolder viewHolder = null;

        // A new row inflates the child layout once and caches its six views in a holder; a
        // recycled row takes that holder from its tag, skipping the findViewById lookups.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout_ attributes are not
            // applied against the list.
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.activity_quest_error_list_child_cell_item, null);

            viewHolder = new QuestionViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.activity_quest_error_list_child_cell_item_position);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.activity_quest_error_list_child_cell_item_redo_count);
            viewHolder.animButton = (AnimationButton) convertView.findViewById(R.id.activity_quest_error_list_child_cell_item_delete_btn);
            viewHolder.container = convertView.findViewById(R.id.activity_quest_error_list_child_cell_item_body);
            viewHolder.divider = convertView.findViewById(R.id.activity_quest_error_list_child_cell_item_separator);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.activity_quest_error_list_child_cell_item_logo);

            convertView.setTag(viewHolder);
        }
        else {
            // Any recycled child row is expected to have been inflated above, since only those
            // carry a QuestionViewHolder tag.
            viewHolder = (QuestionViewHolder) convertView.getTag();
        }

        // Both modes restyle the button completely on every bind, background, left icon and
        // padding, so a recycled row never keeps the other mode's look.
        if (redoMode) {
            viewHolder.animButton.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.vip_cell_redo_btn_bg));
            viewHolder.animButton.setCompoundDrawables(null, null, null, null);
            int paddingXL = activity.activity.getResources().getDimensionPixelSize(R.dimen.activity_q02_expandlist_redo_fix);
            viewHolder.animButton.setPadding(paddingXL, 0, 0, 0);
        }

        // 显示子元素
        if (redoMode) {
            Chapter question = null;
            // Each test guards the next: list, group range, group, children, child range, child.
            // If any fails, question stays null and the recycled row keeps its previous text,
            // divider and icon state.
            if (activity.markItems != null && groupPosition < activity.markItems.size() && activity.markItems.get(groupPosition) != null
                    && activity.markItems.get(groupPosition).getChildren() != null && childPosition < activity.markItems.get(groupPosition).getChildren().size()
                    && activity.markItems.get(groupPosition).getChildren().get(childPosition) != null) {

                // 处理最后一个子元素
                if (childPosition == activity.markItems.get(groupPosition).getChildren().size() - 1) {
                    // Only the last child shows the divider; e.g. with three children, position 2
                    // shows it while 0 and 1 use INVISIBLE, which keeps their space.
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.divider.setVisibility(View.INVISIBLE);
                }

                // 处理第一个子元素
                if (childPosition == 0) {
                    // Only the first child shows the logo; the rest use GONE, so the logo takes no
                    // space on those rows.
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.iconView.setVisibility(View.GONE);
                }

                // The cast expects redo-mode groups to hold Chapter children; another type would
                // throw here.
                question = (Chapter) activity.markItems.get(groupPosition).getChildren().get(childPosition);
            }

            if (question != null) {
                viewHolder.titleView.setText(question.getName());
                // The count sits inside an HTML font tag, so Html.fromHtml yields styled orange
                // text; e.g. a count of 5 shows the label followed by 5 in that colour.
                Spanned label2 = Html.fromHtml("<font color=#f64f00>错题：" + question.getErrorCount() + "</font>");
                viewHolder.subtitleView.setText(label2);
            }

            // Listeners are created on every bind, so a recycled row always acts on its current
            // positions instead of those it had when first inflated; the first of these reads
            // markItems when tapped.
            viewHolder.container.setOnClickListener(new StartExamClickListener3(this, groupPosition, childPosition));
            viewHolder.animButton.setOnClickListener(new ConfirmDeleteClickListener(this, groupPosition, childPosition));
        }
        else {
            viewHolder.animButton.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.new_question_expandlist_cell_btn_bg));
            // setBounds to the drawable's minimum size is needed because setCompoundDrawables,
            // unlike setCompoundDrawablesWithIntrinsicBounds, draws with whatever bounds are
            // already set.
            Drawable d = activity.getResources().getDrawable(R.drawable.new_question_expandlist_cell_reset_btn_bg);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            viewHolder.animButton.setCompoundDrawables(d, null, null, null);
            int paddingXL = activity.activity.getResources().getDimensionPixelSize(R.dimen.activity_q02_expandlist_fix);
            viewHolder.animButton.setPadding(paddingXL, 0, 0, 0);

            ChapterInfo question = null;
            // 处理最后一个子元素
            if (activity.records != null && groupPosition < activity.records.size() && activity.records.get(groupPosition) != null
                    && activity.records.get(groupPosition).getChildren() != null && childPosition < activity.records.get(groupPosition).getChildren().size()
                    && activity.records.get(groupPosition).getChildren().get(childPosition) != null) {
                // The same guard chain and first/last rules as redo mode, applied to records
                // instead of markItems.
                if (childPosition == activity.records.get(groupPosition).getChildren().size() - 1) {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.divider.setVisibility(View.INVISIBLE);
                }

                // 处理第一个子元素
                if (childPosition == 0) {
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.iconView.setVisibility(View.GONE);
                }

                // Normal-mode groups are expected to hold ChapterInfo children; this cast differs
                // from the redo branch.
                question = (ChapterInfo) activity.records.get(groupPosition).getChildren().get(childPosition);
            }

            if (question != null) {
                viewHolder.titleView.setText(question.getName());
                Spanned label2 = Html.fromHtml("<font color=#f64f00>错题：" + question.getErrorCount() + "</font>");
                viewHolder.subtitleView.setText(label2);
            }

            // Normal mode attaches its own listener pair, built from the same positions, so which
            // pair a row carries depends on the mode at bind time.
            viewHolder.container.setOnClickListener(new ChapterPracticeClickListener(this, groupPosition, childPosition));
            viewHolder.animButton.setOnClickListener(new ChapterCompleteDialogListener(this, groupPosition, childPosition));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null list, a null group or a null child list, so a group whose
        // getChildren() is null expands to no rows.
        return redoMode ? activity.markItems != null && activity.markItems.get(groupPosition) != null && activity.markItems.get(groupPosition).getChildren() != null ?
                activity.markItems.get(groupPosition).getChildren().size() : 0 : activity.records != null && activity.records.get(groupPosition) != null && activity.records.get(groupPosition).getChildren() != null ? activity.records.get(groupPosition).getChildren().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return redoMode ? activity.markItems.get(groupPosition) : activity.records.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list in the current mode counts as 0 groups, so the list shows empty before any
        // load has filled it.
        return redoMode ? (activity.markItems != null ? activity.markItems.size() : 0) : (activity.records != null ? activity.records.size() : 0);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are simply positions; hasStableIds returns false, so ids are not used to track
        // rows across changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterViewHolder viewHolder = null;

        // Group rows follow the same inflate-once, reuse-by-tag pattern, with a ChapterViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.activity_quest_error_list_group_cell_item, null);

            viewHolder = new ChapterViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.activity_quest_error_list_group_cell_item_title);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.activity_quest_error_list_group_cell_item_redo_count);
            viewHolder.animButton = (AnimationButton) convertView.findViewById(R.id.activity_quest_error_list_group_cell_item_delete_btn);
            viewHolder.container = convertView.findViewById(R.id.activity_quest_error_list_group_cell_item_body);
            viewHolder.divider = convertView.findViewById(R.id.activity_quest_error_list_group_cell_item_separator);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.activity_quest_error_list_group_cell_item_arrow);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ChapterViewHolder) convertView.getTag();
        }

        // The whole row gets a fresh toggle listener on each bind, carrying the isExpanded value
        // this row was drawn with.
        convertView.setOnClickListener(new GroupToggleClickListener(this, isExpanded, groupPosition));

        if (redoMode) {
            viewHolder.animButton.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.vip_cell_redo_btn_bg));
            viewHolder.animButton.setCompoundDrawables(null, null, null, null);
            int paddingXL = activity.activity.getResources().getDimensionPixelSize(R.dimen.activity_q02_expandlist_redo_fix);
            viewHolder.animButton.setPadding(paddingXL, 0, 0, 0);

            // The redo-mode group is read without a range check; a null group leaves text, arrow
            // and divider as the recycled view had them.
            Chapter chapter = activity.markItems.get(groupPosition);

            if (chapter != null) {
                viewHolder.titleView.setText(chapter.getName());
                Spanned label2 = Html.fromHtml("<font color=#f64f00>错题：" + chapter.getErrorCount() + "</font>");
                viewHolder.subtitleView.setText(label2);

                // 取子章节列表
                List questions = chapter.getChildren();

                // A collapsed group with at least one child gets the closed arrow and a visible
                // divider. An expanded group, or one with no children, gets the open arrow; its
                // divider is hidden only when expanded, so a collapsed empty group keeps the
                // divider state of the recycled view.
                if (questions != null && questions.size() >= 1 && !isExpanded) {
                    viewHolder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.new_question_expandlist_group_close_arrow));

                    if (!isExpanded) {
                        viewHolder.divider.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    viewHolder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.new_question_expandlist_group_open_arrow));

                    if (isExpanded) {
                        viewHolder.divider.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Redo-mode group rows get their own listener pair, bound to the group position only.
            viewHolder.container.setOnClickListener(new VipExamPracticeListener(this, groupPosition));
            viewHolder.animButton.setOnClickListener(new VipRedoDialogListener(this, groupPosition));
        }
        else {
            // Normal mode restores the left icon and standard padding, matching the child-row
            // styling in getChildView.
            viewHolder.animButton.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.new_question_expandlist_cell_btn_bg));
            Drawable d = activity.getResources().getDrawable(R.drawable.new_question_expandlist_cell_reset_btn_bg);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            viewHolder.animButton.setCompoundDrawables(d, null, null, null);
            int paddingXL = activity.activity.getResources().getDimensionPixelSize(R.dimen.activity_q02_expandlist_fix);
            viewHolder.animButton.setPadding(paddingXL, 0, 0, 0);

            // Unlike the redo branch, the arrow logic runs even for a null group, with questions
            // still null, so such a row shows the open arrow.
            ChapterInfo chapter = activity.records.get(groupPosition);
            List questions = null;

            if (chapter != null) {
                viewHolder.titleView.setText(chapter.getName());
                Spanned label2 = Html.fromHtml("<font color=#f64f00>错题：" + chapter.getErrorCount() + "</font>");
                viewHolder.subtitleView.setText(label2);

                // 取子章节列表
                questions = chapter.getChildren();
            }

            if (questions != null && questions.size() >= 1 && !isExpanded) {
                viewHolder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.new_question_expandlist_group_close_arrow));

                if (!isExpanded) {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
            }
            else {
                viewHolder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.new_question_expandlist_group_open_arrow));
                if (isExpanded) {
                    viewHolder.divider.setVisibility(View.INVISIBLE);
                }
            }

            // Normal-mode group listeners, bound to the group position only.
            viewHolder.container.setOnClickListener(new ChapterPracticeListener(this, groupPosition));
            viewHolder.animButton.setOnClickListener(new ChapterResetDialogListener(this, groupPosition));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; taps are handled by the listeners placed on each
        // row's container and button instead.
        return false;
    }
}
