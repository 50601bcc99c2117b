/*
 * Binds O15_Assistant's shared items list to fragment_msg_assistant_item rows, reading each
 * entry's getData() as a PushMessage2 that supplies the time and content text. Rows are recycled
 * through an AssistantViewHolder kept in the view tag, and each bind gives the row a fresh
 * OrderDetailClickListener.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.PushMessage2;
import com.example.examda.module.consult.utils.TimeFormat;

class AssistantAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return owner.items.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return owner.items.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			AssistantViewHolder holder;
			// A row is inflated only when no recycled view is given, and its holder goes into the
			// tag so later binds skip the view lookups.
			if (convertView == null) {
				convertView = owner.activity.getLayoutInflater().inflate(
						R.layout.fragment_msg_assistant_item, null);
				holder = new AssistantViewHolder(AssistantAdapter.this,convertView);
				convertView.setTag(holder);
			} else {
				holder = (AssistantViewHolder) convertView.getTag();
			}

			PushMessage2 message = (PushMessage2) owner.items.get(position)
					.getData();

			holder.timeView.setText(TimeFormat.format(message.getAddTime()));

			holder.titleView.setText(message.getContent());

			// This is set on every bind, so a recycled row opens the message it now shows.
			holder.itemLayout.setOnClickListener(new OrderDetailClickListener(
					AssistantAdapter.this, message));
			return convertView;
		}
		
		final O15_Assistant owner;
		AssistantAdapter(O15_Assistant o15_Assistant){ owner=o15_Assistant;}

	}
