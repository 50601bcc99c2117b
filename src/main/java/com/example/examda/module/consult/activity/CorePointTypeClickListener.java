/*
 * Starts C24_ExamPoint_Type with every category's classCName under "item" and the current
 * selectedCategory under "countStatus". The names stay in category order, so a list index equals a
 * category index.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.CourseCategory;

import java.util.ArrayList;

class CorePointTypeClickListener implements View.OnClickListener{
        final CorePointMessageHandler handler;

        CorePointTypeClickListener(CorePointMessageHandler corePointMessageHandler) {
            handler = corePointMessageHandler;
        }

        @Override
        public void onClick(View v) {
            ArrayList<String> item = new ArrayList<String>();
            for(int i=0;i<handler.activity.categories.size();i++){
                item.add(((CourseCategory) handler.activity.categories.get(i)).getClassCName());
            }
            Intent intent = new Intent(handler.activity.mContext,C24_ExamPoint_Type.class);
            intent.putExtra("countStatus",handler.activity.selectedCategory); //点击进入选中的分类
            intent.putStringArrayListExtra("item",item);
            // Started for a result, with request code 0.
            handler.activity.startActivityForResult(intent,0);
        }
    }
