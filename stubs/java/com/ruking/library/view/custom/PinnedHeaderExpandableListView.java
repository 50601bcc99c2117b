package com.ruking.library.view.custom;

// Stands in for com.ruking.library.view.custom.PinnedHeaderExpandableListView (outside library):
// an expandable list that keeps the header view (setHeaderView) pinned at its top for the group
// whose rows are showing there, filled by the adapter's configureHeader; the next group's row
// pushes it up (state 2), state 0 hides it. A tap on the pinned header collapses or expands that
// group.

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	public interface HeaderAdapter {
		int PINNED_HEADER_GONE = 0, PINNED_HEADER_VISIBLE = 1, PINNED_HEADER_PUSHED_UP = 2;

		int getHeaderState(int groupPosition, int childPosition);

		void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		void setGroupClickStatus(int groupPosition, int status);

		int getGroupClickStatus(int groupPosition);
	}

	private View header;
	private boolean headerVisible;
	private int headerTop, headerGroup = -1;

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setHeaderView(View view) {
		header = view;
		if (view != null) view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		requestLayout();
	}

	@Override
	protected void onMeasure(int w, int h) {
		super.onMeasure(w, h);
		if (header != null) measureChild(header, w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (header != null) {
			header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
			update();
		}
	}

	private void update() {
		ExpandableListAdapter adapter = getExpandableListAdapter();
		if (header == null || !(adapter instanceof HeaderAdapter) || getChildCount() == 0) return;
		long pos = getExpandableListPosition(getFirstVisiblePosition());
		int group = getPackedPositionGroup(pos), child = getPackedPositionChild(pos);
		int state = group < 0 ? 0 : ((HeaderAdapter) adapter).getHeaderState(group, child);
		headerVisible = state != 0;
		headerTop = 0;
		if (state == 2 && getChildAt(1) != null) headerTop = Math.min(0, getChildAt(1).getTop() - header.getHeight());
		if (headerVisible) {
			// This stub always passes an alpha of 255 to configureHeader, so a header being pushed
			// up never fades; the library view lowers the alpha as the next group's row pushes the
			// header out.
			headerGroup = group;
			((HeaderAdapter) adapter).configureHeader(header, group, child, 255);
			header.layout(0, headerTop, header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (header != null && headerVisible) drawChild(canvas, header, getDrawingTime());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (header != null && headerVisible && ev.getY() < headerTop + header.getHeight()) {
			if (ev.getAction() == MotionEvent.ACTION_UP && headerGroup >= 0) {
				if (isGroupExpanded(headerGroup)) collapseGroup(headerGroup);
				else expandGroup(headerGroup);
				setSelectedGroup(headerGroup);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		update();
	}
}
