package com.example.examda.module.own.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

/**
 * 功能：公众H5网页类
 * 详细：链接相应处理
 */
class PublicWebViewClient extends WebViewClient
{
    final O04_PublicWebActivity activity;

    PublicWebViewClient(O04_PublicWebActivity activity)
    {this.activity = activity;}

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        // The sync happens before super, so the cookies are in place for the request of the page
        // that is starting.
        activity.syncCookies(activity.activity, url);// 实现同步cookie
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean flag = false;

        // 调用系统打电话
        if(url != null && (url.startsWith("intent://") || url.startsWith("tel:")))
        {
            if(url.startsWith("tel:"))
            {
                // ACTION_DIAL fills the number into the dialer without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                activity.startActivity(intent);
            }

            // 打开外部程序
            if(url.startsWith("http") || url.startsWith("https"))
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
            else if(url.startsWith("intent://im/chat"))
            {
                String param = "", t_param = "";
                String[] url_2 = url.split("&");
                for(String s: url_2)
                {
                    if(s.contains("uin="))
                    {param = s.replaceAll("uin=", "");}
                }
                com.tencent.connect.b.v api = com.tencent.connect.b.v.a("YOUR_QQ_APP_ID", activity.activity);
                com.tencent.open.e.a joinGroup = new com.tencent.open.e.a(activity.activity, api.a());
                int iResult = joinGroup.a(activity.activity, param, t_param);
                // A nonzero result is shown as a toast made of qq_error, ".error:" and the code.
                if(iResult != 0)
                {ToastUtil.show(activity.activity, activity.getString(R.string.qq_error)+".error:"+iResult);}
            }
            // 停止加载并结束页面
            activity.webView.stopLoading();
            activity.finish();
        }
        else
        {
            // 调用QQ
            if(url != null && url.startsWith("mqqwpa"))
            {
                Uri uri = Uri.parse(url);
                Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(mIntent);
                // Returning true tells the WebView not to load this link itself.
                flag = true;
            }
            else
            {flag = super.shouldOverrideUrlLoading(view, url);}
        }
        return flag;
    }
}
