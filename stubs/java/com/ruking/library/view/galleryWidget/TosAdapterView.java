package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.TosAdapterView (outside library): the base
// of the wheel views, which tells its listener of the item that becomes selected.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class TosAdapterView extends ViewGroup {

	public interface OnItemSelectedListener {
		void onItemSelected(TosAdapterView parent, View view, int position, long id);

		void onNothingSelected(TosAdapterView parent);
	}

	protected OnItemSelectedListener selectedListener;

	public TosAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener l) {
		selectedListener = l;
	}

	public abstract int getSelectedItemPosition();

	public abstract View getSelectedView();
}
