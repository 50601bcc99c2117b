/*
 * Links the radio tab group to the pager. The checked id is used both as the tab index for
 * onTabSelected and as the ViewPager item, so each button's id must equal its page position.
 */
package com.example.examda.module.consult.activity;

import android.widget.RadioGroup;

class CorePointTabCheckedListener implements RadioGroup.OnCheckedChangeListener{
        final C14_CorePointActivity activity;

        CorePointTabCheckedListener(C14_CorePointActivity c14_CorePointActivity) {
            activity = c14_CorePointActivity;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            activity.onTabSelected(checkedId);
            activity.viewPager.setCurrentItem(checkedId);
        }
    }
