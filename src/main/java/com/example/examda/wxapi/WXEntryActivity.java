/*
 * Activity that WeChat and Weibo call back into: on creation and on each new intent the intent
 * goes to both SDK handlers, which then call onReq, onResp or a(e) on this object. WeChat requests
 * open E01_AccessActivity. WeChat responses set or clear the stored login token and, after
 * non-login actions, start syncReviewData. Weibo results show a toast and sync on success. Each
 * response handler ends with finish().
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.account.SessionManager;
import com.ruking.library.core.util.ToastUtil;
import com.sina.weibo.sdk.api.a.e;
import com.sina.weibo.sdk.api.a.h;
import com.sina.weibo.sdk.api.a.i;
import com.sina.weibo.sdk.api.a.r;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements h, IWXAPIEventHandler {
	private IWXAPI api;
    private i weiboApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        weiboApi = r.a(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest callback intent when the activity is
		// reused.
		setIntent(intent);
        api.handleIntent(intent, this);
        weiboApi.a(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		// Both request types open the same E01_AccessActivity and then close this activity.
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			openAccessActivity();
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			openAccessActivityFromWx((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Denied, cancelled and unknown results all clear the stored token.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
            ToastUtil.show(this, R.string.ERR_AUTH_DENIED);
			SessionManager.getInstance().setToken(null);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
            ToastUtil.show(this, R.string.ERR_USER_CANCEL);
			SessionManager.getInstance().setToken(null);
			break;
		case BaseResp.ErrCode.ERR_OK:
			try {
				// A response that is not a SendAuth.Resp makes this cast throw and lands in the
				// catch below; so does a SendAuth reply whose state is null.
				SendAuth.Resp s = (SendAuth.Resp) resp;
				// Only the state set in loginWithWeixin counts as a login, and its code becomes
				// the token.
				if (s.state.equals("examapp_login")) {
					SessionManager.getInstance().setToken(s.code);
				} else {
                    // Any other state is treated as a completed action: toast, clear the token,
                    // sync review data.
                    ToastUtil.show(this, R.string.ERR_OK);
					SessionManager.getInstance().setToken(null);
                    new ShareManager().syncReviewData(this);
				}
			} catch (Exception ex) {
				// not an auth response, e.g. a finished share
                ToastUtil.show(this, R.string.ERR_OK);
                new ShareManager().syncReviewData(this);
			}
			break;
			
		default:
            ToastUtil.show(this, R.string.ERR_UNKNOWN);
			SessionManager.getInstance().setToken(null);
			break;
		}
		// Reached for every errCode, so the activity closes after any WeChat response.
		finish();
	}

	private void openAccessActivity() {
		Intent intent = new Intent(WXEntryActivity.this, E01_AccessActivity.class);
		startActivity(intent);
		finish();
	}

	private void openAccessActivityFromWx(ShowMessageFromWX.Req req) {
		Intent intent = new Intent(WXEntryActivity.this, E01_AccessActivity.class);
		startActivity(intent);
		finish();
	}
    
    /**
     * Values 0, 1 and 2 of response.b choose the success, fail and exception toasts, and only 0
     * starts the review sync; finish runs for every value, including unlisted ones.
     */
    @Override
    public void a(e response) {
    	switch (response.b) {
		case 0:
			ToastUtil.show(this, R.string.share_weibo_success);
            new ShareManager().syncReviewData(this);
			
			break;
		case 1:
			ToastUtil.show(this, R.string.share_weibo_fail);
			
			break;
		case 2:
			ToastUtil.show(this, this.getString(R.string.share_weibo_ex));
			
			break;

		default:
			break;
		}
        finish();
    }
}
