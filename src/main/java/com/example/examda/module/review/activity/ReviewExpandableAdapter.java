/*
 * Expandable list adapter for the lesson screen: each group is a chapter item, and its
 * getDetails() list holds the lesson items. setGroups marks each lesson finished when it matches a
 * stored offline detail, and locked when it matches the download queue. getChildView gives locked
 * or finished rows an icon and a DeleteClickListener, and gives the other rows a
 * ChildClickListener that calls startDownload. startDownload enqueues one lesson with
 * DownloadService and marks it locked. The adapter also supplies header state and content to the
 * pinned-header list.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.model.SelectableChapterItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.model.MyClassInfo;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ReviewExpandableAdapter extends BaseExpandableListAdapter implements
		PinnedHeaderExpandableListView.HeaderAdapter {
	final R18_DlgTriggerEditActivity activity;
	Context context;
	/**
	 * Chapter items, indexed by the group positions that the listeners carry; setGroups stores the
	 * caller's list itself, not a copy.
	 */
	List groups;

	public ReviewExpandableAdapter(R18_DlgTriggerEditActivity dlgtriggereditactivity, Context context1) {
		activity = dlgtriggereditactivity;
		context = context1;
		groups = new ArrayList();
	}

	/**
	 * Each call overwrites every lesson's finished, locked and selected flags, so earlier local
	 * changes to them are lost.
	 */
	public void setGroups(List list) {
		groups = list;
		List list1;
		// With no in-memory queue, DownloadService is started with service type 10, and the
		// database download list stands in for the queue.
		if (DownloadManager.getInstance().getQueue() == null
				|| DownloadManager.getInstance().getQueue().size() <= 0) {
			Intent intent = new Intent(activity.activity,
					DownloadService.class);
			intent.putExtra("servicetype", 10);
			activity.startService(intent);
			list1 = NetSchoolDatabase.getInstance(activity.activity)
					.getDownloadMovies();
		} else {
			list1 = DownloadManager.getInstance().getQueue();
		}
		List list2 = NetSchoolDatabase.getInstance(context)
				.getOfflineDetails();
		Iterator iterator = groups.iterator();
		do {
			if (!iterator.hasNext())
				break;
			MyClassInfo myclassinfo = (MyClassInfo) iterator.next();
			Iterator iterator1 = myclassinfo.getDetails().iterator();
			while (iterator1.hasNext()) {
				MyClassInfo myclassinfo1 = (MyClassInfo) iterator1.next();
				// Matching pairs the group's record id with the lesson's class, teacher and course
				// ids, so the same lesson under a chapter with another record id does not match.
				myclassinfo1.setFinished(containsLocalItem(list2,
						myclassinfo1.getMyClassId(),
						myclassinfo1.getTeacherId(),
						myclassinfo.getRecordId(),
						myclassinfo1.getDCourseId()));
				myclassinfo1.setLocked(containsDownloadItem(list1,
						myclassinfo1.getMyClassId(),
						myclassinfo1.getTeacherId(),
						myclassinfo.getRecordId(),
						myclassinfo1.getDCourseId()));
				// Selection is cleared for every lesson on each call.
				myclassinfo1.setSelected(false);
			}
		} while (true);
		notifyDataSetChanged();
		// Every group is expanded after binding; the loop bound is the list passed in, which is
		// the list just stored.
		for (int i = 0; i < list.size(); i++)
			activity.expandableListView.expandGroup(i);

	}

	// matches on the cache key built from class, teacher, record and course ids
	private boolean containsDownloadItem(List list, String s, String s1,
			String s2, String s3) {
		// The scan continues after a hit. For example, class "12", teacher "3", record "45" and
		// course "6" are compared as "123456new233".
		boolean flag = false;
		Iterator iterator = list.iterator();
		do {
			if (!iterator.hasNext())
				break;
			DownloadMovieItem downloadmovieitem = (DownloadMovieItem) iterator
					.next();
			if (downloadmovieitem.buildCacheKey().equals(
					(new StringBuilder(String.valueOf(s))).append(s1)
							.append(s2).append(s3).append("new233").toString()))
				flag = true;
		} while (true);
		return flag;
	}

	private boolean containsLocalItem(List list, String s, String s1, String s2,
			String s3) {
		boolean flag = false;
		Iterator iterator = list.iterator();
		do {
			if (!iterator.hasNext())
				break;
			SelectableChapterItem selectablechapteritem = (SelectableChapterItem) iterator
					.next();
			// A stored item's key joins chapter id, class id, chapter name and course id, plus
			// "new233". It is compared with the same joined form of the four arguments.
			String s4 = (new StringBuilder(String.valueOf(selectablechapteritem
					.getChapterId())))
					.append(selectablechapteritem.getMyClassId())
					.append(selectablechapteritem.getChapterName())
					.append(selectablechapteritem.getCourseId())
					.append("new233").toString();
			if (s4.equals((new StringBuilder(String.valueOf(s))).append(s1)
					.append(s2).append(s3).append("new233").toString()))
				flag = true;
		} while (true);
		return flag;
	}

	/**
	 * Returns the live list, which DownloadConfirmClickListener and DownloadMessageHandler iterate
	 * directly.
	 */
	public List getGroups() {
		return groups;
	}

	@Override
	public Object getChild(int i, int j) {
		return ((MyClassInfo) groups.get(i)).getDetails().get(j);
	}

	@Override
	public long getChildId(int i, int j) {
		// Child and group ids are simply their positions in the current lists.
		return j;
	}

	@Override
	public int getChildrenCount(int i) {
		return ((MyClassInfo) groups.get(i)).getDetails().size();
	}

	@Override
	public Object getGroup(int i) {
		return groups.get(i);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int i) {
		return i;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int i, int j) {
		return true;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean flag, View view, ViewGroup viewgroup) {
		ChildViewHolder childviewholder;
		// Rows are inflated once and then reused; the ChildViewHolder kept as the tag avoids
		// repeated view lookups.
		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(
					2130903417, null);
			childviewholder = new ChildViewHolder(this, view);
			view.setTag(childviewholder);
		} else {
			childviewholder = (ChildViewHolder) view.getTag();
		}
		final MyClassInfo item = (MyClassInfo) ((MyClassInfo) groups.get(groupPosition))
				.getDetails().get(childPosition);
		// Locked takes priority over finished when choosing the icon. Both states show the icon,
		// hide the checkbox and use the other text color.
		if (item.isLocked() || item.isFinished()) {
			childviewholder.icon.setVisibility(View.VISIBLE);
			childviewholder.checkBox.setVisibility(View.GONE);
			if (item.isLocked())
				childviewholder.icon.setImageResource(2130837938);
			else
				childviewholder.icon.setImageResource(2130837939);
			childviewholder.titleView
					.setTextColor(activity.getResources().getColor(
							2131296300));
			// A new listener is set on every bind, so a recycled row never keeps the previous
			// lesson's handler. It carries the group position, not the child position.
			childviewholder.root.setOnClickListener(new DeleteClickListener(
					this, item, groupPosition));
		} else {
			childviewholder.icon.setVisibility(View.INVISIBLE);
			childviewholder.checkBox.setVisibility(View.GONE);
			childviewholder.titleView
					.setTextColor(activity.getResources().getColor(
							2131296299));
			childviewholder.root.setOnClickListener(new ChildClickListener(
					this, item, groupPosition));
		}
		// Titles are numbered group.child counting from 1; for example, group 0, child 2, named
		// "X", shows "1.3 X".
		childviewholder.titleView.setText((new StringBuilder(String
				.valueOf(groupPosition + 1))).append(".").append(childPosition + 1)
				.append(" ").append(item.getName()).toString());
		return view;
	}

	/**
	 * Builds one DownloadMovieItem from the lesson, its group at position i and the screen's item,
	 * then enqueues it. It marks the lesson locked so its row switches to the delete handler,
	 * shows a toast and redraws the list.
	 */
	final void startDownload(MyClassInfo myclassinfo, int i) {
		List list = new ArrayList();
		String s = "";
		String s1 = "";
		// Same quality-to-URL choice as DownloadMessageHandler.buildRequest; any other quality
		// leaves the URL empty.
		switch (activity.videoQuality) {
		case FLUENCY: 
			s = myclassinfo.getLiuchangUrl();
			break;

		case SDTV: 
			s = myclassinfo.getFreelistenUrl();
			break;

		case UHD: 
			s = myclassinfo.getChaoqingUrl();
			break;

		default:
			s1 = "";
			break;
		}
		list.add(new DownloadMovieItem(myclassinfo.getDCourseId(),
				myclassinfo.getName(), ((MyClassInfo) groups.get(i))
						.getChapterName(), ((MyClassInfo) groups.get(i))
						.getRecordId(), myclassinfo.getMyClassId(),
				activity.item.getMyClassName(), myclassinfo.getTeacherId(),
				activity.item.getTeacherName(), activity.item.getYearTh(),
				(new StringBuilder(String.valueOf(myclassinfo.getOrders())))
						.append(s1).toString(), Integer.valueOf(4), s));
		DownloadService.enqueue(activity.activity, list);
		// The lock is set locally right after enqueue; the queue is not read back to confirm it.
		myclassinfo.setLocked(true);
		ToastUtil.show(context, 2131165663);
		notifyDataSetChanged();
	}

	@Override
	public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
		GroupViewHolder groupviewholder;
		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(
					2130903416, null);
			groupviewholder = new GroupViewHolder(this, view);
			view.setTag(groupviewholder);
		} else {
			groupviewholder = (GroupViewHolder) view.getTag();
		}
		MyClassInfo myClassInfo = (MyClassInfo) groups.get(i);
		// The expanded flag picks one of two icons, and GroupClickListener also captures it to
		// decide whether a tap collapses or expands.
		if (flag)
			groupviewholder.icon.setImageResource(2130837868);
		else
			groupviewholder.icon.setImageResource(2130837858);
		groupviewholder.checkBox.setVisibility(View.GONE);
		groupviewholder.titleView.setText(myClassInfo.getChapterName());
		groupviewholder.root
				.setOnClickListener(new GroupClickListener(this, flag, i));
		return view;
	}

	/**
	 * Returns 2 when j is the last child of group i, 0 when j is -1 and the group is collapsed,
	 * and 1 otherwise. For example, with 4 children, j 3 gives 2, and j 1 gives 1.
	 */
	@Override
	public int getHeaderState(int i, int j) {
		int k;
		int l = getChildrenCount(i) - 1;
		k = 1;
		if (j != l) {
			if (j == -1 && !activity.expandableListView.isGroupExpanded(i))
				k = 0;
		} else {
			k = 2;
		}
		return k;
	}

	/**
	 * The pinned header always shows the expanded icon and group i's chapter name, with the
	 * checkbox hidden.
	 */
	@Override
	public void configureHeader(View view, int i, int j, int k) {
		((TextView) view.findViewById(2131362219))
				.setText(((MyClassInfo) groups.get(i)).getChapterName());
		((ImageView) view.findViewById(2131362222)).setImageResource(2130837868);
		((CheckBox) view.findViewById(2131362218)).setVisibility(View.GONE);
	}

	/**
	 * Group click status is not stored; the setter ignores its arguments, and the getter always
	 * returns 0.
	 */
	@Override
	public void setGroupClickStatus(int i, int j) {
	}

	@Override
	public int getGroupClickStatus(int i) {
		return 0;
	}
}
