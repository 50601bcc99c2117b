/*
 * Shares the page shown in O04_PublicWebActivity. buildMessage draws the WebView into a bitmap,
 * writes it as share.jpg and uploads it. Both success and failure then open the share dialog, with
 * either the uploaded picture URL or a fixed icon URL.
 */
package com.example.examda.module.own.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.common.util.BitmapLoader;

import java.io.File;

class ShareScreenshotHandler extends RequestCallback
{
    final ShareClickListener clickListener;

    ShareScreenshotHandler(ShareClickListener clickListener)
    {this.clickListener = clickListener;}

    @Override
    public void showProgress()
    {
        // Closes any dialog left on the shared loadingDialog field before replacing it.
        if(clickListener.chromeClient.activity.loadingDialog != null)
        {clickListener.chromeClient.activity.loadingDialog.close();}
        clickListener.chromeClient.activity.loadingDialog = new LoadingDialog(clickListener.chromeClient.activity.activity, R.string.loading, false);
    }

    @Override
    public void hideProgress()
    {
        if(clickListener.chromeClient.activity.loadingDialog != null)
        {clickListener.chromeClient.activity.loadingDialog.close();}
    }

    @Override
    public void onFailure(Message message)
    {
        // Without an uploaded picture the share still goes ahead, using this fixed image.
        String picUrl = "http://img.learnhub.example/m/img/app/512.android.png";
        shareLink(picUrl);
    }

    @Override
    public void onSuccess(Message message)
    {
        String picUrl = message.obj.toString();
        shareLink(picUrl);
    }

    // 分享H5链接
    private void shareLink(String picUrl)
    {
        clickListener.chromeClient.activity.appManager.userAgent = "0";
        clickListener.chromeClient.activity.appManager.sessionKey = "";

        String title = null;
        // 判断标题是否为空 分享内容结合获取
        boolean title_size  = (title == null) || title.equals("");

        // 调用分享类
        ShareManager shareManager = new ShareManager();
        // title is null here, so title_size is true and the page title is passed both as the title
        // and as the description.
        shareManager.showShareDialog(clickListener.chromeClient.activity.activity, clickListener.chromeClient.activity.webView.getTitle(), title_size? clickListener.chromeClient.activity.webView.getTitle(): null
                , clickListener.chromeClient.activity.webView.getUrl(), picUrl);
    }

    @Override
    public Message buildMessage()
    {
        Bitmap bitmap = null;
        // Any exception during capture is swallowed and leaves bitmap null, which is then passed
        // to toByteArray.
        try
        {
            Picture picture = clickListener.chromeClient.activity.webView.capturePicture();
            // ARGB_8888 uses 4 bytes per pixel, so capturing a 1080 by 5000 page needs about 21.6
            // MB.
            bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            picture.draw(new Canvas(bitmap));
        }catch (Exception e)
        {}
        ShareManager shareManager = new ShareManager();
        byte[] result_file = new BitmapLoader().toByteArray(bitmap);
        File[] file = new File[1];
        // The file goes into the COURSE cache folder, which the settings screen's clear cache
        // action deletes.
        file[0] = shareManager.writeBytesToFile(result_file, new AppPathProvider().getRootPath()+"/.learnhub/learnhub/COURSE"+"/share.jpg");
        AccountApi api = new AccountApi();
        return api.uploadImages(clickListener.chromeClient.activity.activity, file);
    }
}
