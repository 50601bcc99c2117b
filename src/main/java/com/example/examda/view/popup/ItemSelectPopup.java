/*
 * Drop-down popup for picking a course, with the user's recent courses at the top and the full
 * catalog below, grouped by parent course. show() builds the window and fills the recent section.
 * It then fills the catalog at once from the list cached in SessionManager, or fetches it first
 * through RefreshTask when that list is null. The tag listeners in this package read and write
 * multiSelect and editing, and they call refreshSelected and refreshCourses to redraw after a
 * change. Both methods therefore must be safe to call repeatedly on the same root view.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.model.ClassNode;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.util.ScreenMetrics;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.List;

public class ItemSelectPopup
{
	/**
	 * Raised by tag click listeners so that repeated taps are ignored. ResetFlagThread lowers it
	 * 500 ms after a removal.
	 */
	boolean editing = false;
	/**
	 * True while the recent section is in edit mode, where taps add or remove courses instead of
	 * picking one.
	 */
	boolean multiSelect;

	public void show(Activity activity,View view, OnItemSelectListener listener)
	{
		SessionManager userManager = SessionManager.getInstance();
		View rootView = View.inflate(activity, R.layout.layout_popup_courseselect, null);
		// -1 for both width and height is MATCH_PARENT, and the last argument makes the window
		// focusable.
		PopupWindow popup = new PopupWindow(rootView, -1, -1, true);

		ScrollView scroll = (ScrollView) rootView.findViewById(R.id.scroll);
		scroll.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

		// Every show starts in pick mode with no edit pending, even if the previous popup was
		// closed in the middle of an edit.
		multiSelect = false;
		this.editing = false;
		refreshSelected(activity,rootView, popup, listener);
		// A null list means the catalog has not been fetched yet. RefreshTask stores the fetched
		// list in SessionManager, so later opens build the catalog without a request.
		if (userManager.getCourseList() == null)
			new NetworkRequest().execute(1, new RefreshTask(this, userManager,
					activity, rootView, popup, listener));
		else
			refreshCourses(activity,rootView, popup, listener);

		((TextView) rootView.findViewById(R.id.txt_personal))
				.setText(userManager.getCurrentCourse(activity).getClassCname());
		((TextView) rootView.findViewById(R.id.txt_personal))
				.setTextColor(activity.getResources().getColor(R.color.txt_reviewDisabled));
		// The title bar shows only the current course name; the public label is removed from the
		// layout.
		rootView.findViewById(R.id.txt_public).setVisibility(View.GONE);
		rootView.findViewById(R.id.txt_personal).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.root_title).setBackgroundColor(activity.getResources().getColor(R.color.btn_disabled));

		ImageButton btnAdd = (ImageButton)rootView.findViewById(R.id.btn_addCourse);
		btnAdd.setVisibility(View.VISIBLE);
		btnAdd.setImageResource(R.drawable.cross_gray);

		ImageButton btnClose = (ImageButton)rootView.findViewById(R.id.btn_close);
		int padding = (int)activity.getResources().getDimension(R.dimen.padding_xx_large);
		btnClose.setPadding(padding, padding, padding, padding);
		btnClose.setVisibility(View.VISIBLE);
		btnClose.setImageResource(R.drawable.drop_down);
		// The drop-down arrow closes the popup without reporting any course.
		btnClose.setOnClickListener(new PopupDismissClickListener(this, popup));

		// INVISIBLE hides the create entry but keeps its space in the layout, and its click
		// listener is cleared.
		rootView.findViewById(R.id.txt_create).setVisibility(View.INVISIBLE);
		rootView.findViewById(R.id.txt_create).setOnClickListener(null);

		popup.setBackgroundDrawable(null);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.update();

		// The negative y offset shifts the popup up by the navigation_size dimension from its
		// usual place just under the anchor view.
		popup.showAsDropDown(view, 0, -(int)activity.getResources().getDimension(R.dimen.navigation_size));
	}

	/**
	 * Rebuilds the catalog from the cached course list, with one group view per top-level node and
	 * one tag per child. Old views are removed first, so calling it again after a fetch or a
	 * removal does not duplicate groups. With a null list the catalog is left empty.
	 */
	final void refreshCourses(Activity activity, final View rootView,final PopupWindow popup, final OnItemSelectListener listener)
	{
		SessionManager userManager = SessionManager.getInstance();
		LinearLayout content = (LinearLayout)rootView.findViewById(R.id.root_catalog);

		content.removeAllViews();
		if(userManager.getCourseList()!=null)
		{
			for(ClassNode node:userManager.getCourseList())
			{
				View groupItem=LayoutInflater.from(activity).inflate(R.layout.item_course_category, content,false);

				TextView groupTitle=(TextView)groupItem.findViewById(R.id.txt_catalog_title);
				groupTitle.setText(node.getClassCname());

				FlowLayout groupContent=(FlowLayout)groupItem.findViewById(R.id.root_tag);
				groupContent.removeAllViews();

				for(ClassNode subNode:node.getChildList())
				{
					View subItem=LayoutInflater.from(activity).inflate(R.layout.item_course_select,groupContent,false);
					final TextView txtTag=(TextView)subItem.findViewById(R.id.label_tag);
					final View btnClose=subItem.findViewById(R.id.btn_tagClose);
					// Catalog tags never show the close button; only the recent section uses it.
					btnClose.setVisibility(View.INVISIBLE);
					setItemWidth(activity, txtTag);

					txtTag.setText(subNode.getClassCname());

					// The current course takes precedence over recent, so a course that is both
					// shows the active color.
					if (!userManager.isCurrentCourseEmpty(activity)&&
							userManager.getCurrentCourse(activity).getClassId().equals(subNode.getClassId()))
					{
					    txtTag.setTextColor(activity.getResources().getColor(R.color.txt_actived));
					    txtTag.setOnTouchListener(new PressedTouchListener(this, txtTag, activity));
				    }
				    else if (SessionManager.getInstance().containsRecentCourse(activity, subNode.getClassId()))
					{
					    txtTag.setTextColor(activity.getResources().getColor(R.color.txt_form));
					    txtTag.setOnTouchListener(new SelectedTouchListener(this, txtTag,activity));
				    }
				    else
				    {
					   txtTag.setTextColor(activity.getResources().getColor(R.color.txt_reviewEnabled));
					   txtTag.setOnTouchListener(new DefaultTouchListener(this, txtTag,activity));
				    }

				    // One listener serves both the tag and its close button, so either tap takes
				    // the same path.
				    final ItemSelectClickListener tagOnClickListener = new ItemSelectClickListener(this, activity, subNode, userManager, txtTag, rootView, popup, listener);
				    btnClose.setOnClickListener(tagOnClickListener);
				    txtTag.setOnClickListener(tagOnClickListener);
				    groupContent.addView(subItem);
				}
				content.addView(groupItem);
			}
		}
	}

	/**
	 * Rebuilds the recent-courses section from SessionManager's list and hides the whole section
	 * when that list is empty. Like refreshCourses, it clears its flow layout first, because both
	 * click listeners call it again after each add or removal.
	 */
	final void refreshSelected(Activity activity,final View rootView,final PopupWindow popup,OnItemSelectListener listener)
	{
		SessionManager userManager = SessionManager.getInstance();
		final View mylabel = rootView.findViewById(R.id.mylabel_root);
		final Button mBtnMyLabel = (Button) rootView.findViewById(R.id.btn_mylabel);
		final FlowLayout mMyLabelTagLayout = (FlowLayout) rootView.findViewById(R.id.flow_rootTag);
		mMyLabelTagLayout.removeAllViews();

		List<ClassNode> dataList=userManager.loadRecentCourses(activity);
		if (dataList.size()>0)
		{
			mylabel.setVisibility(View.VISIBLE);
			mBtnMyLabel.setVisibility(View.VISIBLE);
			if (multiSelect)
				mBtnMyLabel.setText(R.string.btn_finish);
			else
				mBtnMyLabel.setText(R.string.btn_edit);
			// A new toggle listener is attached on each rebuild, carrying this rebuild's popup and
			// callback.
			mBtnMyLabel.setOnClickListener(new ToggleClickListener(this, activity, rootView, popup,listener));

			((TextView)rootView.findViewById(R.id.txt_catalog_title)).setText(new StringBuilder(activity.getString(R.string.label_courseRecent)).append("\t(").append(dataList.size()).append(")").toString());
			for(ClassNode data:dataList)
			{
				final View tagItem = LayoutInflater.from(activity).inflate(R.layout.item_course_select, mMyLabelTagLayout, false);
				final TextView txtTag = (TextView) tagItem.findViewById(R.id.label_tag);
				final View btnClose = tagItem.findViewById(R.id.btn_tagClose);
				// Close buttons appear only in edit mode and only while more than one course
				// remains. With exactly 1 course none is shown, matching the size check in
				// ListItemClickListener.
				if (this.multiSelect && dataList.size() > 1)
					btnClose.setVisibility(View.VISIBLE);
				else
					btnClose.setVisibility(View.INVISIBLE);

				setItemWidth(activity, txtTag);
				txtTag.setText(data.getClassCname());

				// Recent tags have two states only: the current course in the active color and
				// every other one in the enabled color.
				if (!userManager.isCurrentCourseEmpty(activity)&&
						userManager.getCurrentCourse(activity).getClassId().equals(data.getClassId()))
				{
					txtTag.setTextColor(activity.getResources().getColor(R.color.txt_actived));
					txtTag.setOnTouchListener(new TextTouchListenerD(this, txtTag, activity));
				}
				else
				{
					txtTag.setTextColor(activity.getResources().getColor(R.color.txt_reviewEnabled));
					txtTag.setOnTouchListener(new TextTouchListenerE(this, txtTag,activity));
				}
				// The listener receives the live list and this tag's views, so it can remove the
				// tag in place before the section is redrawn.
				final ListItemClickListener tagOnClickListener = new ListItemClickListener(this, dataList, btnClose, txtTag, mMyLabelTagLayout,tagItem, activity, data, userManager, rootView,popup, listener);
				btnClose.setOnClickListener(tagOnClickListener);
				txtTag.setOnClickListener(tagOnClickListener);
				mMyLabelTagLayout.addView(tagItem);
			}
		}
		else
		{
			mylabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets a tag's width to one third of the screen width after 40 dp is taken off. For example, a
	 * 1080 px screen at density 3 gives 40 dp = 120 px and (1080 - 120) / 3 = 320 px. Horizontal
	 * margins are padding_large on each side, and vertical margins are twice that.
	 */
	private void setItemWidth(Activity activity, TextView txtTag)
	{
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 40 is converted from dp to pixels and rounded
		// before the subtraction.
		int tagWidth = (int) (((float) new ScreenMetrics().getScreenWidth(activity) 
				- Math.round(TypedValue.applyDimension(1, 40.0F,activity.getResources().getDisplayMetrics())))/3.0);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tagWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		int margin = (int) activity.getResources().getDimension(R.dimen.padding_large);
		lp.setMargins(margin, margin*2, margin, margin*2);
		txtTag.setLayoutParams(lp);
	}
}
