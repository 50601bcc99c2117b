/*
 * Binds O14_MsgCenter's PagingInfo items to fragment_msg_history_item rows, reusing a
 * MsgViewHolder through the view tag. A getTotalPages() above zero picks the unread icon, and
 * getCurrentPage() picks the type text and category icon for the three values that MsgCenterTask
 * keeps.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.PagingInfo;

class MsgAdapter extends BaseAdapter{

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

			MsgViewHolder holder;
			if (convertView == null) {
				// A row is inflated with a null parent only when no view is recycled; later binds
				// reuse the tagged holder.
				convertView = owner.activity.getLayoutInflater().inflate(
						R.layout.fragment_msg_history_item, null);
				holder = new MsgViewHolder(MsgAdapter.this,convertView);
				convertView.setTag(holder);
			} else {
				holder = (MsgViewHolder) convertView.getTag();
			}

			PagingInfo pageItem = owner.items.get(position);

			// Zero or below shows ic_arrow; MsgItemClickListener sets the value to 0 on a tap,
			// which switches the row to the arrow.
			if (pageItem.getTotalPages() > 0) {
				holder.statusIcon.setImageResource(R.drawable.ic_msg_unread);
			} else {
				holder.statusIcon.setImageResource(R.drawable.ic_arrow);
			}

			holder.titleView.setText(pageItem.getTitle());
			// Only 2, 5 and 8 set the text and icon, and MsgCenterTask adds only entries with
			// these values to the list.
			switch (pageItem.getCurrentPage()) {
			case 2:
				holder.typeView.setText(owner.getResources().getString(
						R.string.msg_content_type_tiwen));
				holder.categoryIcon.setImageResource(R.drawable.ic_info_msg);
				break;

			case 5:
				holder.typeView.setText(owner.getResources().getString(
						R.string.msg_content_type_zhushou));
				holder.categoryIcon.setImageResource(R.drawable.ic_assistant);
				break;

			case 8:
				holder.typeView.setText(owner.getResources().getString(
						R.string.msg_content_type_xinwen));
				holder.categoryIcon.setImageResource(R.drawable.ic_news);
				break;

			}

			return convertView;
		}

		final O14_MsgCenter owner;
		MsgAdapter(O14_MsgCenter o14_MsgCenter){owner=o14_MsgCenter;}
		
	

	}
