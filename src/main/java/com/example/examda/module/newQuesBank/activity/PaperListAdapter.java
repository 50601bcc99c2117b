/*
 * Adapter for the paper list of NQ07_MockExamActivity, binding PaperSummary items into rows held
 * by PaperViewHolder. Each bind sets the title, type icon, question count, size and completion
 * tag, and attaches PaperOpenListener and PaperItemClickListener for the row's position. It then
 * picks the download status icon from the activity's pendingTasks and selectedIds. Click listeners
 * call markDownloaded to queue a paper, and they read items directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.example.examda.util.StringUtils;

import java.util.List;

class PaperListAdapter extends BaseAdapter {

    final NQ07_MockExamActivity activity;

    /**
     * List of PaperSummary shared with the row listeners; getCount treats null as empty.
     */
    List items;

    public PaperListAdapter(NQ07_MockExamActivity examActivity) {
        super();
        activity = examActivity;
    }

    public void setItems(List list) {
        items = list;
    }

    public List getItems() {
        return items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        PaperViewHolder paperviewholder;
        // A new row stores its holder as the view tag, and a recycled row gets the holder back
        // from that tag.
        if (view == null) {
            view = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(
                    2130903237, null);
            paperviewholder = new PaperViewHolder(this, view);
            view.setTag(paperviewholder);
        } else {
            paperviewholder = (PaperViewHolder) view.getTag();
        }
        PaperSummary papersummary = null;
        if (items != null)
            papersummary = (PaperSummary) items.get(i);
        if (papersummary != null) {
            String s = papersummary.getPaperId();
            boolean flag = false;
            // Tagged papers, and every paper in special mode, get a visible type icon and a title
            // prefixed with three tabs.
            if (activity.isSpecial) {
                flag = true;
            } else if (papersummary.hasPrimaryTag() || papersummary.hasSecondaryTag()
                    || papersummary.hasTertiaryTag())
                flag = true;
            String s1 = "";
            if (flag)
                s1 = (new StringBuilder("\t\t\t")).append(papersummary.getTitle()).toString();
            else
                s1 = papersummary.getTitle();
            paperviewholder.titleView.setText(s1);
            int j;
            // Icon priority matches the tag checks: special mode or the primary tag first, then
            // secondary, then tertiary. An untagged paper gets the tertiary drawable, but the icon
            // is hidden because the flag is false.
            if (activity.isSpecial)
                j = 2130838182;
            else if (papersummary.hasPrimaryTag())
                j = 2130838182;
            else if (papersummary.hasSecondaryTag())
                j = 2130838181;
            else if (papersummary.hasTertiaryTag())
                j = 2130838180;
            else
                j = 2130838180;
            if (flag)
                paperviewholder.typeIcon.setVisibility(View.VISIBLE);
            else
                paperviewholder.typeIcon.setVisibility(View.GONE);
            paperviewholder.typeIcon.setImageDrawable(activity.getResources().getDrawable(j));
            // The count text is the number followed by a suffix string, for example 50 and then
            // the suffix.
            paperviewholder.countView.setText((new StringBuilder(String.valueOf(papersummary.getQuestionCount())))
                    .append(activity.getString(2131165524)).toString());
            String s2 = StringUtils.formatSize(papersummary.getSize());
            paperviewholder.sizeView.setText((new StringBuilder(String.valueOf(s2))).toString());
            // statusIcon is visible only in download mode.
            if (activity.isDownload)
                paperviewholder.statusIcon.setVisibility(View.VISIBLE);
            else
                paperviewholder.statusIcon.setVisibility(View.GONE);
            paperviewholder.actionView.setOnClickListener(new PaperOpenListener(this, i));
            // completeState 1, -1 and any other value each select their own tag string.
            if (papersummary.getCompleteState() == 1)
                paperviewholder.tagView.setText(activity.getString(2131165520));
            else if (papersummary.getCompleteState() == -1)
                paperviewholder.tagView.setText(activity.getString(2131165519));
            else
                paperviewholder.tagView.setText(activity.getString(2131165521));
            paperviewholder.clickArea.setOnClickListener(new PaperItemClickListener(this, i, s,
                    paperviewholder));
            // Status icon priority: a queued id shows a static icon at progress 0 or 1 and an
            // animated one above that, a selected id shows a done icon, and any other id gets the
            // default icon.
            if (activity.pendingTasks.contains(s)) {
                if (papersummary.getDownloadProgress() == 0 || papersummary.getDownloadProgress() == 1) {
                    paperviewholder.statusIcon.setImageDrawable(activity.getResources().getDrawable(
                            2130837761));
                } else {
                    Drawable drawable = activity.getResources().getDrawable(2130837521);
                    paperviewholder.statusIcon.setImageDrawable(drawable);
                    if (drawable instanceof AnimationDrawable)
                        ((AnimationDrawable) drawable).start();
                }
            } else if (activity.selectedIds.contains(s)) {
                // A recycled row may still carry a running AnimationDrawable from another paper,
                // so it is stopped before the icon is replaced.
                Drawable drawable1 = paperviewholder.statusIcon.getDrawable();
                if (drawable1 instanceof AnimationDrawable)
                    ((AnimationDrawable) drawable1).stop();
                paperviewholder.statusIcon.setImageDrawable(activity.getResources().getDrawable(
                        2130837645));
            } else {
                paperviewholder.statusIcon.setImageDrawable(activity.getResources().getDrawable(
                        2130837660));
            }
        }
        return view;
    }

    /**
     * Queues a paper without duplicates: it sets rank 1 on the item, changes the row icon at once,
     * and adds the id and the position each only if absent. DownloadReceiver later reads the head
     * of both lists and may reset the rank to 0.
     */
    final void markDownloaded(PaperViewHolder paperviewholder, String s,
                               int i) {
        PaperSummary papersummary = (PaperSummary) items.get(i);
        papersummary.setRank(1);
        paperviewholder.statusIcon.setImageResource(2130837761);
        if (!activity.pendingTasks.contains(s))
            activity.pendingTasks.add(s);
        if (!activity.pendingPositions.contains(Integer.valueOf(i)))
            activity.pendingPositions.add(Integer.valueOf(i));
    }

    @Override
    public int getCount() {
        int i = 0;
        if (items != null)
            i = items.size();
        return i;
    }

    /**
     * Unlike getCount, this expects items to be non-null.
     */
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
