/*
 * Runs the delete action on the chapter screen. If any chapter is checked, it removes the checked
 * items from the offline database and reloads; otherwise it shows the
 * download_choose_download_toast message.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class OfflineCachingActionListener implements View.OnClickListener {
    final D02_TowOfflineCachingActivity activity;

    OfflineCachingActionListener(D02_TowOfflineCachingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.hasSelectedChild()) {
            activity.adapter.enqueueSelected();
            activity.reloadData();
        } else {
            ToastUtil.show(activity.activity, R.string.download_choose_download_toast);
        }
    }

}
