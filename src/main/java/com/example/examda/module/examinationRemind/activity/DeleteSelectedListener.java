/*
 * Deletes from the database every reminder whose flag is 1, then reloads the list, leaves edit
 * mode and shows either the data layout or the no-data layout. If no reminder was flagged, a
 * msg_please_choose dialog is shown and nothing else changes.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * 删除所选考试提醒功能
 *
 */
class DeleteSelectedListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;
	DeleteSelectedListener(ER01_ExaminationRemind remind) {
		super();
		activity = remind;
	}
	public void onClick(View arg0) {
		int i = activity.remindList.size();
		boolean flag = true;
		// Walks from the last index down to 0; with three items flagged 0,1,1 it deletes indexes 2
		// and 1 and sets flag to false.
		for (; i > 0; i--) {
			int index = i - 1;
			if (index < 0) {
				index = 0;
			}
			if (activity.remindList.get(index).getFlag() == 1) {
				ExamRemindDbHelper.getInstance(activity.mContext).deleteRemind(activity.remindList.get(index));
				flag = false;
			}
			// 遍历，做出删除
		}
		if (flag) {
			// 未选中任何提醒
			ConfirmDialog2.show(activity.mContext, R.string.info, activity.getResources().getString(R.string.msg_please_choose), R.string.confirm, new DeleteNoOpListener(this));
		} else if (!flag) {
			// 抹去元素
			activity.remindList.clear();
			// 清空之后，更新查询
			activity.remindList = ExamRemindDbHelper.getInstance(activity.mContext).queryAllReminds();
			// 刷新标题
			activity.sendUpdateBroadcast("");
			activity.editing = false;
			// The refresh picks up the reassigned list because the adapter reads
			// activity.remindList on every call instead of keeping its own reference.
			activity.adapter.notifyDataSetChanged();
			activity.deletePane.setVisibility(View.GONE);
			activity.emptyText.setVisibility(View.VISIBLE);
			if (activity.remindList.size() > 0) {
				activity.isEmpty = false;
			} else {
				activity.findViewById(2131361821).setVisibility(View.GONE);
				activity.isEmpty = true;
			}
			// 删除后，根据列表是否为空切换显示
			if (activity.isEmpty) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.dataLayout.setVisibility(View.GONE);
			} else {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.dataLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
