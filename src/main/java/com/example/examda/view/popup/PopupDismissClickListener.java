/*
 * Closes the given PopupWindow on click. ItemSelectPopup attaches it to its drop-down arrow
 * button, so closing this way reports no course.
 */
package com.example.examda.view.popup;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
	final ItemSelectPopup owner;
    private final PopupWindow popup;

	PopupDismissClickListener(ItemSelectPopup popup2, PopupWindow popup)
	{
		owner=popup2;
		this.popup=popup;
	}

	public void onClick(View view)
	{
		this.popup.dismiss();
	}
}
