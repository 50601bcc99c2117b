/*
 * Handles a tap on one consult entry: it clears the entry's tip badge, redraws the list, then
 * opens the screen chosen by orderId. Ids 1, 2 and 7 share the core-point screen, told apart by
 * type 0, 1 and 2, with the entry id as linkid. Ids 3, 4 and 8 open screens with no extras; 5
 * passes the class id and 6 passes the entry id. Id 9 depends on the current course's status. Any
 * other id only clears the badge.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.activity.C07_ExamFAQ;
import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.consult.activity.C12_Weekly;
import com.example.examda.module.consult.activity.C13_BeginGuide;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

class ConsultItemClickListener implements View.OnClickListener {
    final ConsultListAdapter adapter;
    private final ClassNewsItem item;
    ConsultItemClickListener(ConsultListAdapter adapter, ClassNewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The tip is cleared before notifyDataSetChanged, so the redraw hides the badge; getView
        // shows it only while getTips is true.
        item.setTips(false);
        adapter.notifyDataSetChanged();
        if (item.getOrderId() == 1) {
            Intent intent = new Intent(adapter.activity.activity, C14_CorePointActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("linkid", item.getId());
            adapter.activity.startActivity(intent);
        } else if (item.getOrderId() == 2) {
            Intent intent = new Intent(adapter.activity.activity, C14_CorePointActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("linkid", item.getId());
            adapter.activity.startActivity(intent);
        } else if (item.getOrderId() == 3) {
            adapter.activity.startActivity(new Intent(adapter.activity.activity, C12_Weekly.class));
        } else if (item.getOrderId() == 4) {
            adapter.activity.startActivity(new Intent(adapter.activity.activity, C09_ExamCalend.class));
        } else if (item.getOrderId() == 5) {
            Intent intent = new Intent(adapter.activity.activity, C07_ExamFAQ.class);
            intent.putExtra("classId", item.getClassId());
            adapter.activity.startActivity(intent);
        } else if (item.getOrderId() == 6) {
            Intent intent = new Intent(adapter.activity.activity, C13_BeginGuide.class);
            intent.putExtra("linkid", item.getId());
            adapter.activity.startActivity(intent);
        } else if (item.getOrderId() == 7) {
            Intent intent = new Intent(adapter.activity.activity, C14_CorePointActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("linkid", item.getId());
            adapter.activity.startActivity(intent);
        } else if (item.getOrderId() == 8) {
            adapter.activity.startActivity(new Intent(adapter.activity.activity, C22_ExamCheck.class));
        } else if (item.getOrderId() == 9) {
            // The current course is fetched from the app manager on each tap. Status 1 is the only
            // value that opens the course home, with type 1; any other status shows a prompt
            // dialog instead.
            if (adapter.activity.appManager.getCurrentCourse(adapter.activity.activity).getStatus() == 1) {
                Intent intent = new Intent(adapter.activity.activity, NR01_CourseHomeActivity.class);
                intent.putExtra("type", 1);
                adapter.activity.startActivity(intent);
            } else {
                ConfirmDialog2.show(adapter.activity.activity, R.string.dialog_prompt_title, adapter.activity.getString(R.string.dialog_online_exam_available), R.string.dialog_lookaround_now, null);
            }
        }
    }
}
