/*
 * Opens C20_NewsDetails for one entry in the calendar's first step list, whose rows
 * CalendarHandler builds for steps of type 1. At click time the entry is found as child itemIndex
 * of the ExamBatch at groupIndex in list. Its fields go into the Intent as the extras "id",
 * "title", "summary" and "picPath".
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import java.util.List;

import com.example.examda.model.ExamBatch;

/**
 * 日历第一类条目的点击监听器
 * 
 */
class CalendarTypeOneClickListener implements View.OnClickListener {
    private final List list;
    /**
     * groupIndex picks the step in list and itemIndex picks the child within that step's
     * getChildren(); CalendarHandler passes both in as its loop counters.
     */
    private final int groupIndex;
    private final int itemIndex;
    final CalendarHandler handler;
    
    CalendarTypeOneClickListener(CalendarHandler calendarhandler, List steps, int i,
            int j) {
        handler = calendarhandler;
        list = steps;
        groupIndex = i;
        itemIndex = j;
    }

    @Override
    public void onClick(View view) {
        
        Intent intent = new Intent(handler.calendar.activity, C20_NewsDetails.class);
        intent.putExtra("id",
                ((ExamBatch) ((ExamBatch) list.get(groupIndex))
                        .getChildren().get(itemIndex)).getId());
        intent.putExtra("title",
                ((ExamBatch) ((ExamBatch) list.get(groupIndex))
                        .getChildren().get(itemIndex)).getId());
        intent.putExtra("summary",
                ((ExamBatch) ((ExamBatch) list.get(groupIndex))
                        .getChildren().get(itemIndex)).getSummary());
        intent.putExtra("picPath",
                ((ExamBatch) ((ExamBatch) list.get(groupIndex))
                        .getChildren().get(itemIndex)).getPicPath());   
        handler.calendar.startActivity(intent);
    }
}
