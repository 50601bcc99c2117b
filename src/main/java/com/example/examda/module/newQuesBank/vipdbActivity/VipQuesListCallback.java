/*
 * Loads the VIP class list for VA01_VipQuesListActivity and builds its class sections. doRequest
 * fetches the list through ExamApi for the activity's classId. onStart shows progress, and
 * onFailure shows a network-error status wired to the activity's reloadListener. onSuccess returns
 * at once unless both message codes match the fixed values it checks. It then splits the classes
 * by getIsPublic, adds one header block per non-empty group and stores each class's isPay under
 * its child id. Finally it hides the bottom action view when any class has isPay 1.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.CourseClass;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class VipQuesListCallback extends RequestCallback {

	final VA01_VipQuesListActivity activity;

	VipQuesListCallback(VA01_VipQuesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public void onFailure(Message msg) {
		activity.showStatusMessageWithAction(R.drawable.status_net_error, activity.getString(R.string.basicmodule_failed_to_load), activity.reloadListener, true);
	}

	@Override
	public void onSuccess(Message msg) {
		// Any other reply is ignored, and progress is not hidden in that case.
		if(msg.arg2 != 10006 || msg.what != 151585172)
			return;
		List classList = (List) msg.obj;
		// A null or empty list shows the empty-page status and cancels request 1.
		if(classList == null || classList.size() == 0) {
			activity.showStatusMessageWithAction(R.drawable.status_empty_page, activity.getString(R.string.basicmodule_there_content), activity.reloadListener, true);
			activity.loader.cancelRequest(1);
			return;
		}
		activity.hideProgress();
		List validClassList = new ArrayList();
		List inValidClassList = new ArrayList();
		for(CourseClass courseClass : (List<CourseClass>) classList) {
			if(courseClass.getIsPublic() == 1) {
				validClassList.add(courseClass);
			} else {
				inValidClassList.add(courseClass);
			}
		}
		// Number of blocks: 2 when both groups have classes and 1 when only one does; 0 cannot
		// happen here because the list is non-empty.
		int layoutCount = (validClassList.size() > 0 && inValidClassList.size() > 0)? 2 : (validClassList.size() > 0 || inValidClassList.size() > 0? 1 : 0);
		boolean noItemCanApply = false;
		LinearLayout container = (LinearLayout) activity.findViewById(R.id.vip_ql_container);
		for(int i = 0; i<layoutCount; i++) {
			View view = View.inflate(activity.activity, R.layout.class_item_header, null);
			TextView title = (TextView) view.findViewById(R.id.ci_header_title);
			// Titles and the header divider show only when there are two blocks; a single block
			// has no heading.
			if(layoutCount == 2 && i == 0) {
				title.setText(activity.getString(R.string.quesbank_enabled_class));
			} else if(layoutCount == 2 && i == 1) {
				title.setText(activity.getString(R.string.quesbank_pending_class));
			}
			title.setVisibility(layoutCount == 2? View.VISIBLE : View.GONE);
			view.findViewById(R.id.ci_header_bottom_divider).setVisibility(layoutCount == 2? View.VISIBLE : View.GONE);
			LinearLayout itemContainer = (LinearLayout) view.findViewById(R.id.ci_item_container);
			// Block 0 takes the public classes when there are any; for example, 3 public and 0
			// non-public classes give one block through this branch.
			if(i == 0 && validClassList.size() > 0) {
				int size = 0;
				for(CourseClass courseClass : (List<CourseClass>) validClassList) {
					View item = activity.getCourseClassItem(courseClass);
					// The divider is hidden only under the last item of the group.
					item.findViewById(R.id.class_item_divider).setVisibility(size == validClassList.size() - 1? View.GONE : View.VISIBLE);
					itemContainer.addView(item);
					// Becomes true once any class, in either group, has isPay 1.
					if(!noItemCanApply && courseClass.getIsPay() == 1)
						noItemCanApply = true;
					String courseId = courseClass.getClassChildId() + "";
					// Stores isPay keyed by the class's child id as a string.
					activity.appManager.saveCourseCount(activity.activity, courseId, courseClass.getIsPay());
					size++;
				}
			} else if((layoutCount == 2 && i == 1) || (layoutCount == 1 && validClassList.size() == 0)) {
				if(inValidClassList.size() > 0) {
					int size = 0;
					for(CourseClass courseClass : (List<CourseClass>) inValidClassList) {
						View item = activity.getCourseClassItem(courseClass);
						item.findViewById(R.id.class_item_divider).setVisibility(size == inValidClassList.size() - 1? View.GONE : View.VISIBLE);
						itemContainer.addView(item);
						if(!noItemCanApply && courseClass.getIsPay() == 1)
							noItemCanApply = true;
						String courseId = courseClass.getClassChildId() + "";
						activity.appManager.saveCourseCount(activity.activity, courseId, courseClass.getIsPay());
						size++;
					}
				}
			}
			// Blocks are appended in order, so public classes come before non-public ones.
			container.addView(view);
		}
		// The bottom action view shows only when no class has isPay 1.
		activity.findViewById(R.id.bottom_action_view).setVisibility(noItemCanApply? View.GONE : View.VISIBLE);
	}

	@Override
	public Message doRequest() {
		// Concatenating with "" sends "null" when the activity's classId is null.
		return new ExamApi().fetchVipClassList(activity.activity, activity.classId + "");
	}
	
}
