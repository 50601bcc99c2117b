package com.ruking.library.view.menu;

// Stands in for com.ruking.library.view.menu.CircularMenu (outside library): a centre button at the
// bottom middle; a tap on it (unless the app gave it its own click listener) fans the sub views
// out upwards on an arc of `degrees` and `radius` dp, over the open background colour, or folds
// them back. With setFast(true) they move all at once, else one after another. The listener hears
// onStart(opening) and onEnd(open).

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CircularMenu extends FrameLayout {

	public interface OnCircuarAnimationListener {
		void onStart(boolean open);

		void onEnd(boolean open);
	}

	private final List<View> subs = new ArrayList<View>();
	private View center;
	private int degrees = 120, radius = 100, duration = 300, openColor = Color.TRANSPARENT;
	private boolean fast, open;
	private OnCircuarAnimationListener listener;

	public CircularMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static LayoutParams bottom() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	@Override
	public void removeAllViews() {
		super.removeAllViews();
		subs.clear();
		center = null;
		open = false;
	}

	public void putSubViews(View view) {
		subs.add(view);
		view.setVisibility(GONE);
		addView(view, bottom());
	}

	public void setCenterView(View view) {
		if (center != null) removeView(center);
		center = view;
		addView(view, bottom());
		if (!view.hasOnClickListeners()) view.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (open) close();
				else open();
			}
		});
	}

	public void setDegrees(int degrees) { this.degrees = degrees; }
	public void setRadius(int radius) { this.radius = radius; }
	public void setDuration(int duration) { this.duration = duration; }
	public void setFast(boolean fast) { this.fast = fast; }
	public void setOpenBackgroundColor(String color) { openColor = Color.parseColor(color); }
	public void setOnCircuarAnimationListener(OnCircuarAnimationListener l) { listener = l; }
	public boolean isOpen() { return open; }

	public void open() { move(true, duration); }
	public void close() { move(false, duration); }
	public void fastClose() { move(false, 0); }

	private void move(final boolean opening, int time) {
		if (opening == open || subs.isEmpty()) return;
		open = opening;
		if (listener != null) listener.onStart(opening);
		setBackgroundColor(opening ? openColor : Color.TRANSPARENT);
		float r = radius * getResources().getDisplayMetrics().density;
		int n = subs.size();
		for (int i = 0; i < n; i++) {
			final View v = subs.get(i);
			double a = Math.toRadians(n == 1 ? 0 : -degrees / 2.0 + degrees * i / (double) (n - 1));
			v.setVisibility(VISIBLE);
			v.animate().translationX(opening ? (float) (r * Math.sin(a)) : 0).translationY(opening ? (float) (-r * Math.cos(a)) : 0)
					.setDuration(time).setStartDelay(fast || time == 0 ? 0 : i * 30L).withEndAction(i < n - 1 ? null : new Runnable() {
						public void run() {
							for (View s : subs) s.setVisibility(open ? VISIBLE : GONE);
							if (listener != null) listener.onEnd(open);
						}
					});
		}
	}
}
