/*
 * Holds the three views of one assistant row, looked up once when AssistantAdapter inflates it;
 * layout_my_order is the view that receives the order click listener.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

public class AssistantViewHolder {
	public TextView titleView;
	public TextView timeView;
	public RelativeLayout itemLayout;
	final AssistantAdapter owner;

	public AssistantViewHolder(AssistantAdapter assistantAdapter,View view) {
		owner=assistantAdapter;
		titleView = ((TextView) view.findViewById(R.id.tv_msg_assistant_content));
		timeView = ((TextView) view
				.findViewById(R.id.tv_msg_assistant_time));
		itemLayout = ((RelativeLayout) view.findViewById(R.id.layout_my_order));
	}
}
