/*
 * Caches the type text, title, status icon and category icon of one message-center row, looked up
 * once per inflated view. MsgAdapter stores it in the row's tag and fills these fields on each
 * bind.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

public class MsgViewHolder {
		public TextView titleView;
		public TextView typeView;
		public ImageView statusIcon;
		public ImageView categoryIcon;
		final MsgAdapter owner;

		public MsgViewHolder(MsgAdapter msgAdapter ,View view) {
			owner=msgAdapter;
			typeView = ((TextView) view.findViewById(R.id.tv_msg_type));
			titleView = ((TextView) view
					.findViewById(R.id.tv_msg_title));

			statusIcon = ((ImageView) view
					.findViewById(R.id.iv_msg_status));
			categoryIcon = ((ImageView) view
					.findViewById(R.id.iv_msg_category));
		}
	}
