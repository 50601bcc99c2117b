/*
 * Launches the practice screen for one marked chapter or section, reading the Chapter at the
 * stored group and child positions from the activity's markItems at click time. The bundle carries
 * that item's error count, fixed mode flags and a typeId chosen by its section id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.Chapter;

class StartExamClickListener3 implements View.OnClickListener {
    final ErrorListAdapter adapter;
    private final int groupPosition;
    private final int childPosition;

    StartExamClickListener3(ErrorListAdapter errorListAdapter, int groupPosition, int childPosition) {
        this.adapter=errorListAdapter;
        this.groupPosition=groupPosition;
        this.childPosition=childPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.activity, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("examFlag", 101);//标记重做
        bundle.putInt("vipCount",((Chapter) adapter.activity.markItems.get(groupPosition).getChildren().get(childPosition)).getErrorCount());//VIP题目数量
        bundle.putBoolean("vipRedo", false);
        bundle.putInt("vipFromType", 8);//VIP练习来源
        bundle.putInt("examType", 0);
        bundle.putBoolean("isDisplayAnalyze", true);//显示解析
        // A section id of "0" sends the chapter id with vipType 1; any other section id is sent
        // itself with vipType 2, e.g. section "12" gives typeId "12" and vipType 2.
        if(((Chapter) adapter.activity.markItems.get(groupPosition).getChildren().get(childPosition)).getSectionId().equals("0"))
        {
            bundle.putString("typeId",((Chapter) adapter.activity.markItems.get(groupPosition).getChildren().get(childPosition)).getChapterId());
            bundle.putInt("vipType", 1);
        }else
        {
            bundle.putString("typeId",((Chapter) adapter.activity.markItems.get(groupPosition).getChildren().get(childPosition)).getSectionId());
            bundle.putInt("vipType", 2);
        }
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
