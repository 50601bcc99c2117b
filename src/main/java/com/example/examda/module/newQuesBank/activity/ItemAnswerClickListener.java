/*
 * Click handler for a row's like counter. It submits a request through the activity's loader only
 * when that row's item is not already checked, so taps after a successful like send nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ItemAnswerClickListener implements View.OnClickListener
{
	final RankingAdapter				adapter;
	private final int			position;
	private final RankingViewHolder	holder;

	ItemAnswerClickListener(RankingAdapter adapter , int position , RankingViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		if ( !adapter.activity.items.get( position ).isChecked() )
		{
			adapter.activity.loader.execute( 2 , new ScoreSubmitCallback( this , holder, position ) );
		}
	}
}
