/*
 * Caches the views of one ranking row so that RankingAdapter looks them up only once per inflated
 * row; the fields are filled after construction.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

class RankingViewHolder
{
	final RankingAdapter	adapter;
	ImageView	rankIcon;	// 排名图标
	ImageView	avatar;		// 用户头像
	TextView	rankText;	// 排名文本
	TextView	scoreText;
	TextView	answerCountText;	// 点赞数文本
	TextView	nameText;	// 昵称文本
	TextView	hintText;	// 列表项中提示语文本

	RankingViewHolder( RankingAdapter adapter )
	{
		this.adapter = adapter;
	}
}
