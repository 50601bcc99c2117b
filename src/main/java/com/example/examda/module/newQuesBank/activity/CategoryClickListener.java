/*
 * Applies a tap on a top-level category. It records the category's name, position and id in the
 * activity, then decides by whether the node has a children list. With children, the second list
 * switches to a ChapterAdapter over them and the container is shown. Without them, the container
 * is hidden, the filter label is updated, the note list reloads and the popup closes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class CategoryClickListener implements View.OnClickListener {

    private final View convertView;
    private final int position;

    final CategoryAdapter callback;

    CategoryClickListener(CategoryAdapter callback,View convertView,int position){
        this.callback=callback;
        this.convertView=convertView;
        this.position=position;
    }

    public void onClick(View v) {
        if (callback.mode == 0) {
            // Gives immediate feedback before refresh redraws the rows.
            convertView.setBackgroundColor(callback.activity.getResources().getColor(android.R.color.white));
            ClassTreeNode item = callback.items != null ? (ClassTreeNode)callback.items.get(position) : null;
            callback.activity.selectedName = item.getClassName();//项目名
            callback.activity.selectedMenu = position;
            List children = item != null ? item.getChildren() : null;
            // The category's own id is the default; the first child's id replaces it when one
            // exists. Example: category 7 with children 71 and 72 leaves dateTime at 71.
            callback.activity.dateTime=item.getClassId();
            ClassTreeNode firstChild = (item != null && item.getChildren() != null && !item.getChildren().isEmpty()) ? (ClassTreeNode)item.getChildren().get(0): null;
            if (firstChild != null) {
                callback.activity.dateTime=firstChild.getClassId();
            }

            // Any non-null children list takes this path, even an empty one.
            if (children != null) {
                //跳转到子分类
                ChapterAdapter adapter = new ChapterAdapter(callback.activity,children);
                callback.listView.setAdapter(adapter);
                //刷新ListView的内容
                adapter.notifyDataSetInvalidated();
                if (callback.container != null) {
                    callback.container.setVisibility(View.VISIBLE);
                }
            } else {
                if (callback.container != null) {
                    callback.container.setVisibility(View.GONE);
                }
                //修改上级分类的名称
                if (callback.activity.filterView != null) {
                    String title = item != null ? item.getClassName() : "";
                    callback.activity.filterView.setText(title);
                }
                // The reload reads the dateTime set above, so it must run after that assignment.
                callback.activity.listView.startRefresh();
                callback.activity.popupWindow.dismiss();
            }
            // Redraws the category rows so the highlight moves to the tapped row in both branches.
            callback.refresh();//刷新当前adapter
        }
    }
}
