/*
 * ActivityGroup counterpart of BaseActivity, with the same lifecycle wiring, touch dispatch and
 * loading/content/message switching, but using group-specific listener and receiver classes. Its
 * title-bar helpers cover a text title, a left button with an optional swipe gesture, and an image
 * right button. As in BaseActivity, super.onCreate must run before the subclass sets a layout
 * holding the title and state views, and each UI helper swallows its own exceptions.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ActivityStack;

public class BaseActivityGroup extends ActivityGroup {
	public Activity activity = this;
	public Activity mContext = this;
	public NetworkRequest loader = new NetworkRequest();
	public SessionManager appManager = SessionManager.getInstance();
	protected int currentState = 1;
	/**
	 * Registered in onCreate under the same action string BaseActivity uses, and unregistered in
	 * onDestroy.
	 */
	private BroadcastReceiver messageReceiver = new GroupMessageReceiver(this);
	private GestureDetector gestureDetector = null;
	protected boolean gestureEnabled = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Gesture events are only observed here; super still dispatches every event.
		if (gestureDetector != null && gestureEnabled) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this before content is set, so subclasses call super.onCreate first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.getInstance().addActivity(this);
		registerReceiver(messageReceiver, new IntentFilter(
				"233_Message"));
		appManager = SessionManager.getInstance();
	}

	// Does nothing by default; subclasses may override.
	protected void onAttachContext(Context newBase, int state){
	}
	
	@Override
	protected void onRestart() {
		appManager = SessionManager.getInstance();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Stops outstanding work before the receiver is removed and the group is torn down.
		loader.cancel();
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	protected void showTitleById(int txtId, Integer backgroundDef,
			Integer stringDef) {
		showTitle(getString(txtId), backgroundDef, stringDef);
	}

	/**
	 * A null colour Integer fails on unboxing and the remaining steps are skipped, so only the new
	 * text is applied.
	 */
	protected void showTitle(String title, Integer backgroundDef,
			Integer stringDef) {
		try {
			((TextView) findViewById(R.id.title_text)).setText(title);
			((TextView) findViewById(R.id.title_text))
					.setTextColor(getResources().getColor(stringDef));
			findViewById(R.id.title_icon).setVisibility(View.GONE);
			findViewById(R.id.title_text).setVisibility(View.VISIBLE);
			findViewById(R.id.title_bar).setBackgroundColor(
					getResources().getColor(backgroundDef));
		} catch (Exception e) {
		}
	}

	/**
	 * Relies on the null-listener path of setLeftButton for default back handling before turning
	 * gestures on.
	 */
	protected void showBackIcon(Integer iconId) {
		setLeftButton(null, iconId, null);
		gestureEnabled = true;
	}

	public void setGestureEnabled(boolean gestureEnabled) {
		this.gestureEnabled = gestureEnabled;
	}

	protected void setLeftButton(OnClickListener onBack, Integer iconId,
			Bitmap iconImage) {
		try {
			ImageButton leftButton = ((ImageButton) findViewById(R.id.title_leftbutton));
			leftButton.setVisibility(View.VISIBLE);
			if (iconId != null)
				leftButton.setImageResource(iconId);
			if (iconImage != null)
				leftButton.setImageBitmap(iconImage);
			// With no listener, GroupBackClickListener handles the click, and spacing_Large
			// padding is applied on every side except the left.
			if (onBack == null) {
				int padding = (int) getResources().getDimension(
						R.dimen.spacing_Large);
				leftButton.setPadding(0, padding, padding, padding);
				leftButton.setOnClickListener(new GroupBackClickListener(this));
			} else {
				leftButton.setOnClickListener(onBack);
			}
			// Each call replaces any earlier detector with a new one; before the first call,
			// dispatchTouchEvent has nothing to feed.
			gestureDetector = new GestureDetector(activity, new GroupSwipeBackListener(
					this, onBack, leftButton));
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the image button and hides the text button with INVISIBLE, keeping its space; a null
	 * listener keeps the previous one.
	 */
	protected void setRightIconButton(OnClickListener onBack, int imgId) {
		try {
			ImageButton rightButton = ((ImageButton) findViewById(R.id.title_rightbutton));
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(imgId);
			if (onBack != null)
				rightButton.setOnClickListener(onBack);
			findViewById(R.id.title_button)
					.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	public void showProgress() {
		try {
			findViewById(R.id.state_loading).setVisibility(View.VISIBLE);
			findViewById(R.id.content_view).setVisibility(View.GONE);
			findViewById(R.id.loading_message).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	public void hideProgress() {
		try {
			findViewById(R.id.state_loading).setVisibility(View.GONE);
			findViewById(R.id.content_view).setVisibility(View.VISIBLE);
			findViewById(R.id.loading_message).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	public void showStatusMessage(Integer iconDef, String msg) {
		this.showStatusMessageWithAction(iconDef, msg, null, false);
	}

	public void showStatusMessageWithAction(Integer iconDef, String msg,
			RequestCallback onRetry, boolean stopReq) {
		try {
			// Runs before any view changes, so the loader state is updated even if a later view
			// lookup throws.
			loader.setState(1);
			findViewById(R.id.state_loading).setVisibility(View.GONE);
			findViewById(R.id.content_view).setVisibility(View.GONE);
			findViewById(R.id.loading_message).setVisibility(View.VISIBLE);
			if (iconDef != null)
				((ImageView) findViewById(R.id.loading_image))
						.setImageResource(iconDef);
			if (msg != null)
				((TextView) findViewById(R.id.loading_text)).setText(msg);
			// Clicking retries only when stopReq is true and onRetry is given; otherwise the click
			// listener is removed.
			if (stopReq && (onRetry != null)) {
				findViewById(R.id.loading_message).setOnClickListener(
						new GroupRequestClickListener(this, onRetry));
			} else {
				findViewById(R.id.loading_message).setOnClickListener(null);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Skips hiding the keyboard when no decor view exists yet.
			View v = getWindow().peekDecorView();
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}
}
