/*
 * Lists Sina Weibo, QQ and WeChat binding rows and starts the matching authorisation flow when one
 * is tapped. Bound state comes from intent extras and only sets row text, icons and isAnyBound.
 * pendingRequest records which flow was started last: the Sina result arrives through
 * onActivityResult and is forwarded to the SSO handler, QQ reports to its own listener, and WeChat
 * returns by resuming the activity, where a stored token starts task 3. navigateAfterBind then
 * sends the user to login, to completing the profile, or to a choice dialog, depending on the
 * stored profile.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.util.AppHelper;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.ChoiceDialog;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.tencent.tauth.Tencent;

/**
 * 第三方账号绑定列表
 */
public class O19_TrdPartyBindActivity extends BaseActivity {

	String sinaUserInfo;
	String qqUserInfo;
	String wechatUserInfo;
	String randomState;

	/**
	 * 微信qq授权相关
	 */
	private static final int SinaLogin =  0x123422;
	/**
	 * Request markers stored in pendingRequest; each only has to differ from the others and from
	 * the initial 0.
	 */
	private static final int WechatLogin = 0x123421;
	private static final int QqLoin = 0x123423;

	/**
	 * Kept across the authorisation so onActivityResult can hand the result back to the same
	 * handler; null until bindSina runs.
	 */
	private com.sina.weibo.sdk.a.a.a weiboSsoHandler;
	/**
	 * 0 means no flow has started; each bind call overwrites it and nothing in this class resets
	 * it, so a WeChat token seen on any later resume still starts task 3.
	 */
	private int pendingRequest = 0;

	/**
	 * isAnyBound is true when at least one of the three bound flags is true.
	 */
	boolean isSinaBound, isQqBound, isWechatBound, isAnyBound;	// 是否已绑定
	int retryCount;

	String bindingUrl;
	LoadingDialog loadingDialog, waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m7_6_bind_list);
		
		showTitle(getString(R.string.title_trdparty_bind), 2131296319, 2131296318);
		showBackIcon(R.drawable.common_back);
		ImageButton money = (ImageButton)findViewById(R.id.right_button);
		float moneyPadding = getResources().getDimension(R.dimen.default_padding);
		// Removes the left padding of the right title button and keeps the default padding on the
		// other three sides.
		money.setPadding(0, (int)moneyPadding, (int)moneyPadding, (int)moneyPadding);
		
		// 随机state
		randomState = StringUtils.getDateTimeAfterDays(15);

		// A missing extra counts as not bound.
		isSinaBound = getIntent().getBooleanExtra("isBindSina", false);
		isQqBound = getIntent().getBooleanExtra("isBindQq", false);
		isWechatBound = getIntent().getBooleanExtra("isBindWechat", false);

		// 绑定ui改变
		TextView sinaText = (TextView)findViewById(R.id.bind_sina_text);
		sinaText.setText(isSinaBound ? getString(R.string.trdparty_binded) : getString(R.string.trdparty_bind_sina));
		ImageView sinaArrow = (ImageView)findViewById(R.id.arrow_sina);
		// Each row shows the first icon of its pair when bound and the second when not, alongside
		// the bound or bind text.
		sinaArrow.setImageDrawable(isSinaBound ? getResources().getDrawable(2130837811) : getResources().getDrawable(2130837810));

		TextView qqText = (TextView)findViewById(R.id.bind_qq_text);
		qqText.setText(isQqBound ? getString(R.string.trdparty_binded) : getString(R.string.trdparty_bind_qq));
		ImageView qqArrow = (ImageView)findViewById(R.id.arrow_qq);
		qqArrow.setImageDrawable(isQqBound ? getResources().getDrawable(2130837809) : getResources().getDrawable(2130837808));

		TextView wechatText = (TextView)findViewById(R.id.bind_wechat_text);
		wechatText.setText(isWechatBound ? getString(R.string.trdparty_binded) : getString(R.string.trdparty_bind_wechat));
		ImageView wechatArrow = (ImageView)findViewById(R.id.arrow_wechat);
		wechatArrow.setImageDrawable(isWechatBound ? getResources().getDrawable(2130837813) : getResources().getDrawable(2130837812));

		// 是否已绑定
		if (isQqBound || isSinaBound || isWechatBound) {
			isAnyBound = true;
		} else {
			isAnyBound = false;
		}
	}

	@Override
	protected void onResume() {
		// Clicks are reattached on every resume, before super.onResume; this is also where a
		// returning WeChat authorisation is picked up.
		setupListeners();
		super.onResume();
	}

	/**
	 * Marks the Sina request before starting SSO so onActivityResult forwards the result; success
	 * and failure go to SinaAuthListener.
	 */
	final void bindSina() {
		// 登录授权
		pendingRequest = SinaLogin;

		// The auth info carries the app key, the redirect URL and the comma-separated permission
		// scopes requested.
		com.sina.weibo.sdk.a.b info = new com.sina.weibo.sdk.a.b(activity, 
				"YOUR_WEIBO_APP_KEY", "http://www.examapp.example/", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		weiboSsoHandler = new com.sina.weibo.sdk.a.a.a(activity, info);
		weiboSsoHandler.a(new SinaAuthListener(O19_TrdPartyBindActivity.this));
	}

	final void bindWechat() {
		// 是否安装微信
		AppHelper helper = new AppHelper();
		// Without WeChat installed only a notice is shown and pendingRequest keeps its previous
		// value.
		if (!helper.isWeChatInstalled(activity)) {
			// 未安装
			ConfirmDialog2.show(activity, 2131165226, getString(R.string.trdparty_no_wechat_tip),
					R.string.i_know, null);
		} else {
			// The WeChat result is not delivered to this activity directly; setupListeners checks
			// the app manager's token on the next resume.
			pendingRequest = WechatLogin;
			// 微信登陆
			ShareManager manager = new ShareManager();
			manager.loginWithWeixin((Context) activity);
		}
	}

	/**
	 * Created on the first QQ bind and reused after that.
	 */
	public Tencent qqAuth;
	final void bindQq() {
		AppHelper helper = new AppHelper();
		if (!helper.isQqInstalled(activity)) {
			// 未安装
			ConfirmDialog2.show(activity, 2131165226, getString(R.string.trdparty_no_qq_tip), 
					R.string.i_know, null);
		} else {
			pendingRequest = QqLoin;
			// QQ登陆
			if (qqAuth == null) {
				qqAuth = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
			}
			// QqAuthListener receives the outcome of the QQ authorisation requested with scope
			// "all".
			qqAuth.a(activity, "all", new QqAuthListener(this));
		}
	}

	private void setupListeners() {
		// Task 3 starts only when the last flow was WeChat and a token is stored; otherwise
		// resuming just rebinds the clicks.
		if (pendingRequest == WechatLogin) {
			if (!appManager.isTokenEmpty()) {
				// 三方登录完成，获取token
				loader.startTask(3, new WechatBindListener(this));
			}
		}

		findViewById(R.id.bind_sina_bar).setOnClickListener(new SinaBindClick(this));
		findViewById(R.id.bind_qq_bar).setOnClickListener(new QqBindClick(this));
		findViewById(R.id.bind_wechat_bar).setOnClickListener(new WechatBindClick(this));
	}

	/**
	 * Chooses the next screen from the stored profile: no profile opens login, an incomplete
	 * profile shows a success toast and opens complete-info, and a complete profile opens a
	 * ChoiceDialog handled by TrdPartyInputListener.
	 */
	final void navigateAfterBind() {
		if (appManager.isUserProfileEmpty(activity)) {
			// 未登录用户，转向登录页面
			startActivity(new Intent(activity, O01_UserLoginActivity.class));
		} else if (!appManager.getUserProfile(activity).isProfileComplete()) {
			// 转向完善信息页面
			ToastUtil.show(activity, getString(R.string.trdparty_bind_success));
			startActivity(new Intent(activity, O20_CompleteInfoActivity.class));
		} else {
			new ChoiceDialog(activity)
			.setOnChoiceListener(new TrdPartyInputListener(this))
			.show();
		}
	}

	/**
	 * One TrdPartyBindListener instance, built with the activity and held for its lifetime.
	 */
	RequestCallback bindCallback = new TrdPartyBindListener(O19_TrdPartyBindActivity.this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the Sina flow uses activity results here; other results are left to the base class.
		if (weiboSsoHandler != null && pendingRequest == SinaLogin) {
			weiboSsoHandler.a(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
}
