/*
 * Handles a tap on a tag in the recent-courses section, or on that tag's close button. In edit
 * mode it removes the course locally and on the server. If the removed course was current, it
 * picks a new current course, and then it redraws both sections. Outside edit mode it reports the
 * course to the caller and closes the popup, under the same 10-course limit as catalog taps.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.ClassNode;
import com.ruking.library.core.util.ToastUtil;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.List;

class ListItemClickListener implements View.OnClickListener {
	final ItemSelectPopup owner;
	/**
	 * The recent list the section was built from; its size decides whether a removal is allowed.
	 */
	private final List items;
	private final View toggleView;
	private final TextView titleView;
	private final FlowLayout flowLayout;
	private final View itemView;
	private final Activity activity;
	private final ClassNode item;
	private final SessionManager userManager;
	private final View rootView;
	private final PopupWindow popup;
	private final OnItemSelectListener callback;

	ListItemClickListener(ItemSelectPopup paramClassSelectPopup,
			List paramList, View paramView2, TextView paramTextView, FlowLayout paramFlowLayout, View paramView4,
			Activity paramActivity, ClassNode paramClassNode,SessionManager paramSessionManager,
			 View paramView1, PopupWindow paramPopupWindow, OnItemSelectListener paramOnTagSelectListener)
	{
		this.owner = paramClassSelectPopup;
		items = paramList;
		toggleView = paramView2;
		titleView = paramTextView;
		flowLayout = paramFlowLayout;
		itemView = paramView4;
		activity = paramActivity;
		item = paramClassNode;
		userManager = paramSessionManager;
		rootView = paramView1;
		popup = paramPopupWindow;
		callback = paramOnTagSelectListener;
	}

	public void onClick(View view)
	{
		if (this.owner.multiSelect)
		{
			// A removal needs at least two recent courses, so the list is never emptied. It is
			// also skipped while the editing flag is up, and ResetFlagThread clears that flag
			// after 500 ms.
			if ((items.size() > 1) && (!this.owner.editing))
			{
				this.owner.editing = true;
				new ResetFlagThread(this).start();
				// Both listeners are detached before the tag view is removed, so another tap on it
				// cannot start a second removal.
				this.toggleView.setOnClickListener(null);
				this.titleView.setOnClickListener(null);
				this.flowLayout.removeView(this.itemView);
				// The local delete runs before loadRecentCourses is read below, and the
				// replacement current course is taken from index 0 of that read.
				GetMarksDbHelper.getInstance(this.activity).deleteByClassId(this.item.getClassId());
				// When no course is current, or the removed course was current, the first recent
				// course becomes current. The title is then updated and ProfileSyncThread sends
				// the new course to the server.
				if (this.userManager.isCurrentCourseEmpty(this.activity) || this.item.getClassId().equals(this.userManager.getCurrentCourse(this.activity).getClassId()))
				{
					this.userManager.setCurrentCourse(this.activity,(ClassNode)this.userManager.loadRecentCourses(this.activity).get(0));
					this.userManager.sendMessageBroadcast(this.activity, 3);

					((TextView)this.rootView.findViewById(R.id.txt_personal)).setText(this.userManager.getCurrentCourse(this.activity).getClassCname());
					new ProfileSyncThread(this, this.activity, this.userManager).start();
				}
				// SaveItemThread deletes the tag on the server. It runs on every removal, whether
				// or not the current course changed.
				new SaveItemThread(this, this.activity, this.item).start();
				// Both sections are redrawn, because the catalog colors depend on the recent list
				// and on the current course.
				this.owner.refreshSelected(this.activity,this.rootView, this.popup, this.callback);
				this.owner.refreshCourses(this.activity,this.rootView, this.popup, this.callback);
			}
		}
		else if ((!SessionManager.getInstance().containsRecentCourse(this.activity, this.item.getClassId())) && (this.userManager.loadRecentCourses(this.activity).size() >= 10))
		{
			// At 10 recent courses, a course not among them is refused with a toast.
			ToastUtil.show(this.activity, R.string.error_labelLimit);
		}
		else
		{
			// A null callback is allowed; the popup closes either way.
			if (this.callback != null)
				this.callback.onItemSelect(this.item);
			this.popup.dismiss();
		}
	}
}
