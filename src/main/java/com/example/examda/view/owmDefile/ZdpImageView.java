package com.example.examda.view.owmDefile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZdpImageView extends ImageView {

	int initTop = -1, initRight = -1, initBottom = -1, initLeft = -1;
	Activity activity;

	private TouchMode mode = TouchMode.NONE;
	private int lastRawX, lastRawY;

	private int touchOffsetX, touchOffsetY;

	private int boundRight, boundBottom;
	private int bitmapWidth, maxWidth, minWidth;

	private int frameBottom, frameTop, frameRight, frameLeft; // The current
																// bounds
																// determined by
																// user touch
																// events

	private float currentDistance, startDistance, scale;

	private boolean verticalOverflow = false, horizontalOverflow = false,
			resetPending = false;

	private FrameAnimationTask animTask;

	public ZdpImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZdpImageView(Context context) {
		super(context);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Zoom limits follow the bitmap: a 400 px wide bitmap allows widths from 200 to 1200 px. A
		// null bitmap throws here.
		bitmapWidth = bm.getWidth();
		maxWidth = bitmapWidth * 3;
		minWidth = bitmapWidth / 2;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Only the first layout is kept, because the fit animation grows the view back to exactly
		// these bounds.
		if (initTop == -1) { // Initial layout call
			initTop = top;
			initLeft = left;
			initBottom = bottom;
			initRight = right;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Masking strips the pointer index so second-finger down and up events match their cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		// Touch Down
		case MotionEvent.ACTION_DOWN:
			startDrag(event);
			break;

		// Touch Up of first pointer
		case MotionEvent.ACTION_UP:
			mode = TouchMode.NONE;

			break;

		// Touch up of a further pointer
		case MotionEvent.ACTION_POINTER_UP:
			mode = TouchMode.NONE;

			// The fit animation starts only when a second finger lifts after a zoom-out left the
			// view smaller than its bounds.
			if (resetPending)
				animateToFit();

			break;
		case MotionEvent.ACTION_MOVE:
			onMove(event);

			break;

		// Further pointer down
		case MotionEvent.ACTION_POINTER_DOWN:
			startZoom(event);

			break;
		}

		// Always consumes the event so later moves and pointer events keep arriving here.
		return true;
	}

	void startDrag(MotionEvent event) {
		mode = TouchMode.DRAG;
		lastRawX = (int) event.getRawX();
		lastRawY = (int) event.getRawY();

		touchOffsetX = (int) event.getX();
		// The vertical offset is measured from the raw position against the view top, unlike the
		// horizontal one taken from the local x.
		touchOffsetY = lastRawY - this.getTop();
	}

	void startZoom(MotionEvent event) {
		// Zoom starts only when exactly two fingers are down; a third finger leaves the mode
		// unchanged.
		if (event.getPointerCount() == 2) {
			mode = TouchMode.ZOOM;
			startDistance = pointerDistance(event);
		}
	}

	void onMove(MotionEvent event) {
		if (mode == TouchMode.DRAG) {

			int newLeft, newTop, newRight, newBottom;
			// Translated bounds
			newLeft = lastRawX - touchOffsetX;
			newRight = lastRawX + this.getWidth() - touchOffsetX;

			newTop = lastRawY - touchOffsetY;
			newBottom = lastRawY - touchOffsetY + this.getHeight();

			// The draw ranges
			if (horizontalOverflow) { // Wider than the bounds
				if (newLeft >= 0) { // Check left boundary
					newLeft = 0;
					newRight = this.getWidth();
				}

				if (newRight <= boundRight) { // Check right boundary
					newLeft = boundRight - this.getWidth();
					newRight = boundRight;
				}
			} else { // Not wide enough, keep the current horizontal position
				newLeft = this.getLeft();
				newRight = this.getRight();
			}

			if (verticalOverflow) { // Too large in height
				if (newTop >= 0) { // Cannot go below top
					newTop = 0;
					newBottom = this.getHeight();
				}

				if (newBottom <= boundBottom) { // Cannot go above bottom
					newTop = (boundBottom) - this.getHeight();
					newBottom = (boundBottom);
				}
			} else { // Not high enough, keep the current vertical position
				newTop = this.getTop();
				newBottom = this.getBottom();
			}

			// A view that fits inside the bounds on both axes is never moved by dragging.
			if (horizontalOverflow || verticalOverflow)
				layoutFrame(newLeft, newTop, newRight, newBottom);

			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
		} else if (mode == TouchMode.ZOOM) {
			currentDistance = pointerDistance(event);

			// Changes of 5 px or less are ignored, and the baseline is reset after each step so
			// scaling is incremental.
			if (Math.abs(currentDistance - startDistance) > 5f) {
				scale = currentDistance / startDistance;
				scaleImage(scale);
				startDistance = currentDistance;
			}
		}
	}

	float pointerDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// FloatMath.sqrt is not available on newer Android releases; Math.sqrt gives the same
		// result.
		return (float) Math.sqrt(x * x + y * y);
	}

	private void layoutFrame(int left, int top, int right, int bottom) {
		this.layout(left, top, right, bottom);
	}

	void scaleImage(float scale) {
		// Each side moves by a quarter of the size change, e.g. width 400 and scale 1.1 gives 10
		// px per side.
		int scalingWidth = (int) (this.getWidth() * Math.abs(1 - scale)) / 4;
		int scalingHeight = (int) (this.getHeight() * Math.abs(1 - scale)) / 4;

		// The size check is made before growing, so the width can pass maxWidth by one step.
		if (scale > 1 && this.getWidth() <= maxWidth) {
			frameLeft = this.getLeft() - scalingWidth;
			frameTop = this.getTop() - scalingHeight;
			frameRight = this.getRight() + scalingWidth;
			frameBottom = this.getBottom() + scalingHeight;

			this.setFrame(frameLeft, frameTop, frameRight, frameBottom);

			// Give final values to the overflow states
			if (frameTop <= 0 && frameBottom >= boundBottom)
				verticalOverflow = true;
			else
				verticalOverflow = false;

			if (frameLeft <= 0 && frameRight >= boundRight)
				horizontalOverflow = true;
			else
				horizontalOverflow = false;
		} else if (scale < 1 && this.getWidth() >= minWidth) {
			// Scale down frame dimensions
			frameLeft = this.getLeft() + scalingWidth;
			frameTop = this.getTop() + scalingHeight;
			frameRight = this.getRight() - scalingWidth;
			frameBottom = this.getBottom() - scalingHeight;

			// When shrinking, the view is pinned so it keeps covering the bounds; if it no longer
			// can, overflow is cleared and the view is left smaller.
			if (verticalOverflow && frameTop > 0) {
				// If it is still overflow after scaling,
				// make sure it does not result in underflow
				frameTop = 0; // Setting top boundary first
				frameBottom = this.getBottom() - 2 * scalingHeight;

				// If this results in underflow with the bottom, bring it back
				if (frameBottom < boundBottom) {
					frameBottom = boundBottom;
					verticalOverflow = false; // Result is underflow
				}
			}

			// Otherwise, ensure bottom overflow is within bounds
			if (verticalOverflow && frameBottom < boundBottom) {
				frameBottom = boundBottom;
				frameTop = (int) (2 * scalingHeight + this.getTop());

				// If this results in underflow with the top, bring it back
				if (frameTop > 0) {
					// Not within overflow, must default to underflow
					frameTop = 0;
					verticalOverflow = false;
				}
			}

			if (horizontalOverflow && frameLeft >= 0) {
				frameLeft = 0;
				frameRight = this.getRight() - 2 * scalingWidth;

				// If this results in underflow with right, bring it back
				if (frameRight <= boundRight) {
					frameRight = boundRight;
					horizontalOverflow = false;
				}
			}

			if (horizontalOverflow && frameRight <= boundRight) {
				frameRight = boundRight;
				frameLeft = (int) (2 * scalingWidth + this.getLeft());

				// if this results in underflow with left, bring it back
				if (frameLeft >= 0) {
					// Not within overflow, must default to underflow
					frameLeft = 0;
					horizontalOverflow = false;
				}
			}

			// Once the view no longer overflows in either direction, the next second-finger
			// release runs the fit animation.
			if (!horizontalOverflow && !verticalOverflow) {
				this.setFrame(frameLeft, frameTop, frameRight, frameBottom);
				resetPending = true;
			} else
				this.setFrame(frameLeft, frameTop, frameRight, frameBottom);
		}
	}

	public void animateToFit() {
		// Progress starts at the current width and stops after it passes boundRight.
		animTask = new FrameAnimationTask(this, boundRight, this.getWidth(),
				this.getHeight());
		animTask.setBounds(this.getLeft(), this.getTop(), this.getRight(),
				this.getBottom());
		animTask.execute();
		resetPending = false;
	}

	/** Lets FrameUpdateRunnable (same package) apply an animation step. */
	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		return super.setFrame(l, t, r, b);
	}
}
