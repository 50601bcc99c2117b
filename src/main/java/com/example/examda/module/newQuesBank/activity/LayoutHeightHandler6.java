/*
 * Caps the height of the course-class panel inside the given container. It converts the panel's
 * current height with AppPathProvider.convert and compares the result with the FC_023 dimension;
 * only when the converted value is larger does it write that dimension into the panel's layout
 * params.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;

class LayoutHeightHandler6 extends Handler {
	private final ViewGroup container;
	final ChapterFilterFragment host;

	LayoutHeightHandler6(ChapterFilterFragment host, ViewGroup container) {
		this.host = host;
		this.container = container;
	}

	/**
	 * Overriding dispatchMessage makes every message trigger the check, whatever its what value.
	 */
	public void dispatchMessage(Message msg) {
		LinearLayout localLinearLayout = (LinearLayout) container
				.findViewById(R.id.q05_class);
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) localLinearLayout
				.getLayoutParams();
		if (new AppPathProvider().convert(host.getActivity(),
				localLinearLayout.getHeight()) > host.getResources()
				.getDimensionPixelOffset(R.dimen.FC_023))
			localLayoutParams.height = host.getResources()
					.getDimensionPixelOffset(R.dimen.FC_023);
	}
}
