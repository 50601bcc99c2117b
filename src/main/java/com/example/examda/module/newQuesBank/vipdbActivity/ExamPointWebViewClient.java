/*
 * Keeps JavaScript enabled for pages loaded in the exam-point detail WebView. When a page
 * finishes, it calls back into VA06_ExamPointDetailActivity: it injects the image-click script
 * into the loaded view, then posts message 1 to the activity's handler after 10 ms.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExamPointWebViewClient extends WebViewClient {
		final VA06_ExamPointDetailActivity activity;

		ExamPointWebViewClient(VA06_ExamPointDetailActivity activity) {
			this.activity = activity;
		}

		// 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is enabled both when a page starts and again here, before
			// injectImageClickJs runs on the view.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			activity.injectImageClickJs(view);
			activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1), 10L);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

		}

	}
