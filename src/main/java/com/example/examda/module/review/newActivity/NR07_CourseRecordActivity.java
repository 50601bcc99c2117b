/*
 * Shows a menu of course-record entries and sends every tap to one MenuClickListener built with
 * this activity. The activation-code and study-record entries are visible only for a stored
 * profile whose member type is 1.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class NR07_CourseRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903314);

        showTitleById(2131166093, 2131296319, 2131296318);
        showBackIcon(2130837612);

        findViewById(R.id.course_record_commissionalphacanlect).setOnClickListener(clickListener);
        findViewById(R.id.course_record_question).setOnClickListener(clickListener);
        findViewById(R.id.course_record_my_collection).setOnClickListener(clickListener);
        findViewById(R.id.course_record_condemnatory_book).setOnClickListener(clickListener);
        findViewById(R.id.course_record_textbook).setOnClickListener(clickListener);

        // Emptiness is tested first, so getUserProfile is only called when a profile exists: an
        // empty profile gives GONE, member type 1 gives VISIBLE, and any other type gives GONE.
        findViewById(R.id.course_record_activationcode).setVisibility(
                appManager.isUserProfileEmpty(activity) ? View.GONE : appManager.getUserProfile(activity).getMemberType() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.course_record_studyrecord).setVisibility(
                !appManager.isUserProfileEmpty(activity) && appManager.getUserProfile(activity).getMemberType() == 1 ? View.VISIBLE : View.GONE);

        // The listener is attached even when the entry is hidden; a GONE view receives no taps.
        findViewById(R.id.course_record_activationcode).setOnClickListener(clickListener);
    }

    /**
     * Assigned during construction, before onCreate runs, so it is already non-null when the
     * entries are wired up.
     */
    private View.OnClickListener clickListener = new MenuClickListener(this);
}
