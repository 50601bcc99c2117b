/*
 * Waits 500 ms, then clears the editing flag on the owner's owner; an interrupted sleep just
 * clears it sooner.
 */
package com.example.examda.view.popup;

class DelayedResetThread extends Thread {

	final ItemSelectClickListener owner;

	DelayedResetThread(ItemSelectClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		owner.owner.editing = false; // 終了後にセット
	}
}
