/*
 * Passes the action's icon and label views themselves, so the callee can change them in place.
 */
package com.example.examda.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The extra action of the share dialog (for example collect): called with the action's icon and label.
 */
public interface ActionCallback {
	void onActionClick(ImageView icon, TextView label);
}
