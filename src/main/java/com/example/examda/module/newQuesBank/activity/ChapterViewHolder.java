/*
 * Holds the views of one chapter row so the list adapter can look them up once and reuse them,
 * plus a reference back to that adapter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

class ChapterViewHolder{
      View container;      //條目視圖
      ImageView iconView;
      TextView titleView;
      TextView subtitleView;
      View divider;      //分割线
      AnimationButton animButton;
      /**
       * The adapter that created this holder, set once in the constructor.
       */
      final ErrorListAdapter parent;
      
      ChapterViewHolder(ErrorListAdapter adapter)
      {
    	  parent = adapter;
      }
  }
