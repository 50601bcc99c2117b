package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ClassNewsItem;

/**
 * Opens the news details screen for the third group card entry. It reads groupNewsList[2] at tap
 * time, so it uses whatever the list holds then. It sends the entry's newsId as the id extra,
 * together with its title, summary and picture path.
 */
class ThirdNewsClickListener implements View.OnClickListener {
    final ConsultListAdapter adapter;
    
    ThirdNewsClickListener(ConsultListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), C20_NewsDetails.class);
        intent.putExtra("id", ((ClassNewsItem) adapter.fragment.groupNewsList.get(2))
                .getNewsId());
        intent.putExtra("title", ((ClassNewsItem) adapter.fragment.groupNewsList.get(2)).getTitle());
        intent.putExtra("summary", ((ClassNewsItem) adapter.fragment.groupNewsList.get(2))
                .getSummary());
        intent.putExtra("picPath", ((ClassNewsItem) adapter.fragment.groupNewsList.get(2))
                .getPicPath());
        adapter.fragment.startActivity(intent);
    }
}
