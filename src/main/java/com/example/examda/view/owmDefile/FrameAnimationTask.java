package com.example.examda.view.owmDefile;

import android.os.AsyncTask;

/**
 * Animates a zoomed out image back to its correct dimensions
 */
class FrameAnimationTask extends AsyncTask<Void, Integer, Void> { // Input type
																	// = Void;
																	// Progress
																	// type =
																	// Integer;
																	// Result
																	// type =
																	// Void;

	private int boundLeft, boundTop, boundRight, boundBottom; // Current frame
																// bounds
	private int progress;

	private float aspectRatio, stepX, stepY, step = 8;

	private int limit;

	final ZdpImageView imageView;

	@Override
	protected Void doInBackground(Void... args) {
		return animate(args);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateFrame(values);
	}

	public void setBounds(int left, int top, int right, int bottom) {
		this.boundLeft = left;
		this.boundTop = top;
		this.boundRight = right;
		this.boundBottom = bottom;
	}

	public FrameAnimationTask(ZdpImageView view, int boundRight,
			int initialPixelWidth, int initialPixelHeight) {
		this.imageView = view;
		this.limit = boundRight;
		this.progress = initialPixelWidth;
		// Height steps follow the aspect ratio so both axes grow in proportion; a zero starting
		// width gives an infinite ratio.
		this.aspectRatio = initialPixelHeight / (float) initialPixelWidth;
		this.stepX = step;
		this.stepY = step * aspectRatio;
	}

	protected Void animate(Void... args) {

		// Each pass adds 16 px of width, e.g. from 300 to a limit of 400 takes 7 passes, with a 10
		// ms sleep between them.
		while (progress <= limit) {
			// Expand the frame bounds by step
			boundLeft -= stepX; // Lower left bound
			boundTop -= stepY; // Lower top bound
			boundRight += stepX; // Raise right bound
			boundBottom += stepY; // Raise bottom bound
			progress += 2 * stepX; // Add to progress based on width change

			// Ensure no bounds exceed their limits
			boundLeft = Math.max(boundLeft, (int) imageView.initLeft);
			boundTop = Math.max(boundTop, (int) imageView.initTop);
			boundRight = Math.min(boundRight, (int) imageView.initRight);
			boundBottom = Math.min(boundBottom, (int) imageView.initBottom);

			Integer[] bounds = new Integer[4];
			bounds[0] = boundLeft;
			bounds[1] = boundTop;
			bounds[2] = boundRight;
			bounds[3] = boundBottom;

			// Draws the completed frame for this step
			updateFrame(bounds);

			try {
				Thread.sleep(10);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * Frame changes are posted to the UI thread because this runs on the background thread.
	 */
	protected void updateFrame(Integer... values) {
		super.onProgressUpdate(values);
		imageView.activity.runOnUiThread(new FrameUpdateRunnable(this, values));
	}
}
