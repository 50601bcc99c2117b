/*
 * Callback that receives the course node the user picked in ItemSelectPopup.
 */
package com.example.examda.view.popup;

import com.example.examda.model.ClassNode;

public abstract interface OnItemSelectListener {
	public abstract void onItemSelect(ClassNode node);
}
