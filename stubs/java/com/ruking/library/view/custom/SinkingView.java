package com.ruking.library.view.custom;

// Stands in for com.ruking.library.view.custom.SinkingView (outside library): a round gauge filled
// with water up to a share (setPercentThread, 0 to 1) over a background picture, the share written
// in its middle as a percentage (unless setPercentage(false)) and a text below it.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SinkingView extends FrameLayout {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap background;
	private Drawable backgroundShape; // a background resource that is no picture (a shape)
	private float percent;
	private boolean showPercent = true;
	private int textSize = 40;
	private String bottomText;

	public SinkingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void setBackgroundBitmap(int resId) {
		background = BitmapFactory.decodeResource(getResources(), resId);
		backgroundShape = background == null ? getResources().getDrawable(resId) : null;
		invalidate();
	}

	public void setPercentThread(float percent) {
		this.percent = Math.max(0f, Math.min(1f, percent));
		invalidate();
	}

	public void setPercentage(boolean show) { showPercent = show; invalidate(); }
	public void setTextSizeRound(int size) { textSize = size; invalidate(); }
	public void setBottomText(String text) { bottomText = text; invalidate(); }

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		float r = Math.min(w, h) / 2f;
		Path circle = new Path();
		circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		if (background != null) canvas.drawBitmap(background, null, new Rect(0, 0, w, h), paint);
		else if (backgroundShape != null) {
			backgroundShape.setBounds(0, 0, w, h);
			backgroundShape.draw(canvas);
		}
		paint.setColor(0x8800a0e9);
		canvas.drawRect(0, h / 2f + r - 2 * r * percent, w, h, paint);
		canvas.restore();
		paint.setColor(0xffffffff);
		paint.setTextAlign(Paint.Align.CENTER);
		if (showPercent) {
			paint.setTextSize(textSize);
			canvas.drawText(Math.round(percent * 100) + "%", w / 2f, h / 2f + textSize / 3f, paint);
		}
		if (bottomText != null) {
			paint.setTextSize(textSize / 3f);
			canvas.drawText(bottomText, w / 2f, h / 2f + r * 3 / 4f, paint);
		}
	}
}
