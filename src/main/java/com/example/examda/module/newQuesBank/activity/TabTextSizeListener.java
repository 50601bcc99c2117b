/*
 * Weekday-tab handler: when the checked id names an existing child, it walks every weekday tab,
 * sets each one's text size to 14, and clicks the date tab at the same index so the date row
 * follows.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabTextSizeListener implements RadioGroup.OnCheckedChangeListener {
   final NQ10_DailyExerciseActivity activity;

   TabTextSizeListener( NQ10_DailyExerciseActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      if(this.activity.weekdayGroup.getChildAt(checkedId) != null) {
         for(int index = 0; index < this.activity.weekdayGroup.getChildCount(); ++index) {
            if(checkedId == index) {
               ((RadioButton)this.activity.weekdayGroup.getChildAt(index)).setTextSize(14.0F);
               ((RadioButton)this.activity.dateGroup.getChildAt(index)).performClick();
            } else {
               ((RadioButton)this.activity.weekdayGroup.getChildAt(index)).setTextSize(14.0F);
            }
         }
      }

   }
}
