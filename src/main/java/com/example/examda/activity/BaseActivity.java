/*
 * Base Activity that gives subclasses one shared title bar, a three-way screen state (loading
 * spinner, content, status message) and optional swipe-back gesture handling. onCreate drops the
 * window title and registers the instance with ActivityStack and a broadcast receiver. onDestroy
 * unregisters the receiver and cancels the shared NetworkRequest. Every UI helper looks up fixed
 * view IDs, so a subclass must call super.onCreate and then set a layout holding those IDs before
 * calling them; any exception, including one from a missing view, is caught and ignored.
 * setLeftButton creates the GestureDetector, and dispatchTouchEvent feeds it only while
 * gestureEnabled is true.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * @父类 Activity
 * 对于有标题、返回按钮、右侧功能按钮等的Activity，可以继承BaseActivity来实现
 * 据有以下方法：
* @方法名 setGestureEnabled
* @描述 设无手势返回操作
* @参数 boolean gestureEnabled 是否启手势返回
* @返回类型 void
 *
 *
* @方法名 showProgress
* @描述 显示执行过程中Loading
* @参数 无
* @返回类型 void
 *
 *
* @方法名 hideProgress
* @描述  隐藏执行过程中Loading
* @参数 无
* @返回类型 void 
 * 
 *
* @方法名 showStatusMessage
* @描述  显示一个内容信息
* @参数 要显示的图片ID，要显示的信息字符串
* @返回类型 void 
 * 
 * 
* @方法名 showStatusMessageWithAction
* @描述  显示一个操作信息信息
* @参数 要显示的图片ID， 要显示的信息字符串，点击信息时的重试事件，是否允许点击信息
* @返回类型 void  
 * 
 * 
* @方法名 setRightIconButton 
* @描述  设置带图标（ID）的右侧按钮  
* @参数 RightButton按钮点击事件，按钮背景图标ID
* @返回类型 void 
 * 
 * 
* @方法名 setRightTextButton 
* @描述 设置带文本（字符串）的右侧按钮 
* @参数 RightButton按钮点击事件，按钮文本（字符串），文本颜色（ID）
* @返回类型 void
 * 
 * 
* @方法名 setRightTextButtonById 
* @描述  设置带文本（ID）的右侧按钮 
* @参数 RightButton按钮点击事件，按钮文本（ID），文本颜色（ID） 
* @返回类型 void 
 * 
 * 
* @方法名 setLeftButton 
* @描述  设置返回按钮跳转事件 
* @参数 LeftButton按钮点击事件，按钮背景图标ID，按钮背景位图图标
* @返回类型 void
 * 
 * 
* @方法名 showLeftButton 
* @描述 设置跳转返回按钮事件
* @参数 LeftButton按钮点击事件，按钮背景ID
* @返回类型 void 
 * 
 * 
* @方法名 showTitle 
* @描述 标题设置
* @参数 标题文本（字符串），标题背景颜色（ID），标题文本颜色（ID）
* @返回类型 void
 * 
 * 
*@方法名 showTitleById 
* @描述  设置标题文本（ID）
* @参数 设置标题文本（ID），标题背景颜色（ID），标题文本颜色（ID）
* @返回类型 void 
 * 
 * 
* @方法名 showTitleIcon 
* @描述 显示带图标标题
* @参数 设置标题图标（ID），标题背景颜色（ID）
* @返回类型 void 
 * 
 * 
*@方法名 setupBackButton 
* @描述    设置带下拉图标的标题及标题栏点击事件
* @参数 标题栏点击事件
* @返回类型 void 
 * 
 * 
* @方法名 showBackIcon 
* @描述 显示默认返回按钮并启用手势返回
* @参数 按钮图标ID
* @返回类型 void 
* */
public class BaseActivity extends Activity {
	public Activity activity = this;
	public Activity mContext = this;
	/**
	 * Shared request object; it is cancelled in onDestroy and set to state 1 whenever a status
	 * message is shown.
	 */
	public NetworkRequest loader = new NetworkRequest();
	public SessionManager appManager = SessionManager.getInstance();
	public int currentState = 1;
	/**
	 * Built when the field is initialised, with this activity; it is registered in onCreate and
	 * unregistered in onDestroy, so those two calls must stay paired.
	 */
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);
	/**
	 * Stays null until setLeftButton runs, so gestures have no effect before a left button is set,
	 * even when gestureEnabled is true.
	 */
	private GestureDetector gestureDetector = null;
	protected boolean gestureEnabled = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector's result is ignored and super is always called, so a recognised gesture
		// never stops the event reaching child views.
		if (gestureDetector != null && gestureEnabled) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this before any content view is set, which is why subclasses call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.getInstance().addActivity(this);
		// Stays registered until onDestroy, so broadcasts still arrive while the activity is
		// paused or stopped.
		registerReceiver(messageReceiver, new IntentFilter("233_Message"));
		// Re-reads the singleton; onRestart does the same, so the field follows whatever instance
		// getInstance returns at those points.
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
		// Cancels any pending request before teardown; unregistering here matches the registration
		// in onCreate, and without it Android reports a leaked receiver.
		loader.cancel();
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	/**
	 * Resolves the string resource and delegates, so the same null-colour behaviour as showTitle
	 * applies.
	 */
	protected void showTitleById(int txtId, Integer backgroundDef, Integer stringDef) {
		showTitle(getString(txtId), backgroundDef, stringDef);
	}

	/**
	 * Colours arrive as Integer resource IDs. A null one fails on unboxing inside the try, so with
	 * a null stringDef the text is set but the visibility and background steps are skipped.
	 */
	public void showTitle(String title, Integer backgroundDef, Integer stringDef) {
		try {
			((TextView) findViewById(R.id.title_text)).setText(title);
			((TextView) findViewById(R.id.title_text)).setTextColor(getResources().getColor(stringDef));
			// Icon and text share the title slot: this method hides the icon, and showTitleIcon
			// does the reverse.
			findViewById(R.id.title_icon).setVisibility(View.GONE);
			findViewById(R.id.title_text).setVisibility(View.VISIBLE);
			findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(backgroundDef));
		} catch (Exception e) {
		}
	}

	/**
	 * Mirror of showTitle: it shows the image and hides the text, but leaves the text content as
	 * it was.
	 */
	protected void showTitleIcon(int iconId, Integer backgroundDef) {
		try {
			((ImageView) findViewById(R.id.title_icon)).setImageResource(iconId);
			findViewById(R.id.title_icon).setVisibility(View.VISIBLE);
			findViewById(R.id.title_text).setVisibility(View.GONE);
			findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(backgroundDef));
		} catch (Exception e) {
		}
	}

	/**
	 * The listener passed in is wrapped for clicks on the whole title bar, not on the left button.
	 */
	protected void setupBackButton(final OnClickListener onBack) {
		try {
			// setCompoundDrawables draws nothing for a drawable without bounds, hence the explicit
			// setBounds using option_icon_width by option_icon_height.
			Drawable instruction = getResources().getDrawable(R.drawable.arrow);
			if (instruction != null)
				instruction.setBounds(0, 0, (int) getResources().getDimension(R.dimen.option_icon_width), (int) getResources().getDimension(R.dimen.option_icon_height));
			// When study info is present, the right text button shows the study name and its
			// clicks go to DataLoader.
			if (!appManager.isStudyInfoEmpty(activity)) {
				this.setRightTextButton(new DataLoader(this), appManager.getStudyInfo(activity).getName(), R.color.transparent);
				// This must come after setRightTextButton, because that call clears the button's
				// compound drawables; in the other order this icon would be lost. Its height
				// reuses option_icon_width.
				Drawable right = getResources().getDrawable(R.drawable.question_refresh);
				if (right != null)
					right.setBounds(0, 0, (int) getResources().getDimension(R.dimen.question_refresh_width), (int) getResources().getDimension(R.dimen.option_icon_width));
				((Button) findViewById(R.id.title_button)).setCompoundDrawables(right, null, null, null);
			}
			TextView title = ((TextView) findViewById(R.id.title_text));
			title.setCompoundDrawables(null, null, instruction, null);
			// Without a current course the title keeps its existing text; otherwise it shows the
			// course name plus one trailing whitespace character.
			if (!appManager.isCurrentCourseEmpty(activity))
				title.setText(appManager.getCurrentCourse(activity).getName() + "	");
			findViewById(R.id.title_bar).setOnClickListener(new PopupOnClickListener(this, onBack));
		} catch (Exception e) {
		}
	}

	/**
	 * Passing no listener makes setLeftButton install the default BackClickListener and padding;
	 * gestures are switched on afterwards.
	 */
	protected void showBackIcon(Integer iconId) {
		setLeftButton(null, iconId, null);
		gestureEnabled = true;
	}

	/**
	 * Has an effect only once setLeftButton has built the detector.
	 */
	public void setGestureEnabled(boolean gestureEnabled) {
		this.gestureEnabled = gestureEnabled;
	}

	protected void showLeftButton(OnClickListener onBack, Integer iconId) {
		setLeftButton(onBack, iconId, null);
	}

	/**
	 * If both iconId and iconImage are given, the bitmap is applied last and is the one shown.
	 */
	protected void setLeftButton(OnClickListener onBack, Integer iconId, Bitmap iconImage) {
		try {
			ImageButton leftButton = ((ImageButton) findViewById(R.id.title_leftbutton));
			leftButton.setVisibility(View.VISIBLE);
			if (iconId != null)
				leftButton.setImageResource(iconId);
			if (iconImage != null)
				leftButton.setImageBitmap(iconImage);
			// The default back handling also pads the top, right and bottom by spacing_Large, with
			// zero left padding; a custom listener leaves the padding untouched.
			if (onBack == null) {
				int padding = (int) getResources().getDimension(R.dimen.spacing_Large);
				leftButton.setPadding(0, padding, padding, padding);
				leftButton.setOnClickListener(new BackClickListener(this));
			} else {
				leftButton.setOnClickListener(onBack);
			}
			// Rebuilt on every call, replacing any earlier detector; it receives onBack even when
			// that is null.
			gestureDetector = new GestureDetector(activity, new ActivitySwipeBackListener(this, onBack, leftButton));
		} catch (Exception e) {
		}
	}

	/**
	 * The text and image right buttons share one slot: this shows the text button and makes the
	 * image button INVISIBLE, so the image button keeps its layout space.
	 */
	protected void setRightTextButton(OnClickListener onBack, String text, Integer stringDef) {
		try {
			Button rightButton = ((Button) findViewById(R.id.title_button));
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(text);
			// A null stringDef throws here after the text is set, leaving the image button
			// visible.
			rightButton.setTextColor(getResources().getColor(stringDef));
			rightButton.setCompoundDrawables(null, null, null, null);
			// A null listener keeps whatever click listener the button already had.
			if (onBack != null)
				rightButton.setOnClickListener(onBack);
			findViewById(R.id.title_rightbutton).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * Mirror of setRightTextButton for the image button.
	 */
	public void setRightIconButton(OnClickListener onBack, int imgId) {
		try {
			ImageButton rightButton = ((ImageButton) findViewById(R.id.title_rightbutton));
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(imgId);
			if (onBack != null)
				rightButton.setOnClickListener(onBack);
			findViewById(R.id.title_button).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	protected void setRightTextButtonById(OnClickListener onBack, int txtId, Integer stringDef) {
		setRightTextButton(onBack, getString(txtId), stringDef);
	}

	/**
	 * Across state_loading, content_view and loading_message, each of these methods leaves one
	 * visible: showProgress the spinner, hideProgress the content, and showStatusMessageWithAction
	 * the message.
	 */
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
		// Passes stopReq as false, so this message is never clickable.
		this.showStatusMessageWithAction(iconDef, msg, null, false);
	}

	/**
	 * A null icon or message keeps whatever the view showed before.
	 */
	public void showStatusMessageWithAction(Integer iconDef, String msg, RequestCallback onRetry, boolean stopReq) {
		try {
			loader.setState(1);
			findViewById(R.id.state_loading).setVisibility(View.GONE);
			findViewById(R.id.content_view).setVisibility(View.GONE);
			findViewById(R.id.loading_message).setVisibility(View.VISIBLE);
			if (iconDef != null)
				((ImageView) findViewById(R.id.loading_image)).setImageResource(iconDef);
			if (msg != null)
				((TextView) findViewById(R.id.loading_text)).setText(msg);
			// A retry click needs both a true stopReq and a non-null onRetry; in every other case
			// the listener is cleared, so an older retry handler does not survive a later plain
			// message.
			if (stopReq && (onRetry != null)) {
				findViewById(R.id.loading_message).setOnClickListener(new ActivityRequestClickListener(this, onRetry));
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
			// peekDecorView returns null when the window has no decor view yet; then there is no
			// window token and hiding the keyboard is skipped.
			View v = getWindow().peekDecorView();
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}
}
