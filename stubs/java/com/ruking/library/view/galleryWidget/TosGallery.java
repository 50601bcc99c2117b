package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.TosGallery (outside library), here the
// vertical wheel that the app uses it as: every item of the adapter is a child (child i shows item
// i and is tagged i), stacked and scrolled so that the selected one sits in the middle; a drag
// moves them, letting go snaps to the nearest item, selects it and ends the fling. Items other
// than the selected one are drawn at the unselected alpha; with scroll cycle on, the ends join.

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

public class TosGallery extends TosAdapterView {

	public interface OnEndFlingListener {
		void onEndFling(TosGallery parent);
	}

	public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	private Adapter adapter;
	private OnEndFlingListener flingListener;
	private int selected;
	private float offset, lastY, unselectedAlpha = 1f;
	private boolean cycle;

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() { fill(); }
		});
		fill();
	}

	private void fill() {
		removeAllViewsInLayout();
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, this);
			v.setTag(i);
			addViewInLayout(v, i, v.getLayoutParams() != null ? v.getLayoutParams() : new LayoutParams(-1, -2), true);
		}
		selected = Math.max(0, Math.min(selected, getChildCount() - 1));
		requestLayout();
	}

	public void setOnEndFlingListener(OnEndFlingListener l) { flingListener = l; }
	public void setScrollCycle(boolean cycle) { this.cycle = cycle; requestLayout(); }
	public void setUnselectedAlpha(float alpha) { unselectedAlpha = alpha; requestLayout(); }
	public int getSelectedItemPosition() { return selected; }
	public View getSelectedView() { return getChildAt(selected); }

	public void setSelection(int position) {
		setSelection(position, false);
	}

	public void setSelection(int position, boolean animate) {
		if (position < 0 || position >= getChildCount()) return;
		selected = position;
		offset = 0;
		requestLayout();
		if (selectedListener != null) selectedListener.onItemSelected(this, getChildAt(position), position, position);
	}

	private int itemHeight() {
		return getChildCount() == 0 ? 1 : Math.max(1, getChildAt(0).getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int w, int h) {
		super.onMeasure(w, h);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			int ch = c.getLayoutParams().height;
			c.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					ch > 0 ? MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int n = getChildCount(), ih = itemHeight(), mid = (b - t - ih) / 2;
		for (int i = 0; i < n; i++) {
			int d = i - selected;
			if (cycle && n > 0) d = ((d % n) + n + n / 2) % n - n / 2;
			int top = mid + d * ih + (int) offset;
			View c = getChildAt(i);
			c.layout(0, top, r - l, top + ih);
			c.setAlpha(i == selected ? 1f : unselectedAlpha);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int n = getChildCount();
		if (n == 0) return false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			offset += ev.getY() - lastY;
			lastY = ev.getY();
			int steps = Math.round(-offset / itemHeight());
			if (steps != 0) {
				int next = selected + steps;
				next = cycle ? ((next % n) + n) % n : Math.max(0, Math.min(n - 1, next));
				offset += (cycle ? steps : next - selected) * itemHeight();
				selected = next;
			}
			requestLayout();
			return true;
		default:
			setSelection(selected, true);
			if (flingListener != null) flingListener.onEndFling(this);
			return true;
		}
	}
}
