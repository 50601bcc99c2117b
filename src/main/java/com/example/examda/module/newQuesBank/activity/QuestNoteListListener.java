/*
 * Connects XListView gestures to the loader. A pull to refresh resets pageIndex to 1 and runs
 * state 3; loading more increments pageIndex and runs state 4. QuestNoteTaskCallback then
 * overwrites pageIndex with the page code the server returns.
 */
package com.example.examda.module.newQuesBank.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class QuestNoteListListener  implements IXListViewListener {

        final NQ22_QuestNoteActivity callback;

        QuestNoteListListener(NQ22_QuestNoteActivity callback){
            this.callback=callback;
        }

        public void onRefresh() {
            //重置第1页的列表数据
            callback.pageIndex=1;
            callback.loader.load(3, callback.loadCallback);
        }

        public void onLoadMore() {
            //请求第N页即pageIndex++
            callback.pageIndex++;
            callback.loader.load(4, callback.loadCallback);
        }

    }
