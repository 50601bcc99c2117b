/*
 * Opens the screen for a tapped news row. The message type picks the target activity, which
 * receives the message's target id, or its title and url.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.PushMessage2;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.consult.activity.C20_NewsDetails;

class NewsItemClickListener implements android.view.View.OnClickListener{


    // 数据对象
    private final PushMessage2 paper;

    final NewsAdapter adapter;

    NewsItemClickListener(NewsAdapter outer, PushMessage2 data) {
        adapter=outer;
        paper = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Type 1 opens C18_Special with only the target id.
        if(paper.getType()==1){
            intent = new Intent(adapter.activity.activity, C18_Special.class);
            intent.putExtra("id",  paper.getTargetId());//发布ID

        }else if(paper.getType()==0){
            intent = new Intent(adapter.activity.activity, C20_NewsDetails.class);
            intent.putExtra("id",  paper.getTargetId());//发布ID
            intent.putExtra("type", 1);//0页数据 1详情
        }else if(paper.getType()==2){
            intent = new Intent(adapter.activity.activity, O04_PublicWebActivity.class);
            intent.putExtra("title", paper.getTitle());
            intent.putExtra("url", paper.getUrl());
            intent.putExtra("type", 3);
        }
        else{
            intent = new Intent(adapter.activity.activity, C20_NewsDetails.class);
            intent.putExtra("id",  paper.getTargetId());//发布ID
            intent.putExtra("type", 1);//0页数据 1详情
        }

        adapter.activity.startActivity(intent);
    }
}
