/*
 * Receives push broadcasts, decodes the JSON payload into a PushMessage and holds back
 * notifications during a burst. Each arrival bumps the static pendingCount and schedules a
 * DelayedNotifyTask 5 seconds later, so within a burst only the last message is shown.
 * showNotification then builds a notification whose tap intent opens a screen chosen by the
 * message type, and uses that type as the notification id.
 */
package com.example.examda.broadcastAndService.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.examda.R;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.model.PushMessage;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.newQuesBank.activity.NQ08_ExamPaperDetailActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.review.activity.R24_MyOrderdetailActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    
    /**
     * Sequence number of the latest scheduled push, reset to 0 once a notification is shown.
     * Example: three pushes arrive 1 s apart and set it to 1, 2 and 3. The tasks holding 1 and 2
     * find 3 and do nothing, and only the task holding 3 matches and shows its message.
     */
    public static int pendingCount = 0;
    private Notification.Builder builder;
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        
        Bundle data = intent.getExtras();
        
        // Only action value 10001 is handled. Any other action, or a null payload, schedules
        // nothing.
        switch (data.getInt("action")) {
            case 10001:
                byte[] payload = data.getByteArray("payload");
                if (payload != null) {
                    try {
                        PushMessage push = new PushMessage();
                        // The payload bytes are decoded with the platform default charset and then
                        // parsed as JSON. Malformed JSON is caught below, and no notification is
                        // scheduled.
                        String str = new String(payload);
                        JSONObject json = new JSONObject(str);
                        push.setType(json.optInt("type"));
                        push.setContent(json.optString("content"));
                        push.setTypeId(json.optString("typeId"));
                        push.setUrl(json.optString("url"));
                        // specialFlag, link and zuheTf come only from the optional nested "data"
                        // object. Without that object they keep PushMessage's own defaults.
                        JSONObject obj = json.optJSONObject("data");
                        if (obj != null) {
                            push.setSpecialFlag(obj.optInt("specialFlag"));
                            push.setLink(obj.optString("link"));
                            push.setZuheTf(obj.optInt("zuheTf"));
                        }
                        // The counter is incremented first and then captured, so the task
                        // remembers this arrival's number. Any later push raises pendingCount, and
                        // this task's comparison then fails.
                        pendingCount++;
                        int requestId = pendingCount;
                        // A Handler made with no arguments binds to the looper of the thread
                        // running onReceive, so the delayed task runs on that same thread.
                        new Handler().postDelayed(new DelayedNotifyTask(this, requestId, context, push), 5000);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    
    final void showNotification(Context context, PushMessage item) {
        // Every notification has a fixed title and ticker, the message content as its text, low
        // priority, the default sound, vibration and lights, and is cancelled when tapped.
        builder.setContentTitle("学习助手").setContentText(item.getContent()).setTicker("学习助手发来一条消息")
            .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_LOW).setAutoCancel(true)
            .setOngoing(false).setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.drawable.ic_logo);
        
        Intent intent;
        // The type picks the target screen. 1 opens news details, 2 an exam paper, 3 a course, 4 a
        // web page, and 5 an order. 8 branches on specialFlag, and 6 or any other type, 7
        // included, opens the access activity.
        switch (item.getType()) {
            case 1: // 新闻
                intent = new Intent(context, C20_NewsDetails.class);
                intent.putExtra("id", item.getTypeId());
                break;
            case 2: // 模拟考试 exam
                intent = new Intent(context, NQ08_ExamPaperDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("completeTF", -1);
                bundle.putInt("examFlag", 15);
                bundle.putString("paperId", item.getTypeId());
                intent.putExtras(bundle);
                break;
            case 3: // 课程
                intent = new Intent(context, NR10_CourseDetailsActivity.class);
                // A zuheTf of 1 sends typeId as "myclassid" with free 1 and courseId "0".
                // Otherwise typeId becomes "courseId", with free 3 and myclassid "0".
                if (item.getZuheTf() == 1) {
                    intent.putExtra("free", 1);
                    intent.putExtra("courseId", "0");
                    intent.putExtra("myclassid", item.getTypeId());
                    intent.putExtra("teacherid", "0");
                } else {
                    intent.putExtra("free", 3);
                    intent.putExtra("courseId", item.getTypeId());
                    intent.putExtra("myclassid", "0");
                    intent.putExtra("teacherid", "0");
                }
                break;
            case 4: // 外链
                intent = new Intent(context, O04_PublicWebActivity.class);
                intent.putExtra("title", item.getContent());
                // Type 4 uses the top-level url, while specialFlag 2 below uses the nested link.
                intent.putExtra("url", item.getUrl());
                intent.putExtra("type", 3);
                break;
            case 5: // 订单
                intent = new Intent(context, R24_MyOrderdetailActivity.class);
                intent.putExtra("msg", item.getTypeId());
                break;
            case 6:
                intent = new Intent(context, E01_AccessActivity.class);
                break;
            case 8: // 新专题
                // specialFlag 1 opens the special screen and 2 opens a web page at link. 0 or any
                // other value opens the news detail with type 1.
                if (item.getSpecialFlag() == 1) {
                    intent = new Intent(context, C18_Special.class);
                    intent.putExtra("id", item.getTypeId());
                } else if (item.getSpecialFlag() == 0) {
                    intent = new Intent(context, C20_NewsDetails.class);
                    intent.putExtra("id", item.getTypeId());
                    intent.putExtra("type", 1);
                } else if(item.getSpecialFlag() == 2){
                	intent = new Intent(context, O04_PublicWebActivity.class);
                    intent.putExtra("title", item.getContent());
                    intent.putExtra("url", item.getLink());
                    intent.putExtra("type", 3);
                } else{
                	intent = new Intent(context, C20_NewsDetails.class);
                    intent.putExtra("id", item.getTypeId());
                    intent.putExtra("type", 1);
                }
                break;
            default:
                intent = new Intent(context, E01_AccessActivity.class);
                break;
        }
        // Every target intent gets pushType 1, whichever branch built it.
        intent.putExtra("pushType", 1);
        // One intent per notification id (the type), carrying this message's extras.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, item.getType(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Because the type is also the notification id, a later push of the same type replaces the
        // visible notification of that type instead of adding a second one. For example, two type
        // 1 pushes shown minutes apart leave one notification.
        notificationManager.notify(item.getType(), notification);
    }
    
}
