/*
 * Runs the shake screen's request for daily tasks and shows the outcome. request() fetches today's
 * tasks for the current course only while the activity's items list is empty. Otherwise it returns
 * a success message with no data, so onSuccess reuses the records already loaded. onStart and
 * onFinish swap the begin button for a progress bar, and both success and error stop vibration and
 * restart the shaker.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.DailyRecord;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class ShakeQuesHandler extends RequestCallback {

    final NQ28_ShakeQuesActivity activity;

    ShakeQuesHandler(NQ28_ShakeQuesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.findViewById(R.id.btn_shake_begin).setVisibility(8);
        this.activity.findViewById(R.id.pb_shake_loading).setVisibility(0);
    }

    @Override
    public void onFinish() {
        this.activity.findViewById(R.id.pb_shake_loading).setVisibility(8);
    }

    @Override
    public void onError(Message msg) {
        this.activity.vibrator.cancel();
        if (this.activity.shaker != null) {
            this.activity.shaker.start();
        }
        // Errors show a dialog whose text is the message object.
        ConfirmDialog2.show(this.activity.mContext, R.string.message_warnning, (String) msg.obj, R.string.message_ok, null);
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg.what == 151585172) {
            RelativeLayout resultView = (RelativeLayout) this.activity.findViewById(R.id.lay_shake_result);
            resultView.setVisibility(0);
            // The second sound plays only once SoundLoadThread has stored both sound ids; before
            // that the result shows silently.
            if (!(this.activity.soundPool == null || this.activity.soundMap == null || this.activity.soundMap.size() <= 1)) {
                this.activity.soundPool.play(((Integer) this.activity.soundMap.get(1)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
            }
            this.activity.vibrator.cancel();
            if (this.activity.shaker != null) {
                this.activity.shaker.start();
            }
            List<DailyRecord> list = (List) msg.obj;
            // Records are added only into an empty items list. With 3 records returned, items
            // holds 3 and hasMore becomes true; with 1 returned, hasMore is left as it was.
            if (!(list == null || list.size() <= 0 || this.activity.items.size() != 0)) {
                this.activity.items.addAll(list);
                if (!(list == null || list.size() <= 1)) {
                    this.activity.hasMore = true;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.activity.findViewById(R.id.btn_shake_more).setVisibility(this.activity.hasMore ? 0 : 8);
            DailyRecord record = null;
            // The first item is the record on show; ShakeAnimationListener removes it at the next
            // shake.
            if (this.activity.items != null && this.activity.items.size() > 0) {
                record = (DailyRecord) this.activity.items.get(0);
            }
            // With no record, the title, progress text and dailyId all fall back to empty strings.
            String title = record != null ? record.getTitle() : "";
            String exerciseText = "";
            if (record != null) {
                // Same format as the daily list: 20 questions at a rate of 0.6 give 20 and "60%".
                exerciseText = String.format(this.activity.getString(R.string.message_daily_exercise_progress), new Object[]{Integer.valueOf(record.getQuestionCount()), String.valueOf((int) (record.getCorrectRate() * 100.0d)) + "%"});
            }
            ((TextView) this.activity.findViewById(R.id.tv_shake_title)).setText(title);
            ((TextView) this.activity.findViewById(2131363157)).setText(exerciseText);
            resultView.setOnClickListener(new ShakeResultClickListener(this, record != null ? record.getDailyId() : ""));
        }
    }

    @Override
    public Message request() {
        if (this.activity.items.size() == 0) {
            // userId holds the current course's class id, and the date is the device's current
            // date in yyyy-MM-dd form.
            String userId = this.activity.appManager.getCurrentCourse(this.activity.mContext).getClassId();
            return new ExamApi().fetchDailyTask(this.activity.mContext, userId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        // results are already loaded: report success without a new request
        Message msg = new Message();
        msg.what = 151585172;
        msg.obj = null;
        return msg;
    }
}
