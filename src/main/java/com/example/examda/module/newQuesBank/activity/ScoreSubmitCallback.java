/*
 * Runs the like request for one ranking row and updates that row when the result arrives. request
 * calls praiseRank with the rank id of the row's item. onResult treats an arg2 of 10006 as success
 * and otherwise, like onError, shows the message object in a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class ScoreSubmitCallback extends RequestCallback
{
	final ItemAnswerClickListener	clickListener;
	private final RankingViewHolder	holder;
	private final int				position;

	ScoreSubmitCallback(ItemAnswerClickListener clickListener , RankingViewHolder holder , int position)
	{
		this.clickListener = clickListener;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onError( Message msg )
	{
		ToastUtil.show( clickListener.adapter.activity.activity , msg.obj.toString() );
	}

	@Override
	public void onResult( Message msg )
	{
		if ( msg.arg2 == 10006 )
		{
			// “赞” 成功，将提示语显示到当前item.
			holder.hintText.setVisibility( View.VISIBLE );
			holder.hintText.startAnimation( clickListener.adapter.activity.enterAnim );

			// new Handler() binds to the calling thread's looper; after 1000 ms,
			// HideAnimationRunnable hides the hint again.
			new Handler().postDelayed( new HideAnimationRunnable( this , holder ) , 1000 );

			// 将 “赞” 设置成红色
			Drawable drawable = clickListener.adapter.activity.getResources().getDrawable( R.drawable.nq15_rank_item_thumb_red );
			drawable.setBounds( 0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight() );
			holder.answerCountText.setCompoundDrawables( null , null , null , drawable );
			holder.answerCountText.setPadding( 0 , 0 , 0 , clickListener.adapter.activity.activity.getResources().getDimensionPixelSize( R.dimen.padding_4 ) );
			holder.answerCountText.setTextColor( clickListener.adapter.activity.getResources().getColor( R.color.nq_list_text_light_red ) );
			
			// 标记当前列表项已经被点过赞
			clickListener.adapter.activity.items.get( position ).setChecked( true );
			
			// 列表项‘赞’数更新
			clickListener.adapter.activity.items.get( position ).setPraiseCount( Integer.parseInt( holder.answerCountText.getText().toString() ) + 1 );
			// Both values are derived from the label before it changes. With text "12",
			// setPraiseCount gets 13 and the label becomes "13". The label must be updated last,
			// or the count would be read as already incremented.
			holder.answerCountText.setText( (Integer.parseInt( holder.answerCountText.getText().toString() ) + 1) + "" );
		}
		else
		{
			ToastUtil.show( clickListener.adapter.activity.activity , msg.obj + "" );
		}
	}

	@Override
	public Message request()
	{
		return new ExamApi().praiseRank( clickListener.adapter.activity.activity , clickListener.adapter.activity.items.get( position ).getRankId() );
	}
}
