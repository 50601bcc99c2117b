/*
 * Holds the views of one question row so the list adapter can reuse them, plus a reference back to
 * the adapter that created it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

//試題列表中的項目信息
  class QuestionViewHolder{
      AnimationButton animButton;
      View container;
      ImageView iconView;
      TextView titleView;
      TextView subtitleView;
      View divider;        //分割线
      
      /**
       * The adapter that created this holder, set once in the constructor.
       */
      final ErrorListAdapter parent;
      
      QuestionViewHolder(ErrorListAdapter adapter){
    	  parent = adapter;
      }
  }
