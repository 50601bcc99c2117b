package com.ruking.library.view.photoview;

// Stands in for com.ruking.library.view.photoview.PhotoView (outside library): a picture fitted
// to the view that pinching zooms (1x to 4x), dragging moves and a double tap zooms to 2x or back.

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaler;
	private final GestureDetector gestures;
	private float scale = 1f;

	public PhotoView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			public boolean onScale(ScaleGestureDetector d) {
				zoom(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
				return true;
			}
		});
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (scale > 1f) {
					matrix.postTranslate(-dx, -dy);
					setImageMatrix(matrix);
				}
				return true;
			}

			public boolean onDoubleTap(MotionEvent e) {
				zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
				return true;
			}
		});
	}

	private void zoom(float factor, float x, float y) {
		factor = Math.max(1f / scale, Math.min(4f / scale, factor));
		scale *= factor;
		matrix.postScale(factor, factor, x, y);
		if (scale <= 1.001f) fit();
		else setImageMatrix(matrix);
	}

	private void fit() {
		Drawable d = getDrawable();
		scale = 1f;
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(matrix);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		scaler.onTouchEvent(ev);
		gestures.onTouchEvent(ev);
		return true;
	}
}
