/*
 * Runs off the UI thread and is started by SwitchSubjectClickListener only after it has stored the
 * chosen course; it then reads the current course's class id and passes it to
 * ExamApi.setDefaultTag.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.api.ExamApi;

class SubjectSwitchThread extends Thread
{
    final SwitchSubjectClickListener parent;

    SubjectSwitchThread(SwitchSubjectClickListener parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        ExamApi api = new ExamApi();
        api.setDefaultTag(parent.activity.activity, parent.activity.appManager.getCurrentCourse(parent.activity.activity).getClassId());
    }
}
