/*
 * Base screen for fragment activities. On create it hides the window title, pushes itself onto
 * ActivityStack and registers a receiver for "233_Message" broadcasts. On destroy it cancels the
 * shared NetworkRequest and unregisters that receiver. Subclasses set a layout holding the
 * expected title-bar ids, then call the title and button helpers, and switch among the loading,
 * container and container_error views with showLoading, hideLoading and showStatus. Touches reach
 * the GestureDetector only after showLeftImageButton has built one and gestureEnabled is true, and
 * the view helpers ignore any exception they hit.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ActivityStack;

public class BaseFragmentActivity extends FragmentActivity {
	public Activity activity = this;
	public Activity mContext = this;

	/**
	 * 网络加载类
	 */
	public NetworkRequest loader = new NetworkRequest();

	/**
	 * 当前配置
	 */
	public SessionManager appManager = SessionManager.getInstance();

	protected int currentStep = 1;

	/**
	 * Built with this activity. It is registered in onCreate and unregistered in onDestroy, so
	 * those two calls must stay paired.
	 */
	private BroadcastReceiver messageReceiver = new FragmentMessageReceiver(
			this);

	/**
	 * Stays null until showLeftImageButton creates it, which is why dispatchTouchEvent checks for
	 * null.
	 */
	private GestureDetector gestureDetector = null;

	/**
	 * Set to true by showBackIcon and set directly by setGestureEnabled.
	 */
	protected boolean gestureEnabled = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only observes the event. The event still goes through normal dispatch
		// below, so child views keep getting every touch.
		if (gestureDetector != null && gestureEnabled) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so subclasses call
		// setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 记住Activity
		ActivityStack.getInstance().addActivity(this);
		registerReceiver(messageReceiver, new IntentFilter(
				"233_Message"));
		// 获取配置
		appManager = SessionManager.getInstance();
	}

	protected void onContextReady(Context context, int context_id) {

	}

	@Override
	protected void onRestart() {
		// Picks up the SessionManager instance again before the restarted activity resumes.
		appManager = SessionManager.getInstance();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// 停止网络请求
		loader.cancel();
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	protected void showTitleBar(int resId, Integer bg, Integer textColor) {
		showTitleBar(getString(resId), bg, textColor);
	}

	/**
	 * 显示标题条
	 * 
	 * @param title
	 */
	protected void showTitleBar(String title, Integer bg, Integer textColor) {
		// bg and textColor are color resource ids. A null one fails when unboxed, and the catch
		// then skips the remaining steps, leaving the text set but the visibility and background
		// unchanged.
		try {
			((TextView) this.findViewById(R.id.title_text)).setText(title);
			((TextView) this.findViewById(R.id.title_text))
					.setTextColor(getResources().getColor(textColor));
			this.findViewById(R.id.stati_image).setVisibility(View.GONE);
			this.findViewById(R.id.title_text).setVisibility(View.VISIBLE);
			this.findViewById(R.id.layout_title).setBackgroundColor(
					getResources().getColor(bg));
		} catch (Exception e) {
		}
	}

	/**
	 * Passing a null listener gives the left button the default back click handler, and turning
	 * gestures on lets the swipe detector built there take effect.
	 */
	protected void showBackIcon(Integer bgResId) {
		showLeftImageButton(null, bgResId, null);
		this.gestureEnabled = true;
	}

	public void setGestureEnabled(boolean enabled) {
		this.gestureEnabled = enabled;
	}

	/**
	 * 显示左部图片按钮
	 */
	protected void showLeftImageButton(OnClickListener listener,
			Integer bgResId) {
		showLeftImageButton(listener, bgResId, null);
	}

	/**
	 * 显示左部图片按钮
	 */
	protected void showLeftImageButton(OnClickListener listener,
			Integer bgResId, Bitmap bitmap) {
		try {
			ImageButton list = (ImageButton) this.findViewById(R.id.left_item);
			list.setVisibility(View.VISIBLE);
			// When both an image resource and a bitmap are given, the bitmap is set second and
			// replaces the resource image.
			if (bgResId != null) {
				((ImageButton) list).setImageResource(bgResId);
			}
			if (bitmap != null) {
				((ImageButton) list).setImageBitmap(bitmap);
			}
			// A null listener means default back behaviour: padding of left_image_margin is
			// applied on top, right and bottom (left stays 0), and FragmentBackClickListener is
			// attached.
			if (listener == null) {
				int dimension = (int) getResources().getDimension(
						R.dimen.left_image_margin);
				list.setPadding(0, dimension, dimension, dimension);
				list.setOnClickListener(new FragmentBackClickListener(this));
			} else {
				list.setOnClickListener(listener);
			}
			// Each call replaces any earlier detector. The new one gets the same listener
			// (possibly null) and the button.
			gestureDetector = new GestureDetector(activity,
					new FragmentSwipeBackListener(this, listener, list));
		} catch (Exception e) {
		}
	}

	/**
	 * 显示右部文本按钮
	 */
	public void showRightTextButton(OnClickListener listener, String name,
			Integer color) {
		// color is a resource id. Compound drawables are cleared so only the text shows. A null
		// listener keeps whatever click handler the button already had. The image button is made
		// invisible rather than gone, so only one right-side control shows.
		try {
			Button button = (Button) this.findViewById(R.id.right_text_item);
			button.setVisibility(View.VISIBLE);
			button.setText(name);
			button.setTextColor(getResources().getColor(color));
			button.setCompoundDrawables(null, null, null, null);
			if (listener != null) {
				button.setOnClickListener(listener);
			}
			this.findViewById(R.id.right_image_item).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示右部图片按钮
	 */
	protected void showRightImageButton(OnClickListener listener, int resid) {
		// Mirrors the text variant: shows the image button, keeps an existing click handler when
		// listener is null, and makes the text button invisible.
		try {
			ImageButton imageViewBtn = (ImageButton) this.findViewById(R.id.right_image_item);
			imageViewBtn.setVisibility(View.VISIBLE);
			((ImageButton) imageViewBtn).setImageResource(resid);
			if (listener != null) {
				imageViewBtn.setOnClickListener(listener);
			}
			this.findViewById(R.id.right_text_item).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示右部文本按钮
	 */
	protected void showRightTextButton(android.view.View.OnClickListener listener,
			int resId, Integer textColor) {
		showRightTextButton(listener, getString(resId), textColor);
	}

	/**
	 * 显示加载中
	 */
	public void showLoading() {
		// Loading, container and container_error are shown one at a time. This call leaves only
		// the loading view visible.
		try {
			this.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			this.findViewById(R.id.container).setVisibility(View.GONE);
			this.findViewById(R.id.container_error).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * 隐藏加载中
	 */
	public void hideLoading() {
		try {
			this.findViewById(R.id.loading).setVisibility(View.GONE);
			this.findViewById(R.id.container).setVisibility(View.VISIBLE);
			this.findViewById(R.id.container_error).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示状态
	 */
	public void showStatus(Integer iconResId, String message) {
		showStatus(iconResId, message, null, false);
	}

	/**
	 * 显示状态
	 */
	public void showStatus(Integer iconResId, String message,
			final RequestCallback reloadListener, boolean clickable) {
		// The loader state is set to 1 before the error view is shown. A null icon or message
		// leaves the previous one in place.
		try {
			loader.setState(1);
			this.findViewById(R.id.loading).setVisibility(View.GONE);
			this.findViewById(R.id.container).setVisibility(View.GONE);
			this.findViewById(R.id.container_error).setVisibility(View.VISIBLE);
			if (iconResId != null) {
				((ImageView) this.findViewById(R.id.error_icon))
						.setImageResource(iconResId);
			}
			if (message != null) {
				((TextView) this.findViewById(R.id.error_text)).setText(message);
			}
			// Without both clickable and a listener, the handler is cleared so an earlier reload
			// callback cannot fire on tap.
			if (clickable && reloadListener != null) {
				this.findViewById(R.id.container_error).setOnClickListener(
						new FragmentRequestClickListener(this, reloadListener));
			} else {
				this.findViewById(R.id.container_error).setOnClickListener(null);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// peekDecorView can return null before the window has content, so the keyboard is hidden
		// only when a decor view exists.
		try {
			// 隐藏键盘
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}
}
