package com.ruking.library.view.swipemenulistview;

// Stands in for com.ruking.library.view.swipemenulistview.SwipeMenuListView (outside library): a
// list whose rows slide left to show the buttons that the SwipeMenuCreator gives each row; a tap
// on one calls onMenuItemClick(row position, menu, button index) and closes the row.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator creator;
	private OnMenuItemClickListener listener;
	private Row touched;
	private float downX, lastX;
	private boolean dragging;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator creator) { this.creator = creator; }
	public void setOnMenuItemClickListener(OnMenuItemClickListener l) { listener = l; }

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(new Wrapper(adapter));
	}

	private class Wrapper extends android.widget.BaseAdapter implements WrapperListAdapter {
		final ListAdapter inner;

		Wrapper(ListAdapter inner) {
			this.inner = inner;
			inner.registerDataSetObserver(new android.database.DataSetObserver() {
				public void onChanged() { notifyDataSetChanged(); }
				public void onInvalidated() { notifyDataSetInvalidated(); }
			});
		}

		public ListAdapter getWrappedAdapter() { return inner; }
		public int getCount() { return inner.getCount(); }
		public Object getItem(int p) { return inner.getItem(p); }
		public long getItemId(int p) { return inner.getItemId(p); }

		public View getView(int position, View convert, ViewGroup parent) {
			Row row = convert instanceof Row ? (Row) convert : new Row(getContext());
			row.bind(position, inner.getView(position, row.content, parent));
			return row;
		}
	}

	private class Row extends LinearLayout {
		View content;
		int position, menuWidth;

		Row(Context context) {
			super(context);
		}

		void bind(int position, View view) {
			this.position = position;
			scrollTo(0, 0);
			removeAllViews();
			content = view;
			addView(view, new LayoutParams(SwipeMenuListView.this.getWidth() > 0 ? SwipeMenuListView.this.getWidth() : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			final SwipeMenu menu = new SwipeMenu();
			if (creator != null) creator.create(menu);
			menuWidth = 0;
			for (int i = 0; i < menu.items.size(); i++) {
				SwipeMenuItem item = menu.items.get(i);
				TextView button = new TextView(getContext());
				button.setText(item.title);
				button.setTextColor(item.titleColor);
				button.setTextSize(item.titleSize);
				button.setGravity(Gravity.CENTER);
				if (item.background != null) button.setBackground(item.background);
				final int index = i;
				button.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						scrollTo(0, 0);
						if (listener != null) listener.onMenuItemClick(Row.this.position, menu, index);
					}
				});
				addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
				menuWidth += item.width;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			dragging = false;
			View child = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
			if (touched != null && touched != child) touched.scrollTo(0, 0);
			touched = child instanceof Row ? (Row) child : null;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touched != null) {
			if (ev.getAction() == MotionEvent.ACTION_MOVE && (dragging || Math.abs(ev.getX() - downX) > 20)) {
				dragging = true;
				touched.scrollTo(Math.max(0, Math.min(touched.menuWidth, touched.getScrollX() + (int) (lastX - ev.getX()))), 0);
				lastX = ev.getX();
				return true;
			}
			if (dragging && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
				touched.scrollTo(touched.getScrollX() > touched.menuWidth / 2 ? touched.menuWidth : 0, 0);
				dragging = false;
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}
}
