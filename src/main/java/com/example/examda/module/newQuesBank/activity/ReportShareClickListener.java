/*
 * Opens the share screen for the report on the selected tab. The current tabIndex picks both the
 * TabFragment, whose StudyReport goes in as "exambean", and the ClassInfo2, whose name goes in as
 * "secname". Because of this, fragments and noChildClasses must share the same order.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassInfo2;
import com.example.examda.module.newQuesBank.model.StudyReport;

class ReportShareClickListener implements View.OnClickListener {
    final Q25_QuestionPGActivity activity;

    ReportShareClickListener(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            final StudyReport report = ((TabFragment) this.activity.fragments.get(this.activity.tabIndex)).getReport();
            // If the fragment has no report yet, the click starts nothing.
            if (report != null) {
                Intent intent = new Intent(this.activity.activityContext, Q27_AssesShareActivity.class);
                intent.putExtra("exambean", report);
                intent.putExtra("secname", ((ClassInfo2) this.activity.noChildClasses.get(this.activity.tabIndex)).getClassCname());
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            ;
        }

    }
}
