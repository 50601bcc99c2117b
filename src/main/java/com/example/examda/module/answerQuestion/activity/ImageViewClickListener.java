/*
 * Click handler for one thumbnail: opens the photo viewer at the clicked position over the shared
 * static image path list. It passes the same relative USERIMAGE directory that AnswerSubmitTask
 * writes compressed copies into.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

/** 监听题目中的图片点击事件，并查看它们。
 */
class ImageViewClickListener implements View.OnClickListener {

    final AQ03_QuestionActivity activity;
    private final int position;

    ImageViewClickListener(AQ03_QuestionActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        E04_CoolViewActivity.launch(activity.activity, activity.getString(R.string.photo_detail), "/.233/233/USERIMAGE",
                position, AQ07_GridviewPicLoader.imagePaths);
    }
}
