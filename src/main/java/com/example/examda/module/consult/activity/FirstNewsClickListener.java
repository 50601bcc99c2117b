/*
 * Opens the news details screen for the first entry of the group card. It reads groupNewsList[0]
 * from the fragment at tap time, so it uses whatever the list holds at that moment. It sends the
 * entry's newsId as the id extra, while plain rows send getId.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ClassNewsItem;

class FirstNewsClickListener implements View.OnClickListener {
    final ConsultListAdapter adapter;
    
    FirstNewsClickListener(ConsultListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), C20_NewsDetails.class);
        intent.putExtra("id", ((ClassNewsItem) adapter.fragment.groupNewsList.get(0))
                .getNewsId());
        intent.putExtra("title", ((ClassNewsItem) adapter.fragment.groupNewsList.get(0)).getTitle());
        intent.putExtra("summary", ((ClassNewsItem) adapter.fragment.groupNewsList.get(0))
                .getSummary());
        intent.putExtra("picPath", ((ClassNewsItem) adapter.fragment.groupNewsList.get(0))
                .getPicPath());
        adapter.fragment.startActivity(intent);
    }
}
