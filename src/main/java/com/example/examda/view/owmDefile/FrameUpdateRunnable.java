/*
 * Carries one frame's bounds and, when run, applies them to the owning task's image view. The
 * values array must hold at least four entries.
 */
package com.example.examda.view.owmDefile;

class FrameUpdateRunnable implements Runnable {

	private final Integer[] values;
	final FrameAnimationTask owner;

	FrameUpdateRunnable(FrameAnimationTask owner, Integer[] values) {
		super();
		this.owner = owner;
		this.values = values;
	}

	@Override
	public void run() {
		owner.imageView.setFrame(values[0], values[1], values[2], values[3]);
	}
}
