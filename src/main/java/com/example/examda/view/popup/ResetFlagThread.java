/*
 * Lowers the popup's editing flag 500 ms after a removal, so taps are accepted again.
 */
package com.example.examda.view.popup;

class ResetFlagThread extends Thread
{
	final ListItemClickListener owner;
	
	ResetFlagThread(ListItemClickListener listItemClickListener)
	{
	    this.owner=listItemClickListener;
	}
	
	public void run()
	{
		try
		{
			Thread.sleep(500L);
		}
		catch (InterruptedException localInterruptedException)
		{}
		// Runs even if the sleep is interrupted.
		owner.owner.editing = false;
	}
}
