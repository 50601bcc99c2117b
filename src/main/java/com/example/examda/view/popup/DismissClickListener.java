/*
 * Click listener that closes its ReviewPopup; it is attached to the popup's close button.
 */
package com.example.examda.view.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final ReviewPopup owner;
	
	DismissClickListener(ReviewPopup reviewPopup)
	{
	    this.owner=reviewPopup;
	}

	public void onClick(View v)
	{
            owner.dismiss();
	}
}
