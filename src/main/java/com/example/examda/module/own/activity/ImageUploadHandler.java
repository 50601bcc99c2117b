/*
 * Uploads the compressed feedback images and stores the returned URL in uploadedImageUrl. It then
 * starts task 1 of the feedback flow, so the submission carries the image link.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

/**
 * 功能：图片上传处理器
 */
class ImageUploadHandler extends RequestCallback
{
    final O06_FeedbackActivity activity;

    ImageUploadHandler(O06_FeedbackActivity activity)
    {this.activity = activity;}

    /**
     * This handler owns its own loading dialog; hideProgress and onFailure both close it, checking
     * for null first.
     */
    @Override
    public void showProgress()
    {activity.loadingDialog = new LoadingDialog(activity.activity, R.string.loading_upload_pic, false);}

    @Override
    public void hideProgress()
    {
        if(activity.loadingDialog != null)
        {activity.loadingDialog.close();}
    }

    @Override
    public void onFailure(Message message)
    {
        // On failure the dialog is closed and the feedback is not submitted, with no message
        // shown.
        if(activity.loadingDialog != null)
        {activity.loadingDialog.close();}
    }

    @Override
    public void onSuccess(Message message)
    {
        String content = message.obj.toString();
        if(content != null)
        {
            // parseUploadedUrl turns the server reply into the URL text that FeedbackSubmitHandler
            // appends to the feedback content.
            activity.uploadedImageUrl = activity.parseUploadedUrl(content);
            // 先获取反馈分类，再提交反馈
            activity.loader.execute(1, activity.responseHandler);
        }
    }

    @Override
    public Message buildMessage()
    {
        AccountApi api = new AccountApi();
        return api.uploadImages(activity.activity, activity.compressedFiles);
    }
}
