/*
 * Handles taps in the message-center list: it clears the tapped entry's unread marker, then opens
 * O16_QuesHome, O15_Assistant or O17_NewsAction for getCurrentPage() values 2, 5 or 8.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			// position 0 is the list header
			if (position < 1) {
				return;
			}

			// Items are read at position - 1, e.g. position 3 reads items.get(2). Setting
			// getTotalPages to 0 makes MsgAdapter draw ic_arrow for that row.
			if (owner.items.get(position - 1).getTotalPages() > 0) {
				owner.items.get(position - 1).setTotalPages(0);
				owner.adapter.notifyDataSetChanged();
			}

			if (owner.items.get(position - 1).getCurrentPage() == 2) {
				Intent intent = new Intent(owner.activity, O16_QuesHome.class);
				owner.startActivity(intent);
			} else if (owner.items.get(position - 1).getCurrentPage() == 5) {
				Intent intent = new Intent(owner.activity, O15_Assistant.class);
				owner.startActivity(intent);
			} else if (owner.items.get(position - 1).getCurrentPage() == 8) {
				Intent intent = new Intent(owner.activity, O17_NewsAction.class);
				owner.startActivity(intent);
			}
		}
		final O14_MsgCenter owner;
		MsgItemClickListener(O14_MsgCenter o14_MsgCenter){owner=o14_MsgCenter;}
	}
