/*
 * When a radio button is checked, moves the activity's indicator and switches the ViewPager,
 * passing the checked id straight through as the page index, so the button ids must equal their
 * page positions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class CollectTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NQ21_CollectActivity activity;

    CollectTabCheckListener(NQ21_CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.activity.moveIndicator(checkedId);
        this.activity.viewPager.setCurrentItem(checkedId);
    }
}
