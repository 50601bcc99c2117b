/*
 * Date-tab handler for the daily exercise screen. It slides the indicator from its last left
 * offset to the checked tab's offset, switches the day pager to that index and scrolls the strip.
 * The checked id is used as a child index, so ids must match positions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final NQ10_DailyExerciseActivity activity;

   TabCheckedListener( NQ10_DailyExerciseActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      if(this.activity.dateGroup.getChildAt(checkedId) != null) {
         TranslateAnimation animation = new TranslateAnimation((float)this.activity.selectedIndex, (float)((RadioButton)this.activity.dateGroup.getChildAt(checkedId)).getLeft(), 0.0F, 0.0F);
         animation.setInterpolator(new LinearInterpolator());
         animation.setDuration(100L);
         animation.setFillAfter(true);
         this.activity.indicatorImage.startAnimation(animation);
         this.activity.dayPager.setCurrentItem(checkedId);
         // selectedIndex holds a pixel offset, not an index; it is the start x of the next
         // animation.
         this.activity.selectedIndex = ((RadioButton)this.activity.dateGroup.getChildAt(checkedId)).getLeft();
         int left;
         // Tabs 0 and 1 use 0, giving a negative target that smoothScrollTo clamps to the start;
         // for example, lefts 0, 100, 200, 300 with tab 3 checked scroll to 300-200=100. At least
         // three tabs must exist.
         if(checkedId > 1) {
            left = ((RadioButton)this.activity.dateGroup.getChildAt(checkedId)).getLeft();
         } else {
            left = 0;
         }

         checkedId = left - ((RadioButton)this.activity.dateGroup.getChildAt(2)).getLeft();
         this.activity.dateScrollView.smoothScrollTo(checkedId, 0);
      }

   }
}
