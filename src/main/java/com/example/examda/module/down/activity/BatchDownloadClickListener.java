/*
 * Handles the batch button of the offline-cache page. Each checked row of the activity's adapter
 * has its course id and chapter name passed to removeMyClass on the NetSchoolDatabase instance,
 * and the list is then rebuilt.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.SelectableCourseItem;

import java.util.List;

class BatchDownloadClickListener implements OnClickListener {
    final D01_OfflineCachingActivity activity;

    BatchDownloadClickListener(D01_OfflineCachingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (SelectableCourseItem item : (List<SelectableCourseItem>) activity.adapter.getItems()) {
            if (item.isChecked()) {
                NetSchoolDatabase.getInstance(activity.activity)
                        .removeMyClass(item.getCourseId(), item.getChapterName());
            }
        }
        // reloadData also leaves edit mode and unchecks every row.
        activity.reloadData();
    }
}
