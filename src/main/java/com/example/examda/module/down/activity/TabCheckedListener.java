/*
 * Forwards each RadioGroup selection change to the host's showTab with the checked button's id,
 * which loads that tab's page.
 */
package com.example.examda.module.down.activity;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class TabCheckedListener implements OnCheckedChangeListener {
    final D04_CachePublicActivity activity;

    TabCheckedListener(D04_CachePublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.showTab(checkedId);
    }
}
