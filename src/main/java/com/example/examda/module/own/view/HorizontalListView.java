/*
 * Lays out every adapter item side by side in one row and scrolls the row by a pixel offset.
 * onLayout rebuilds the children from the adapter when the data changed or the child count
 * differs, clamps the offset nextX to the range 0..maxX, then places the children shifted left by
 * it. It keeps reposting itself while the Scroller is still flinging. Touches go to the children
 * first and then to a GestureDetector, whose listener calls handleDown and handleFling. reset()
 * and a data-set observer force a fresh layout, and the synchronized methods share currentX,
 * nextX, maxX and the scroller.
 */
package com.example.examda.module.own.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表：适配器的每一项从左到右排开，可拖动、快速滑动，点击和长按回调列表的监听
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	/** 第一个子项左边的位置（子项i的位置是leftViewIndex + 1 + i） */
	int leftViewIndex = -1;
	int currentX;
	int nextX;
	/**
	 * The largest scroll offset: total child width minus the list's width, never below 0. It stays
	 * at MAX_VALUE until the first layout, so a fling started before then is not cut short.
	 */
	private int maxX = Integer.MAX_VALUE;
	boolean dataChanged = false;
	OnItemClickListener onItemClicked;
	OnItemSelectedListener onItemSelected;
	OnItemLongClickListener onItemLongClicked;
	private Scroller scroller;
	private GestureDetector gesture;
	private DataSetObserver dataObserver = new ListDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gesture = new GestureDetector(context, new ListGestureListener(this));
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClicked = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClicked = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelected = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(dataObserver);
		reset();
	}

	public void setDateAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/**
	 * Drops every child so the next onLayout rebuilds them all from the adapter. The offset
	 * returns to 0 and any running fling stops at once.
	 */
	synchronized void reset() {
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		// Views are kept only when no change was flagged and there is one child per item.
		// Otherwise all are recreated with a null convertView, so nothing is recycled.
		if (dataChanged || getChildCount() != adapter.getCount()) {
			dataChanged = false;
			removeAllViewsInLayout();
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
				// Each child is measured with at most the list's own size, so no single item is
				// wider or taller than the list.
				child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
						MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
			}
		}
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			total += getChildAt(i).getMeasuredWidth();
		}
		// Example: three 200 px children in a 500 px list give total 600 and maxX 100. A fling
		// reaching 150 is clamped to 100 and stopped; reaching exactly 0 also stops it.
		maxX = Math.max(0, total - getWidth());
		if (nextX <= 0 || nextX >= maxX) {
			nextX = Math.max(0, Math.min(nextX, maxX));
			scroller.forceFinished(true);
		}
		currentX = nextX;
		int x = -currentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		if (!scroller.isFinished()) {
			post(new ListLayoutRunnable(this));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// The children see the event first; the detector always sees it too, and the event counts
		// as handled if either took it.
		return gesture.onTouchEvent(ev) || handled;
	}

	boolean handleDown(MotionEvent e) {
		// A finger going down halts a running fling. Returning true lets the detector go on to
		// report the fling.
		scroller.forceFinished(true);
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// The velocity is negated because a leftward swipe (negative velocity) must raise the
			// offset. The fling is bounded to 0..maxX.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}
