/*
 * Listener registered by ShareManager.shareToWeibo when api.a() returns false; its a() shows the
 * weibo_api_not_compatible toast on the stored context.
 */
package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;
import com.sina.weibo.sdk.api.a.f;

class WeiboFailureListener implements f {

    final ShareManager outer;
    private final Context context;

    WeiboFailureListener(ShareManager outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public void a() {
        ToastUtil.show(context, R.string.weibo_api_not_compatible);
    }
}
