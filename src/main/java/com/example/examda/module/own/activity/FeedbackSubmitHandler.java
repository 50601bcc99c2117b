/*
 * Drives feedback submission as two loader tasks that share this callback. Task 1 fetches feedback
 * options, and its success starts task 2, which posts the feedback and reports the points gained.
 * The loading dialog is opened in showProgress for task 1 and stays open across both tasks, since
 * hideProgress does nothing; task 2's success or onFailure closes it. Task 2 reads
 * activity.contact, feedbackType and uploadedImageUrl, so those must be set before task 1 starts.
 */
package com.example.examda.module.own.activity;

import android.os.Build;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.StudyApi;
import com.example.examda.model.UserInfo;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

/**
 * 功能：提交反馈 处理
 */
class FeedbackSubmitHandler extends RequestCallback
{
    final O06_FeedbackActivity activity;

    FeedbackSubmitHandler(O06_FeedbackActivity activity)
    {this.activity = activity;}

    @Override
    public void showProgress()
    {
        // Only task 1 opens a dialog; task 2 opens none and relies on the one from task 1.
        switch(activity.loader.getTaskId())
        {
            case 1:
                activity.loadingDialog = new LoadingDialog(activity.activity, R.string.loading_feedback_types, false);// 获取反馈分类
                break;
        }
    }

    @Override
    public void hideProgress()
    {}

    @Override
    public Message buildMessage()
    {
        Message message = null;
        switch(activity.loader.getTaskId())
        {
            // 加载
            case 1:
                StudyApi studyApi = new StudyApi();
                // The options result is not read in onSuccess; task 1 serves only as the step that
                // leads into task 2.
                message = studyApi.getFeedbackOptions(activity.activity);
                break;
            // 数据
            case 2:
                // 提交反馈请求
                // 意见内容 图片
                String content = activity.inputContent.getText().toString() + activity.uploadedImageUrl;
                StudyApi api = new StudyApi();
                // The version argument joins the app_version string with the Android release, and
                // the device argument joins the model with app_system.
                message = api.addFeedback(activity.activity, content, activity.contact, activity.getString(R.string.app_version)+ Build.VERSION.RELEASE,
                        Build.MODEL + activity.getString(R.string.app_system), activity.networkTip, activity.feedbackType,
                        activity.appManager.getUserProfile(activity.activity).getLocation(), com.example.examda.module.consult.utils.TimeFormatUtil.getClientId(activity.activity),
                        AppPreferences.getInstance(activity.activity).getVersionName());
                break;
        }
        return message;
    }

    @Override
    public void onSuccess(Message message)
    {
        // Task 1's success chains to task 2 through activity.responseHandler, and task 2's success
        // handles the server result.
        switch(activity.loader.getTaskId())
        {
            // 加载
            case 1:
                // 加载网络反馈提交
                activity.loader.execute(2, activity.responseHandler);
                break;
            // 数据
            case 2:
                activity.loadingDialog.close();
                String result = message.obj.toString();
                // The result "0" means the submission failed. Any other value is taken as the
                // points awarded: for example, "5" on an integral of 10 stores 15, and the dialog
                // reads add_integral + "5" + point.
                if(!result.equals("0"))
                {
                    // 增加积分
                    UserInfo info = activity.appManager.getUserProfile(activity.activity);
                    if(info != null)
                    {
                        // A non-numeric result leaves the integral unchanged, but the profile is
                        // still saved and the success dialog still shows the raw text.
                        try
                        {info.setIntegral(info.getIntegral() + Integer.valueOf(result));}
                        catch(NumberFormatException exception)
                        {}
                        activity.appManager.saveUserProfile(activity.activity, info, false);
                    }
                    // 弹窗 增加积分
                    ConfirmDialog2.show(activity.activity, R.string.hint, activity.getString(R.string.add_integral) + result + activity.getString(R.string.point), R.string.ok,
                            new FeedbackDismissListener(this));
                }
                else
                {
                    // 弹窗 未提交成功
                    ConfirmDialog2.show(activity.activity, R.string.hint, activity.getString(R.string.submit_feedback_error),
                            R.string.ok, new FeedbackErrorDismissListener(this));
                }
                // 清空 回复 图片资源
                if(AQ07_GridviewPicLoader.imagePaths != null && AQ07_GridviewPicLoader.imagePaths.size() > 0)
                {AQ07_GridviewPicLoader.imagePaths.clear();}
                // The shared image list in AQ07_GridviewPicLoader is cleared after either outcome
                // above, so the next reply or feedback starts with no selected pictures.
                break;
        }
    }

    @Override
    public void onFailure(Message message)
    {
        // Closes the dialog opened for task 1, whichever task failed, and shows the failure text
        // carried in message.obj.
        activity.loadingDialog.close();
        // 网络错误
        ConfirmDialog2.show(activity.activity, R.string.hint, (String) message.obj, R.string.ok, null);
    }
}
