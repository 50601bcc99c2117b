/*
 * Compares questionIndex + 1 with the adapter's page count for each what = 1 message. It turns the
 * page only when autoAdvance is set. On the last loaded page it requests more questions while
 * fewer than totalCount are loaded and the exam is not paused.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 进度计时Handler：收到消息时自动翻到下一题，已到末尾时加载更多题目
 */
class ProgressTickHandler extends Handler {
    final NQ09_NewExamActivity activity;

    ProgressTickHandler(NQ09_NewExamActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                int next = activity.questionIndex + 1;
                int adapterCount = activity.questionAdapter != null ? activity.questionAdapter.getPageCount() : 0;
                // Example: index 9 with 10 pages and totalCount 25 fails here, then sets pageIndex
                // to 9 and requests more.
                if (next < adapterCount && activity.autoAdvance) {
                    activity.questionAdapter.setCurrentPage(next);
                } else if (activity.questionIndex == adapterCount - 1
                        && adapterCount < activity.totalCount
                        && !activity.isPaused) {
                    activity.pageIndex = adapterCount - 1;
                    activity.requestQuestions();
                }
                break;
        }
        super.handleMessage(message);
    }
}
