/*
 * Receives WeChat pay results for orders sent by ShareManager.payOrder. For pay-type responses it
 * replaces errStr with a localized message chosen by errCode, then passes every response to
 * SessionManager.handleWxResponse and closes itself.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest callback intent when the activity is
		// reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of other types are forwarded with errStr as received.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				resp.errStr = getString(R.string.ERR_AUTH_DENIED);
				break;

			case BaseResp.ErrCode.ERR_COMM:
				resp.errStr = getString(R.string.ERR_AUTH_DENIED);
				break;
				
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				resp.errStr = getString(R.string.ERR_USER_CANCEL);
				break;
				
			// On success errStr is left as the SDK set it.
			case BaseResp.ErrCode.ERR_OK:
				break;

			default:
				resp.errStr = getString(R.string.ERR_UNKNOWN);
				break;
			}
		}
		SessionManager.getInstance().handleWxResponse(resp);
		finish();
	}
}
