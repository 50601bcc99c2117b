/*
 * List adapter for the course packages on the course home screen. setItems only swaps the list
 * reference, so the rows redraw only on a later notifyDataSetChanged call. That override first
 * recomputes each item's highlighted flag from the app manager's paid courses and then lets the
 * list redraw. getView inflates or reuses a row, fills it through a CourseViewHolder and attaches
 * a CourseItemClickListener2 that handles navigation.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassPackage;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CourseListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	final NR01_CourseHomeActivity activity;

	public CourseListAdapter(NR01_CourseHomeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList();
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public void notifyDataSetChanged() {
		// When no paid course is known, every item is set to unhighlighted without any per-item
		// lookup.
		if (activity.appManager.countPaidCourses() > 0) {
			for (Object o : items) {
				((ClassPackage) o).setHighlighted(activity.appManager
						.containsPaidCourse(((ClassPackage) o).getMyClassId()));
			}
		} else {
			for (Object o : items) {
				((ClassPackage) o).setHighlighted(false);
			}
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder holder = null;
		// Rows are inflated once and their holder is cached in the view tag. Recycled views reuse
		// that holder, so every field below must be reset on each call.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.list_item_course_home, null);
			holder = new CourseViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}

		final ClassPackage course = (ClassPackage) items.get(position);
		ImageLoader.getImageLoader().loadImageCache2SD(
				course.getCoverpic(),
				course.getCourseId(),
				"/.school/school/COURSE",
				holder.cover, 0x808081, R.drawable.image_default);
		holder.title.setText(course.getMyClassName());
		holder.count.setText(new StringBuilder().append(course.getStudyCount()).append(activity.getString(R.string.cig01_hint3)).toString());
		holder.price.setText("￥" + course.getGoodPrice());
		// The struck-through original price and the discount label appear only when the current
		// price is below the old one, for example 99 against 199. Equal or higher prices hide
		// both.
		if (course.getGoodPrice() < course.getOldPrice()) {
			holder.discountLabel.setVisibility(View.VISIBLE);
			holder.originalPrice.setVisibility(View.VISIBLE);
			holder.originalPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			holder.originalPrice.getPaint().setAntiAlias(true);
			holder.originalPrice.setText("￥" + course.getOldPrice());
		} else {
			holder.discountLabel.setVisibility(View.GONE);
			holder.originalPrice.setVisibility(View.GONE);
		}
		if (course.getGiveBook() == 1)
			holder.tagView.setVisibility(View.VISIBLE);
		else
			holder.tagView.setVisibility(View.GONE);

		if (course.getExclusive() == 1)
			holder.flagView.setVisibility(View.VISIBLE);
		else
			holder.flagView.setVisibility(View.GONE);

		// A new listener is set on each bind, so a recycled row always opens the course it now
		// shows.
		holder.container.setOnClickListener(new CourseItemClickListener2(this,
				course));

		return convertView;
	}

}
