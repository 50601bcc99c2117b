/*
 * Sends a single type 4 request that deletes every message in O15_Assistant's list, passing their
 * ids through owner.deleteIds.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.model.PushMessage2;

class AssistantDeleteListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (owner.items.size() > 0) {
				owner.deleteIds = "";
				// join the ids of all listed messages, comma separated
				for (int i = 0; i < owner.items.size(); i++) {
					PushMessage2 message = (PushMessage2) owner.items.get(i).getData();
					owner.deleteIds += message.getId() + ",";
				}
				// Drops the trailing comma, e.g. ids 7 and 9 give "7,9," and then "7,9". The size
				// check above means at least one comma was added, so lastIndexOf finds it.
				owner.deleteIds = owner.deleteIds
						.substring(0, owner.deleteIds.lastIndexOf(","));
				owner.loader.execute(4, owner.task);
			}
		}

		final O15_Assistant owner;

		AssistantDeleteListener(O15_Assistant o15_Assistant) {
			owner = o15_Assistant;
		}

	}
