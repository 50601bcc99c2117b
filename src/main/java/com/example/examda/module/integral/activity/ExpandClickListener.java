/*
 * Click handler for a daily-task header row built by TaskHandler. It shows or hides the row's two
 * detail layouts together and swaps the arrow image.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.model.IntegralTask;

/**
 * 展开折叠事件
 */
class ExpandClickListener implements View.OnClickListener {

	final TaskHandler		handler;

	private final ImageView arrow;
	private final IntegralTask item;
	private final LinearLayout layout, detailLayout;

	ExpandClickListener(final TaskHandler handler, final IntegralTask item, final LinearLayout layout, final LinearLayout detailLayout, final ImageView arrow) {
		this.handler = handler;
		this.item = item;
		this.layout = layout;
		this.detailLayout = detailLayout;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		/** 没完成是可以展开看介绍 */
		if( !item.isDo() || item.getIntegralId() == 752 ) {
			// Incomplete tasks toggle, and id 752 toggles even when done, which matches
			// TaskHandler keeping that row's arrow visible. Other completed tasks ignore the
			// click.
			if( layout.isShown() ) {
				layout.setVisibility( View.GONE );
				detailLayout.setVisibility( View.GONE );
				arrow.setImageResource( 2130837862 );
			}
			else {
				layout.setVisibility( View.VISIBLE );
				detailLayout.setVisibility( View.VISIBLE );
				arrow.setImageResource( 2130837869 );
			}
		}
	}
}
