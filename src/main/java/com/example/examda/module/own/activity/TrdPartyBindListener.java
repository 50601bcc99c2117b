/*
 * Runs the bind screen's account-binding tasks on one callback, choosing the request by task id: 1
 * binds with the stored openid, token and platform tag, 2 removes the binding for the tag, and 3
 * checks bindingUrl with verifyPassword. After task 3 succeeds, retryCount (1 Sina Weibo, 2 QQ, 3
 * WeChat, set by the bind buttons) decides whether to start task 2 for an already bound platform
 * or to begin that platform's authorization, whose listener later starts task 1. After task 1 or 2
 * succeeds it updates that platform's row, the bound flags, the stored profile and the result
 * intent.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.UserInfo;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.loader.LoaderCallback;
import com.ruking.library.core.util.ToastUtil;

class TrdPartyBindListener extends LoaderCallback {
  /**
   * Close the dialog when an operation is done
   */
  @Override
  public void onPostExecute() {
    // Dismiss the waiting dialog
    if (activity.waitDialog != null) {
      activity.waitDialog.close();
    }
  }

  @Override
  public void onFailure(Message m2) {
    // Dismiss the waiting dialog
    if (activity.waitDialog != null) {
      activity.waitDialog.close();
    }

    String errorMessage = (String) m2.obj;
    ConfirmDialog2.show(activity.activity, R.string.attention, errorMessage, R.string.ensure, null);
  }

  @Override
  public void onSuccess(Message m) {
    // Both codes must match, what 151585172 and arg2 10006; any other pair leaves the screen as it
    // is.
    if (m.arg2 == 10006 && m.what == 151585172) {
      if (activity.loader.getTaskId() == 1
          || activity.loader.getTaskId() == 2) {
        // Task 1 is a bind and task 2 an unbind; the same test picks the text, icon and flag in
        // each platform branch below.
        String message = activity.loader.getTaskId() == 1 ? 
            activity.getString(R.string.bind_succeed) : activity.getString(R.string.unbind_succeed);
        ToastUtil.showText(activity.activity, message);
        // wechatUserInfo holds the tag set by whichever listener started the task, so only that
        // platform's row changes: "sinawb" uses the _2 views, "qq" the unsuffixed views, and
        // "wechat" the _3 views.
        if (activity.wechatUserInfo.equals("sinawb")) {
          TextView tv = (TextView) activity.findViewById(R.id.binding_text_2);
          tv.setText(
              activity.loader.getTaskId() == 1 ? 
              activity.getString(R.string.binded) : activity.getString(R.string.sina_unbinded));
          ImageView iv = (ImageView) activity.findViewById(R.id.status_display_2);
          iv.setImageDrawable(
              activity.loader.getTaskId() == 1 ? 
              activity.getResources().getDrawable(R.drawable.sina_binded) : 
                activity.getResources().getDrawable(R.drawable.sina_unbind));
          // The bound flag becomes true after a bind and false after an unbind.
          activity.isSinaBound = activity.loader.getTaskId() == 1;
        } else if (activity.wechatUserInfo.equals("qq")) {
          TextView tv = (TextView) activity.findViewById(R.id.binding_text);
          tv.setText(
              activity.loader.getTaskId() == 1 ? 
              activity.getString(R.string.binded) : activity.getString(R.string.qq_unbinded));
          ImageView iv = (ImageView) activity.findViewById(R.id.status_display);
          iv.setImageDrawable(
              activity.loader.getTaskId() == 1 ? 
              activity.getResources().getDrawable(R.drawable.qq_binded) : 
                activity.getResources().getDrawable(R.drawable.qq_unbind));
          activity.isQqBound = activity.loader.getTaskId() == 1;
        } else if (activity.wechatUserInfo.equals("wechat")) {
          TextView tv = (TextView) activity.findViewById(R.id.binding_text_3);
          tv.setText(
              activity.loader.getTaskId() == 1 ? 
              activity.getString(R.string.binded) : activity.getString(R.string.wechat_unbinded));
          ImageView iv = (ImageView) activity.findViewById(R.id.status_display_3);
          iv.setImageDrawable(
              activity.loader.getTaskId() == 1 ? 
              activity.getResources().getDrawable(R.drawable.wechat_binded) : 
                activity.getResources().getDrawable(R.drawable.wechat_unbind));
          activity.isWechatBound = activity.loader.getTaskId() == 1;
        }

        // A bind always sets isAnyBound; an unbind clears it only when none of the three flags is
        // still true.
        if (activity.loader.getTaskId() == 1) {
          activity.isAnyBound = true;
        } else {
          if (!activity.isQqBound && !activity.isSinaBound && !activity.isWechatBound) {
            activity.isAnyBound = false;
          }
        }

        // All three flags are written to the stored profile, not just the one that changed.
        UserInfo user = activity.appManager.getUserProfile(activity.activity);
        if (user != null) {
          user.setBindQQ(activity.isQqBound);
          user.setBindSinaWb(activity.isSinaBound);
          user.setBindWechat(activity.isWechatBound);
          activity.appManager.saveUserProfile(activity.activity, user, false);
        }

        // The result is set again on every bind or unbind, so the caller receives the latest
        // isAnyBound under "isBoundThird".
        Intent intent = new Intent();
        intent.putExtra("isBoundThird", activity.isAnyBound);
        activity.setResult(Activity.RESULT_OK, intent);
      } else if (activity.loader.getTaskId() == 3) {
        // After the password check, unbind or start binding the chosen platform
        if (activity.retryCount == 1) {
          if (activity.isSinaBound) {
            activity.wechatUserInfo = "sinawb";
            activity.loader.startTask(2, activity.bindCallback);
          } else {
            activity.bindSina();
          }
        } else if (activity.retryCount == 2) {
          if (activity.isQqBound) {
            activity.wechatUserInfo = "qq";
            activity.loader.startTask(2, activity.bindCallback);
          } else {
            activity.bindQq();
          }
        } else if (activity.retryCount == 3) {
          if (activity.isWechatBound) {
            activity.wechatUserInfo = "wechat";
            activity.loader.startTask(2, activity.bindCallback);
          } else {
            activity.bindWechat();
          }
        }
      }
    }
  }

  @Override
  public Message doInBackground() {
    Message m = null;
    // Any task id outside 1 to 3 returns null without a request.
    switch (activity.loader.getTaskId()) {
      case 1:
        AccountApi api = new AccountApi();
        m = api.bindThirdParty(
            activity.activity, activity.sinaUserInfo, activity.qqUserInfo,
            activity.wechatUserInfo, activity.randomState);
        break;

      case 2:
        api = new AccountApi();
        m = api.relieveBindThirdParty(activity.activity, activity.wechatUserInfo);
        break;

      case 3:
        api = new AccountApi();
        m = api.verifyPassword(activity.activity, activity.bindingUrl);
        break;
    }
    return m;
  }

  /**
   * A new dialog is created for every task, including the task 2 started from task 3's onSuccess.
   */
  @Override
  public void onPreExecute() {
    // Initialize the dialog
    activity.waitDialog = new LoadingDialog(activity.activity, activity.getString(
        R.string.processing), false);
  }

  TrdPartyBindListener(O19_TrdPartyBindActivity activity) {
    this.activity = activity;
  }

  final O19_TrdPartyBindActivity activity;
}
