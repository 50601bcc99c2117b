/*
 * Background request that downloads the share image, turns it into a small thumbnail and hands it
 * to the Weibo or WeChat share method of ShareManager. onStart shows a loading dialog stored in
 * outer.loadingDialog, and onFinish dismisses that same reference, so onFinish depends on onStart
 * having run. doInBackground puts the Bitmap, or null, into a Message. Success and failure both
 * lead to onComplete, so a failed download still shares, just with the launcher-icon fallback used
 * by the share methods.
 */
package com.example.examda.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.common.util.BitmapLoader;

class BitmapLoadCallback extends RequestCallback {

    final ShareManager outer;
    private final Context context;
    private final int shareType;
    private final String title;
    private final String summary;
    private final String targetUrl;
    private final String imageUrl;

    BitmapLoadCallback(ShareManager outer, Context context, int shareType, String title, String summary, String targetUrl, String imageUrl) {
        this.outer = outer;
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }

    @Override
	public void onStart() {
		// The dialog is stored on ShareManager, not here, so a later share replaces the reference
		// that onFinish dismisses.
		outer.loadingDialog = new LoadingDialog(context, R.string.loading, false);
	}

	@Override
	public void onFinish() {
		outer.loadingDialog.dismiss();
	}

    @Override
	public void onSuccess(Message msg) { onFailure(msg); }

	@Override
	public void onFailure(Message msg) { onComplete(msg); }

	@Override
	public void onComplete(Message msg) {
		Bitmap thumb = null;
		
		// obj is null when loading threw, so thumb stays null and the share method falls back to
		// the app icon.
		if (msg.obj != null) {
			thumb = (Bitmap) msg.obj;
			
			if (thumb != null) {
				// Wider images shrink to 120 wide with the aspect ratio kept: a 480x320 image
				// becomes 120 by (int)(120*320/480) = 80.
				if (thumb.getWidth() > 120) {
					BitmapLoader loader = new BitmapLoader();
					thumb = loader.scale(thumb, 120, (int) (120 * (double)thumb.getHeight()/(double)thumb.getWidth()));
					
				} else {
					BitmapLoader loader = new BitmapLoader();
					thumb = loader.scale(thumb, thumb.getWidth(), thumb.getHeight());
				}
			}
		}
		
		// Codes follow the platform list on ShareManager.shareToPlatform; any other value,
		// including the QQ and QZone codes, falls to default and shares nothing.
		switch (shareType) {
		// Weibo
		case 1179649:
			outer.shareToWeibo(context, title, summary, targetUrl, thumb);
			break;

        // WeChat moments
        case 1179650:
			outer.shareWebpageToWeixinMoments(context, title, summary, targetUrl, thumb);
			break;
			
        // WeChat session
        case 1179651:
			outer.shareWebpageToWeixinSession(context, title, summary, targetUrl, thumb);
			break;

		default:
			break;
		}
	}

	@Override
	public Message doInBackground() {
		Message msg = new Message();
		// what is not read by onComplete; only obj matters.
		msg.what = 1;

		try {
			BitmapLoader loader = new BitmapLoader();
			msg.obj = loader.load(imageUrl);

		} catch (Exception ex) {
			msg.obj = null;
		}
        
		return msg;
	}
}
