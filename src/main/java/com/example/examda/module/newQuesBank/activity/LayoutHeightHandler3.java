/*
 * Handler that, for any message, measures the content area inside the given container and compares
 * it with a dimension limit, lowering the height in its layout parameters when the content is
 * taller.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;

class LayoutHeightHandler3 extends Handler {

	private final ViewGroup container;
	
	final NQ14_ErrorProneActivity activity;

	LayoutHeightHandler3(NQ14_ErrorProneActivity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void dispatchMessage(Message msg) {
		LinearLayout content = (LinearLayout) container
				.findViewById(R.id.nq_14_ll_content);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
		// The comparison uses the value convertSize returns for the content's pixel height, not
		// the raw height.
		int currentHeight = new AppPathProvider()
				.convertSize(activity.activity, content.getHeight());
		int limitHeight = activity.getResources().getDimensionPixelOffset(
				R.dimen.nq_14_content_height_limit);
		// cap the content height at the dimension limit
		if (currentHeight > limitHeight) {
			params.height = limitHeight;
		}
	}
}
