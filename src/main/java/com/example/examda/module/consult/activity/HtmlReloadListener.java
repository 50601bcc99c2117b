/*
 * Click handler that reloads C04_Html's current url field into its web view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HtmlReloadListener implements View.OnClickListener {
	final C04_Html outer;

	HtmlReloadListener(C04_Html html) {
		this.outer = html;
	}

	@Override
	public void onClick(View view) {
		this.outer.webView.loadUrl(this.outer.url);
	}
}
