/*
 * Stores the checked radio id minus 11 as the exam activity's second option index; for example, id
 * 13 gives index 2. Nothing else changes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class ExamRadioListener implements RadioGroup.OnCheckedChangeListener {
   final NQ09_NewExamActivity activity;

   ExamRadioListener( NQ09_NewExamActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      checkedId -= 11;
      if(checkedId != this.activity.secondOptionIndex) {
         this.activity.secondOptionIndex = checkedId;
      }

   }
}
