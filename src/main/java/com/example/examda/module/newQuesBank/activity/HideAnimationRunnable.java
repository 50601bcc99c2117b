/*
 * Hides a ranking row's hint text again; ScoreSubmitCallback posts it with a one-second delay
 * after a successful like request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class HideAnimationRunnable implements Runnable
{
	final ScoreSubmitCallback	callback;
	private final RankingViewHolder	holder;

	HideAnimationRunnable( ScoreSubmitCallback callback , RankingViewHolder holder )
	{
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public void run()
	{
		holder.hintText.setVisibility( View.GONE );
	}
}
