/*
 * When the ReviewPopup is dismissed, sets the activity window's alpha back to 1.0, undoing the 0.3
 * dimming applied by the popup's constructor.
 */
package com.example.examda.view.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RestoreAlphaListener implements PopupWindow.OnDismissListener
{
	final ReviewPopup owner;
	
	RestoreAlphaListener(ReviewPopup reviewPopup)
	{
	    this.owner=reviewPopup;
	}

	public void onDismiss()
	{
		WindowManager.LayoutParams localLayoutParams = this.owner.activity.getWindow().getAttributes();
		localLayoutParams.alpha = 1.0F;
		this.owner.activity.getWindow().setAttributes(localLayoutParams);
	}
}
