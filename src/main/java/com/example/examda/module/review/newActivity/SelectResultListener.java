/*
 * Returns the tapped version to the activity that started NR11_ScreenActivity: myclassid and
 * teacherid go in the result intent, the result code is -1, which is Activity.RESULT_OK, and the
 * screen then finishes.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.TeacherGroup;

class SelectResultListener implements View.OnClickListener {

        final ScreenListAdapter adapter;

        private final TeacherGroup item;

        SelectResultListener(ScreenListAdapter adapter, TeacherGroup item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.putExtra("myclassid", item.getMyClassId());
            intent.putExtra("teacherid", item.getTeacherId());
            adapter.screenActivity.setResult(-1, intent);
            adapter.screenActivity.finish();
        }
    }
