/*
 * Switches the current course when a subject row is tapped. The tap is ignored unless there is
 * more than one subject, the user profile is not empty, and the chosen class id differs from the
 * current one. On a switch it returns RESULT_OK (-1) and finishes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.model.ClassNode;

import java.util.List;

class SwitchSubjectClickListener implements View.OnClickListener	
{
    final NQ19_QuestSelectMarksActivity activity;
    private final List subjects;
    private final ClassNode subject;

    SwitchSubjectClickListener(NQ19_QuestSelectMarksActivity activity, List subjects, ClassNode subject)
    {
        this.activity = activity;
        this.subjects = subjects;
        this.subject = subject;
    }

    public void onClick(View v)
    {
        if (subjects.size() > 1 && !activity.appManager.isUserProfileEmpty(activity.activity) && !subject.getClassId().equals(activity.appManager.getCurrentCourse(activity.activity).getClassId()))
        {
            // setCurrentCourse must run before the thread starts, because SubjectSwitchThread
            // reads the current course to choose the tag it syncs.
            activity.appManager.setCurrentCourse(activity.activity, subject);
            (new SubjectSwitchThread(this)).start();
            activity.setResult(-1);
            activity.finish();
        }
    }
}
