/*
 * Forwards tab radio selections, by the checked button's view id, to
 * EB06_DirMarGroupActivity.selectTab. That static method is the entry point to the activity's
 * private showTab.
 */
package com.example.examda.module.eBook.activity;

import android.widget.RadioGroup;

class EB06CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final EB06_DirMarGroupActivity activity;

    EB06CheckedChangeListener(EB06_DirMarGroupActivity eb06dirmargroupactivity) {
        super();
        activity = eb06dirmargroupactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        EB06_DirMarGroupActivity.selectTab(activity, checkedId);
    }
}
