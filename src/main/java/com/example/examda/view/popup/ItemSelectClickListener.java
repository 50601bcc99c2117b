/*
 * Handles a tap on a course tag in the full catalog of ItemSelectPopup. In normal mode it reports
 * the course to the caller and closes the popup. In multi-select mode it adds the course to the
 * recent list, recolors the tag and rebuilds the recent section. Both paths enforce the same limit
 * of 10 recent courses. The popup's editing flag, set here, makes the listener ignore repeated
 * taps while it is up.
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

class ItemSelectClickListener implements View.OnClickListener {
	final ItemSelectPopup owner;
	private final Activity activity;
	private final ClassNode item;
	private final SessionManager userManager;
	private final TextView textView;
	private final View rootView;
	private final PopupWindow popup;
	private final OnItemSelectListener callback;

	ItemSelectClickListener(ItemSelectPopup paramClassSelectPopup,
			Activity paramActivity, ClassNode paramClassNode, SessionManager paramSessionManager,
			TextView paramTextView, View paramView2, PopupWindow paramPopupWindow, OnItemSelectListener paramOnTagSelectListener)
	{
		this.owner = paramClassSelectPopup;
		this.activity = paramActivity;
		this.item = paramClassNode;
		this.userManager = paramSessionManager;
		this.textView = paramTextView;
		this.rootView = paramView2;
		this.popup = paramPopupWindow;
		this.callback = paramOnTagSelectListener;
	}

	public void onClick(View view)
	{
		// show() resets multiSelect to false each time the popup opens.
		if (this.owner.multiSelect)
		{
			if (!this.owner.editing)
			{
				// The flag is raised before any work, so taps arriving while it is up are ignored.
				this.owner.editing = true;
				new DelayedResetThread(this).start();
				// A course not yet in the recent list cannot be added once 10 are stored, while a
				// course already there passes even at the limit. For example, with 10 stored,
				// tapping a new course shows the limit toast and changes nothing.
				if ((!SessionManager.getInstance().containsRecentCourse(this.activity, this.item.getClassId())) && (this.userManager.loadRecentCourses(this.activity).size() >= 10))
				{
					ToastUtil.show(this.activity, R.string.error_labelLimit);
				}
				else
				{
					if (!SessionManager.getInstance().containsRecentCourse(this.activity, this.item.getClassId()))
					{
						new BackgroundTaskThread(this, this.activity, this.item).start();
						// Saves the course in the local marks database before the recent list is
						// loaded again.
						GetMarksDbHelper.getInstance(this.activity).insertMark(this.item);
						this.userManager.loadRecentCourses(this.activity);
					}
					// The tag color follows the same three-way rule as refreshCourses: current
					// course first, then recent course, then any other.
					if ((!this.userManager.isCurrentCourseEmpty(this.activity)) && (this.userManager.getCurrentCourse(this.activity).getClassId().equals(this.item.getClassId())))
					{
						this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_actived));
						this.textView.setOnTouchListener(new TextTouchListenerA(this, this.textView, this.activity));
					}
					else if (SessionManager.getInstance().containsRecentCourse(this.activity, this.item.getClassId()))
					{
						this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_form));
						this.textView.setOnTouchListener(new TextTouchListenerB(this, this.textView, this.activity));
					}
					else
					{
						this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_reviewEnabled));
						this.textView.setOnTouchListener(new TextTouchListenerC(this, this.textView, this.activity));
					}
					// Rebuilds the recent section so the added course appears there.
					this.owner.refreshSelected(this.activity,this.rootView, this.popup, this.callback);
				}
			}
		}
		else if (!SessionManager.getInstance().containsRecentCourse(this.activity, this.item.getClassId()) && this.userManager.loadRecentCourses(this.activity).size() >= 10)
		{
			// Outside multi-select, the same 10-course limit is checked before the course is
			// reported.
			ToastUtil.show(this.activity, R.string.error_labelLimit);
		}
		else
		{
			// A null callback is allowed; the popup still closes.
			if (this.callback != null)
				this.callback.onItemSelect(this.item);
			this.popup.dismiss();
		}
	}
}
