package com.ruking.library.view.XListView;

// Stands in for com.ruking.library.view.XListView.XListView (outside library): a list with pull
// to refresh and load more. Pulling down from the top past a threshold and letting go, or
// startRefresh(), shows "refreshing" and calls onRefresh; with setPullLoadEnable(true) a footer
// shows, and tapping it or scrolling to the end calls onLoadMore. onLoad() ends both.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_PX = 120;
	private IXListViewListener listener;
	private OnScrollListener userScroll;
	private final TextView header, footer;
	private boolean refreshing, loading, pullLoad;
	private float downY = -1, pulled;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = text(context);
		footer = text(context);
		LinearLayout top = new LinearLayout(context), bottom = new LinearLayout(context);
		top.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		bottom.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addHeaderView(top, null, false);
		addFooterView(bottom, null, false);
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
		footer.setText("查看更多");
		footer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loadMore();
			}
		});
		super.setOnScrollListener(this);
	}

	private static TextView text(Context context) {
		TextView t = new TextView(context);
		t.setGravity(Gravity.CENTER);
		t.setPadding(0, 24, 0, 24);
		return t;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void startRefresh() {
		if (refreshing) return;
		refreshing = true;
		header.setText("正在刷新...");
		header.setVisibility(VISIBLE);
		setSelection(0);
		if (listener != null) listener.onRefresh();
	}

	private void loadMore() {
		if (!pullLoad || loading || refreshing) return;
		loading = true;
		footer.setText("正在加载...");
		if (listener != null) listener.onLoadMore();
	}

	/** Ends a refresh or a load that is showing. */
	public void onLoad() {
		refreshing = false;
		loading = false;
		header.setVisibility(GONE);
		footer.setText("查看更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY < 0) downY = ev.getRawY();
			pulled = ev.getRawY() - downY;
			if (!refreshing && getFirstVisiblePosition() == 0 && pulled > 0) {
				header.setVisibility(VISIBLE);
				header.setText(pulled > PULL_PX ? "松开刷新数据" : "下拉刷新");
			}
			break;
		default:
			if (!refreshing && getFirstVisiblePosition() == 0 && pulled > PULL_PX) startRefresh();
			else if (!refreshing) header.setVisibility(GONE);
			downY = -1;
			pulled = 0;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		userScroll = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1 && getCount() > 2) loadMore();
		if (userScroll != null) userScroll.onScrollStateChanged(view, state);
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (userScroll != null) userScroll.onScroll(view, first, visible, total);
	}
}
