/*
 * Toggles the reminder list screen's edit mode when clicked, writing the activity's
 * package-private fields directly.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;

class RemindClickListener implements View.OnClickListener {
    final ER01_ExaminationRemind activity;

    RemindClickListener(ER01_ExaminationRemind paramER01_ExaminationRemind) {
        this.activity = paramER01_ExaminationRemind;
    }

    @Override
    public void onClick(View paramView) {
        // With no reminders the click does nothing. Otherwise the edit button text and
        // deleteSelected are reset, and then edit mode is either entered (delete pane shown, empty
        // text hidden) or left (list reloaded, broadcast sent, pane hidden).
        if (this.activity.remindList.size() > 0) {
            this.activity.editButton.setText( this.activity.getResources().getString( R.string.common_edit ) );
            this.activity.deleteSelected = false;
            if (!this.activity.editing) {
                this.activity.deletePane.setVisibility( View.VISIBLE );
                this.activity.emptyText.setVisibility( View.GONE );
                this.activity.editing = true;
                this.activity.adapter.notifyDataSetChanged();
            } else {
                this.activity.remindList.clear();
                this.activity.remindList = ExamRemindDbHelper.getInstance( this.activity.activity ).queryAllReminds();
                this.activity.sendUpdateBroadcast( "" );
                this.activity.editing = false;
                this.activity.adapter.notifyDataSetChanged();
                this.activity.deletePane.setVisibility( View.GONE );
                this.activity.emptyText.setVisibility( View.VISIBLE );
            }
        }
    }
}
