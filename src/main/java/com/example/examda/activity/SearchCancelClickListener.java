/*
 * Handles a tap on a cluster tag. Outside edit mode it simply selects the cluster. In edit mode it
 * adds the tag to the recent courses if it is not already there, recolours the tag text and
 * rebuilds the selected-clusters view.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassNode;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.account.SessionManager;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class SearchCancelClickListener implements View.OnClickListener {
	final E10_SelectClustersActivity activity;
	private final ClassNode classNode;
	private final TextView textView;

	SearchCancelClickListener(E10_SelectClustersActivity activity, ClassNode classNode, TextView textView) {
		this.activity = activity;
		this.classNode = classNode;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		if (!activity.editMode) {
			activity.selectCluster(classNode);
		} else {
			// While the loaded flag is set, further taps are dropped; PlayAudioClickListener
			// clears the flag 500 ms after it is started.
			if (!activity.loaded) {
				activity.loaded = true;
				new PlayAudioClickListener(this).start();
				if (!SessionManager.getInstance().containsRecentCourse(activity.mContext, classNode.getClassId())) {
					List<ClassNode> recentCourses = activity.appManager.loadRecentCourses(activity.mContext);
					// A new tag is refused once ten recent courses exist; after the early return,
					// the timer alone clears the flag.
					if (recentCourses.size() >= 10) {
						ToastUtil.show(activity.mContext, R.string.msg_tags_reached_top_limit);
						return;
					}
				}
				// Adding a tag runs addUserTag on its own thread, stores the tag in the local
				// marks database and reloads the recent list.
				if (!SessionManager.getInstance().containsRecentCourse(activity.mContext, classNode.getClassId())) {
					new ReplyTextClickListener(this, classNode).start();
					GetMarksDbHelper.getInstance(activity.mContext).insertMark(classNode);
					activity.appManager.loadRecentCourses(activity.mContext);
				}
				// Text colour and touch feedback follow the tag's state: the current course is
				// white, a recent course light grey, and anything else medium grey.
				if (!(activity.appManager.isCurrentCourseEmpty(activity.mContext)) && activity.appManager.getCurrentCourse(activity.mContext).getClassId().equals(classNode.getClassId())) {
					textView.setTextColor(activity.getResources().getColor(R.color.cp_white));
					textView.setOnTouchListener(new AskItemClickListener(this, textView));
				} else if (SessionManager.getInstance().containsRecentCourse(activity.mContext, classNode.getClassId())) {
					textView.setTextColor(activity.getResources().getColor(R.color.cp_grey_light));
					textView.setOnTouchListener(new AudioPlayClickListener(this, textView));
				} else {
					textView.setTextColor(activity.getResources().getColor(R.color.cp_grey_mid));
					textView.setOnTouchListener(new ItemTextClickListener(this, textView));
				}
				activity.populateSelectedClusters();
			}
		}
	}
}
