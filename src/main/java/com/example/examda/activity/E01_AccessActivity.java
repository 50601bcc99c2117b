/*
 * Splash screen. It fades llTrans from 0.3 to full opacity over one second, reporting animation
 * events to AccessAnimationListener. It also starts ExamdaService, deletes expired news-detail
 * cache rows and runs AccessInitRunnable on a new thread. checkLoginState replays the stored login
 * from AppPreferences and then registers the client id through NewsApi. loginListener is the
 * AccessHandler callback bound to this activity.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ExamApi;
import com.example.examda.api.NewsApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.broadcastAndService.ExamdaService;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.ruking.library.core.task.RequestCallback;
import com.umeng.analytics.MobclickAgent;

public class E01_AccessActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desktop);

		// 统计调试
		MobclickAgent.setDebugMode(true);
		MobclickAgent.onResume(this, "YOUR_UMENG_APP_KEY",
				"YOUR_UMENG_CHANNEL");

		// 开启服务
		startService(new Intent(activity, ExamdaService.class));

		// 动画
		AlphaAnimation alpha = new AlphaAnimation(0.3f, 1.0f);
		alpha.setDuration(1000);
		View view = this.findViewById(R.id.llTrans);
		view.startAnimation(alpha);
		alpha.setAnimationListener(new AccessAnimationListener(this));

		// A failing cache cleanup is ignored so the splash flow continues.
		try {
			// 删除过期的缓存文件
			new NewsDetailDbHelper(activity).deleteExpired();
		} catch (Exception e) {
		}

		// 新线程异步加载
		Thread thread = new Thread(new AccessInitRunnable(this));
		thread.start();
	}

	/**
	 * The login type "ZHANGHAO", with a non-empty value stored under the login user's key and the
	 * logged-in flag set, uses AccountApi.login. Any other non-empty type under the same
	 * conditions uses thirdPartyLogin with the union id, nickname and avatar. Otherwise the helper
	 * is cleared. Any exception, for example a null preference string, silently skips the
	 * remaining steps, including client-id registration.
	 */
	final void checkLoginState() {
		try {
			AppPreferences config = AppPreferences.getInstance(this.activity);

			if (config.getLoginUserType().equals("ZHANGHAO")
					&& !config.getStringByKey(config.getLoginUser()).equals("")
					&& config.isLoggedIn()) {
				AccountApi accountApi = new AccountApi();
				accountApi.login(this, config.getLoginUser(), config.getStringByKey(config.getLoginUser()));
				
			} else if (!config.getLoginUserType().equals("") 
					&& !config.getStringByKey(config.getLoginUser()).equals("")
					&& config.isLoggedIn()) {
				AccountApi accountApi = new AccountApi();
				accountApi.thirdPartyLogin(this, config.getLoginUser(),
						config.getStringByKey(config.getLoginUser()), config.getLoginUserType(),
						config.getUnionId(), config.getNickname(), config.getAvatar());
			} else {
				CrashApplication.getInstance().getHelper().clear();
			}

			// With no user profile the client id is registered under user id "0". Otherwise user
			// labels are fetched and the real user id is used.
			if (appManager.isUserProfileEmpty(this.activity)) {
				new NewsApi().registerClientId(this, "0", TimeFormatUtil.getClientId(this.activity), android.os.Build.MODEL);
			}else {
				new ExamApi().fetchUserLabels(this);
				new NewsApi().registerClientId(this, appManager.getUserProfile(this.activity).getUserId(), TimeFormatUtil.getClientId(this.activity), android.os.Build.MODEL);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 请求处理
	 */
	RequestCallback loginListener = new AccessHandler(this);
}
