/*
 * Entry point for payments, WeChat login, the help page and social sharing. WeChat pay decrypts
 * the order JSON and sends a PayReq whose reply arrives in WXPayEntryActivity; Alipay runs in
 * AlipayThread and reports through PayHandler. Sharing starts at showShareDialog, whose
 * per-platform click listeners call shareToPlatform. That method checks the target app is
 * installed, sends QQ and QZone shares straight to the Tencent SDK with the image URL, and for
 * Weibo and WeChat first downloads the image through BitmapLoadCallback, which shows loadingDialog
 * and then calls the matching share method with a thumbnail.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.util.AppHelper;
import com.example.examda.util.BitmapEncoder;
import com.example.examda.view.dialog.ActionCallback;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.dialog.ShareDialog;
import com.ruking.library.common.crypto.CipherUtil;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.common.util.BitmapLoader;
import com.ruking.library.common.util.HashUtil;
import com.ruking.library.core.util.ToastUtil;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.a.r;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareManager {
	/**
	 * Written by BitmapLoadCallback.onStart and dismissed by its onFinish; a second share started
	 * before the first ends overwrites it.
	 */
	LoadingDialog loadingDialog;
	
	// weixin pay
	public void payOrder(R25_PaymentActivity activity, String jsonData) {
		// The payment screen is registered on the session before the request leaves, because the
		// result arrives later in WXPayEntryActivity rather than here.
		SessionManager.getInstance().setPaymentActivity(activity);
		
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		
		// The key is the first 8 characters of the seed's hash, lowercased; substring throws if
		// the hash is shorter than 8 characters.
		String aesKey = new HashUtil().hash("YOUR_KEY_SEED").substring(0, 8).toLowerCase();
		String content = new CipherUtil().decrypt(jsonData, aesKey.getBytes());
		// A null from decrypt is treated as a failed order and gets the same toast as malformed
		// JSON.
		if (content == null) {
            ToastUtil.show(activity, R.string.ordering_failure);
		} else {
			try {
				JSONObject data = new JSONObject(content);
		        PayReq req = new PayReq();
		        req.appId = "YOUR_WECHAT_APP_ID";
		        // optString returns an empty string for a missing field, so an incomplete order
		        // still reaches sendReq instead of failing here.
		        req.partnerId = data.optString("partnerId");
		        req.prepayId = data.optString("prepayId");
		        req.packageValue = data.optString("package");
		        req.nonceStr = data.optString("nonceStr");
		        req.timeStamp = data.optString("timeStamp");
		        req.sign = data.optString("sign");

				api.registerApp("YOUR_WECHAT_APP_ID");
		        api.sendReq(req);
			} catch (JSONException ex) {
                ToastUtil.show(activity, R.string.ordering_failure);
			}
		}
	}

	// open alipay payment
	public void payWithAlipay(Context context, PayResultListener callback, String jsonData) {
		try {
			// The Handler binds to the calling thread's Looper; on a thread without one the
			// constructor throws and the catch below shows the toast instead.
			Handler mHandler = new PayHandler(this, callback);
			Thread thread = new AlipayThread(this, context, jsonData, mHandler);
			thread.start();
		} catch (Exception ex) {
            ToastUtil.show(context, "Failure calling remote service");
		}
	}
	
	// open web page
	public void openHelpPage(Activity activity) {
		Intent intent = new Intent(activity, O04_PublicWebActivity.class);
		intent.putExtra("title", "");
		intent.putExtra("url", "http://m.exam-portal.example/help/app/appkefu.html");
		intent.putExtra("type", 0);
		activity.startActivity(intent);
	}
	
	// login with weixin
	public void loginWithWeixin(Context context) {
		// The state value is compared in WXEntryActivity.onResp to tell this login reply from
		// other replies, so both places must use the same string.
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req(); 
        req.scope = "snsapi_userinfo"; 
        req.state = "examapp_login";

        api.sendReq(req);
	}
	
	// share to qq
	public void shareToQQ(Context context, String title, String desc, String targetUrl, String imageUrl) {
		// QQ gets the image URL as one string plus the short app name, whereas shareToZone passes
		// the URL inside a list.
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary",  desc);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imageUrl);
		params.putString("appName",  context.getString(R.string.app_name_short));
		params.putInt("cflag",  0);
        // The context is cast to Activity, so callers must pass an Activity; TencentShareListener
        // receives the outcome.
        SessionManager.getInstance().getTencent(context).a((Activity)context, params, new TencentShareListener(this, context));
	}

	// share to zone
	public void shareToZone(Context context, String title, String desc, String targetUrl, String imageUrl) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary",  desc);
		params.putString("targetUrl", targetUrl);
		// A null imageUrl still becomes a one-element list holding null.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(imageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        SessionManager.getInstance().getTencent(context).b((Activity)context, params, new TencentShareListener(this, context));
	}
	
	/**
	 * Errors are printed, not thrown, and the File object is returned whenever path was accepted,
	 * so a non-null result alone does not show the bytes were written.
	 */
	public File writeBytesToFile(byte[] data, String path) {
		BufferedOutputStream bos = null;
		File file = null;
		
		try {
			file = new File(path);
			FileOutputStream fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(data);
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			// bos stays null when the file could not be opened, leaving nothing to close; closing
			// bos also closes the wrapped FileOutputStream.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		
		return file;
	}

	public void shareToWeibo(Context context, String title, String desc, String targetUrl, Bitmap thumb) {
		com.sina.weibo.sdk.api.a.i api = r.a(context, "YOUR_WEIBO_APP_KEY", false);
        api.d();

	    // When api.a() is false a WeiboFailureListener is registered and nothing is shared.
	    if (!api.a()) {
		    api.a(new WeiboFailureListener(this, context));
	    } else {
	    	WebpageObject weboObj = new WebpageObject();
	    	weboObj.c = com.sina.weibo.sdk.d.g.a();
	    	weboObj.d = title;
	    	weboObj.e = desc;
	    	
	    	if (thumb != null) {
	    		weboObj.a(thumb);
	    		
	    	} else {
	    		// Without a downloaded thumbnail the launcher icon is scaled to 120 wide with its
	    		// aspect ratio kept, e.g. 192x192 becomes 120x120.
	    		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
	    		int w = 120;
	    		int h = (int) (120 * (double)bitmap.getHeight()/(double)bitmap.getWidth());
	    		BitmapLoader loader = new BitmapLoader();
	    		bitmap = loader.scale(bitmap, w, h);
	    		weboObj.a(bitmap);
	    	}
			weboObj.a_3 = targetUrl;
			weboObj.g = title;
			
    		// When api.b() is false the user only sees the weibo_not_available toast.
    		if (api.b()) {
    			// older Weibo clients take the single-message request
    			if (api.c() < 10351) {
        	    	com.sina.weibo.sdk.api.h h = new com.sina.weibo.sdk.api.h();
        	    	h.a_3 = weboObj;
    		    	com.sina.weibo.sdk.api.a.j request = new com.sina.weibo.sdk.api.a.j();
    		    	request.a = String.valueOf(System.currentTimeMillis());
    		    	request.b = h;
    		    	api.a(request);
    			} else {
        	    	com.sina.weibo.sdk.api.i h = new com.sina.weibo.sdk.api.i();
        	    	h.c = weboObj;
    		    	com.sina.weibo.sdk.api.a.l request = new com.sina.weibo.sdk.api.a.l();
    		    	request.a = String.valueOf(System.currentTimeMillis());
    		    	request.b = h;
    		    	api.a(request);
    			}
    		} else {
    	    	ToastUtil.show(context, R.string.weibo_not_available);
    		}
	    }
	    
	}
	
	/**
	 * Appends the current millisecond clock to type, so type "webpage" at clock 12345 gives
	 * "webpage12345"; two calls in the same millisecond return the same id.
	 */
	private String createTransactionId(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	/**
	 * Sync runs only when the stored user profile is not empty; each call starts a new thread
	 * because ReviewSyncRunnable prepares a Looper, which can happen once per thread.
	 */
	public void syncReviewData(Context context) {
		SessionManager sessionManager = SessionManager.getInstance();

        if (!sessionManager.isUserProfileEmpty(CrashApplication.getInstance().getApplicationContext())) {
			new Thread(new ReviewSyncRunnable(this, sessionManager)).start();
		}
	}

	/**
	 * Sends the page as a WeChat chat message; any exception, including one from decoding or
	 * scaling the icon, ends the method with nothing shown to the user.
	 */
	public void shareWebpageToWeixinSession(Context context, String title, String desc, String targetUrl, Bitmap thumb) {
		try {
			IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			wxapi.registerApp("YOUR_WECHAT_APP_ID");
	
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = targetUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = desc;
			
			if (thumb != null) {
				// Thumbnails coming from BitmapLoadCallback are already at most 120 pixels wide.
				msg.thumbData = new BitmapEncoder().toPngBytes(thumb, false);
				
			} else {
				// Fallback icon scaled to 120 wide, e.g. a 144x96 icon becomes 120 by
				// (int)(120*96/144) = 80.
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				int w = 120;
				int h = (int) (120 * (double)bitmap.getHeight()/(double)bitmap.getWidth());
				BitmapLoader loader = new BitmapLoader();
				bitmap = loader.scale(bitmap, w, h);
				msg.thumbData = new BitmapEncoder().toPngBytes(bitmap, false);
			}
	
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = createTransactionId("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
	
			wxapi.sendReq(req);
		} catch (Exception e) {
		 	
		}
	}

	/**
	 * Same message as shareWebpageToWeixinSession except the scene, WXSceneTimeline, which posts
	 * to moments; keep the two methods in step.
	 */
	public void shareWebpageToWeixinMoments(Context context, String title, String desc, String targetUrl, Bitmap thumb) {
		try {
			IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			wxapi.registerApp("YOUR_WECHAT_APP_ID");
	
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = targetUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = desc;
			
			if (thumb != null) {
				msg.thumbData = new BitmapEncoder().toPngBytes(thumb, false);
			
			} else {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				int w = 120;
				int h = (int) (120 * (double)bitmap.getHeight()/(double)bitmap.getWidth());
				BitmapLoader loader = new BitmapLoader();
				bitmap = loader.scale(bitmap, w, h);
				msg.thumbData = new BitmapEncoder().toPngBytes(bitmap, false);
			}
	
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = createTransactionId("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
	
			wxapi.sendReq(req);
		} catch (Exception e) {
		 	
		}
	}
	
	// platform: 1179649 Weibo, 1179650 WeChat moments, 1179651 WeChat session, 1179652 QZone, 1179653 QQ
	public void shareToPlatform(Context context, String title, String desc, String targetUrl, String imageUrl, int platform) {
		// Install checks come first and, if the app is missing, show a dialog and return; an
		// unknown code skips every check and falls through to the download path, where
		// BitmapLoadCallback ignores it.
		switch (platform) {
		case 1179649:
			if (!new AppHelper().isSinaWeiboInstalled(context)) {
		    	ConfirmDialog2.show(context, R.string.tip, context.getString(R.string.msg_weibo_not_installed), R.string.i_know, null);
		    	return;
			}
			break;

		case 1179650:
		case 1179651:
			if (!new AppHelper().isWeChatInstalled(context)) {
		    	ConfirmDialog2.show(context, R.string.tip, context.getString(R.string.msg_wx_not_installed), R.string.i_know, null);
		    	return;
			}
			break;

		case 1179652:
		case 1179653:
			if (!new AppHelper().isQqInstalled(context)) {
		    	ConfirmDialog2.show(context, R.string.tip, context.getString(R.string.msg_qq_not_installed), R.string.i_know, null);
		    	return;
			}
			break;
		}
		
		// QQ and QZone take the image URL directly, while Weibo and WeChat need a Bitmap
		// thumbnail, so for them the image is downloaded on a background request first.
		if (platform == 1179652) {
			shareToZone(context, title, desc, targetUrl, imageUrl);
			
		} else if (platform == 1179653) {
			shareToQQ(context, title, desc, targetUrl, imageUrl);
			
		} else {
			new NetworkRequest().execute(1, new BitmapLoadCallback(this, context, platform, title, desc, targetUrl, imageUrl));
		}
	}

	/**
	 * Each listener captures the same content with a fixed platform code; null fills one dialog
	 * slot, and callback and loadThumb go to ShareDialog unchanged.
	 */
	public void showShareDialog(Activity activity, String title, String desc, String targetUrl, String imageUrl, ActionCallback callback, boolean loadThumb) {
		ShareDialog.show(activity, 
				new WeiboShareClickListener(this, activity, title, desc, targetUrl, imageUrl),
				new WeChatSessionShareClickListener(this, activity, title, desc, targetUrl, imageUrl),
				new WeChatMomentsShareClickListener(this, activity, title, desc, targetUrl, imageUrl),
				new QZoneShareClickListener(this, activity, title, desc, targetUrl, imageUrl),
				new QQShareClickListener(this, activity, title, desc, targetUrl, imageUrl),
				null,
				callback,
				loadThumb);
	}

	/**
	 * Overload with no callback and no thumbnail loading.
	 */
	public void showShareDialog(Activity activity, String title, String desc, String targetUrl, String imageUrl) {
		showShareDialog(activity, title, desc, targetUrl, imageUrl, null, false);
	}
}
