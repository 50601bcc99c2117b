/*
 * Expands or collapses one group of the activity's expandable list when clicked. It acts on the
 * expanded flag captured when the listener was created, not on the list's state at click time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

//分组显示或收起监听
  class GroupToggleClickListener implements android.view.View.OnClickListener{

      final ErrorListAdapter adapter;
      private final boolean isExpanded;
      private final int groupPosition;

      GroupToggleClickListener(ErrorListAdapter errorlistadapter, boolean flag, int i)
      {
          adapter = errorlistadapter;
          isExpanded = flag;
          groupPosition = i;
      }
  	@Override
  	public void onClick(View view) {
          // A group recorded as collapsed is expanded, and one recorded as expanded is collapsed.
          if (!isExpanded){
              adapter.activity.expandList.expandGroup(groupPosition);
          }else{
              adapter.activity.expandList.collapseGroup(groupPosition);
          }
  		
  	}
  }
