package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's factory (WXAPIFactory) and the API it makes. There is no WeChat
 * app here: sendReq answers at once the way WeChat would, by starting the app's
 * &lt;package&gt;.wxapi.WXEntryActivity (WXPayEntryActivity for pay) with the answer in the intent;
 * the activity's handleIntent turns it into the response for onResp.
 * <ul>
 * <li>Sign-in (SendAuth): the system property {@code wechat.auth.code} is the code the user's
 * consent gives; without it the user cancels (ERR_USER_CANCEL).</li>
 * <li>Share (SendMessageToWX): sent (ERR_OK).</li>
 * <li>Pay (PayReq): unpaid (ERR_USER_CANCEL); only a test may set another answer with
 * {@link #setPayAnswerForTest}.</li>
 * </ul>
 */
public class WXAPIFactory {
	static final String COMMAND = "_wxapi_command_type", ERR_CODE = "_wxapi_errcode", TRANSACTION = "_wxapi_transaction",
			CODE = "_wxapi_auth_code", STATE = "_wxapi_auth_state";
	private static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

	/** For tests only: the errCode the next pay requests answer with (ERR_OK for paid). */
	public static void setPayAnswerForTest(int errCode) {
		payAnswer = errCode;
	}

	/**
	 * appId and checkSignature are ignored in this stub; the WeChat SDK keeps the app id for the
	 * requests it sends to WeChat.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new Api(context);
	}

	private static class Api implements IWXAPI {
		private final Context context;

		Api(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			int type = req.getType();
			Intent answer = new Intent().putExtra(COMMAND, type).putExtra(TRANSACTION, req.transaction);
			int errCode = BaseResp.ErrCode.ERR_OK;
			if (type == ConstantsAPI.COMMAND_SENDAUTH) {
				String code = System.getProperty("wechat.auth.code");
				answer.putExtra(STATE, ((SendAuth.Req) req).state);
				if (code == null || code.isEmpty())
					errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
				else
					answer.putExtra(CODE, code);
			} else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
				errCode = payAnswer;
			}
			answer.putExtra(ERR_CODE, errCode);
			String entry = type == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
			answer.setClassName(context, context.getPackageName() + entry);
			if (!(context instanceof Activity))
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(answer);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(COMMAND))
				return false;
			int type = intent.getIntExtra(COMMAND, 0);
			if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
				ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
				req.transaction = intent.getStringExtra(TRANSACTION);
				handler.onReq(req);
				return true;
			}
			BaseResp resp;
			if (type == ConstantsAPI.COMMAND_SENDAUTH) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra(CODE);
				auth.state = intent.getStringExtra(STATE);
				resp = auth;
			} else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
				resp = new PayResp();
			} else {
				resp = new SendMessageToWX.Resp();
			}
			resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
			resp.transaction = intent.getStringExtra(TRANSACTION);
			handler.onResp(resp);
			return true;
		}
	}
}
