package com.ruking.library.view.clippic;

// Stands in for com.ruking.library.view.clippic.ClipImageLayout (outside library): a picture that
// can be zoomed and moved under a frame of the given height:width proportion (centred, 20 dp from
// the sides, the rest shaded); clip() gives what shows inside the frame as a bitmap.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ruking.library.view.photoview.PhotoView;

public class ClipImageLayout extends RelativeLayout {

	private final PhotoView image;
	private int propY = 1, propX = 1;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		image = new PhotoView(context);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		View frame = new View(context) {
			final Paint paint = new Paint();

			@Override
			protected void onDraw(Canvas canvas) {
				Rect f = frame();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xaa000000);
				canvas.drawRect(0, 0, getWidth(), f.top, paint);
				canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
				canvas.drawRect(0, f.top, f.left, f.bottom, paint);
				canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(0xffffffff);
				canvas.drawRect(f, paint);
			}
		};
		addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The frame's height is y parts to x parts of width; no parts given keeps it square. */
	public void setProportion(int y, int x) {
		propY = y > 0 && x > 0 ? y : 1;
		propX = y > 0 && x > 0 ? x : 1;
		invalidate();
	}

	public void setImageBitmap(Bitmap bitmap) {
		image.setImageBitmap(bitmap);
	}

	private Rect frame() {
		int pad = (int) (20 * getResources().getDisplayMetrics().density);
		int w = getWidth() - 2 * pad, h = w * propY / propX;
		if (h > getHeight() - 2 * pad) {
			h = getHeight() - 2 * pad;
			w = h * propX / propY;
		}
		int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
		return new Rect(left, top, left + w, top + h);
	}

	public Bitmap clip() {
		Rect f = frame();
		Bitmap out = Bitmap.createBitmap(Math.max(1, f.width()), Math.max(1, f.height()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.translate(-f.left, -f.top);
		image.draw(canvas);
		return out;
	}
}
