/*
 * Builds bottom action sheets from the photo-pick layout with three buttons. Each button runs its
 * caller's listener and then dismisses the dialog. showThreeButtonDialog and showUploadDialog
 * share the same setup, and showUploadDialog also sets the title text. show wraps
 * showThreeButtonDialog with a do-nothing cancel action. Each method shows the dialog before
 * returning it, so callers get a dialog that is already visible and that they can dismiss.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.example.examda.R;

public class DialogHelper {

	/**
	 * 展示图片上传弹出框
	 */
	public static Dialog showThreeButtonDialog(Activity context, View sourceView,
			View.OnClickListener firstListener, OnClickListener secondListener,
			View.OnClickListener thirdListener) {
		View view = View.inflate(context, R.layout.layout_popup_photopick, null);
		final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Bottom gravity with full width and wrapped height places the window as a sheet along the
		// bottom edge.
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Outside taps and the back key both close the sheet without calling any of the three
		// listeners.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		View mPhotograph = view.findViewById(R.id.photograph);
		View mPhotoAlbum = view.findViewById(R.id.photo_album);
		View mCancel = view.findViewById(R.id.cancel);

		mPhotograph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so the dialog is still open while it runs.
				// Listeners must be non-null, because a null one throws before dismiss is reached.
				firstListener.onClick(v);
				dialog.dismiss();
			}
		});

		mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				secondListener.onClick(v);
				dialog.dismiss();
			}
		});

		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				thirdListener.onClick(v);
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}

	public static Dialog showUploadDialog(Activity context,
													  View.OnClickListener firstListener, OnClickListener secondListener,
													  View.OnClickListener thirdListener) {
		View view = View.inflate(context, R.layout.layout_popup_photopick, null);
		final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		View mPhotograph = view.findViewById(R.id.photograph);
		View mPhotoAlbum = view.findViewById(R.id.photo_album);
		View mCancel = view.findViewById(R.id.cancel);

		TextView title = (TextView) view.findViewById(R.id.title);
		// Replaces the layout's title with a fixed literal. Apart from this, the sheet is built
		// exactly like showThreeButtonDialog.
		title.setText("图片上传");
		mPhotograph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				firstListener.onClick(v);
				dialog.dismiss();
			}
		});

		mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				secondListener.onClick(v);
				dialog.dismiss();
			}
		});

		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				thirdListener.onClick(v);
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}

	/**
	 * The photo sheet for a pick and a camera listener (the order the feedback screen passes them):
	 * the first button takes a photo, the second picks one, cancel only closes.
	 */
	public static Dialog show(Activity context, View sourceView, View.OnClickListener pickListener,
			View.OnClickListener captureListener) {
		// Cancel gets an empty listener rather than null, because each button handler calls its
		// listener before dismissing.
		return showThreeButtonDialog(context, sourceView, captureListener, pickListener, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
}
