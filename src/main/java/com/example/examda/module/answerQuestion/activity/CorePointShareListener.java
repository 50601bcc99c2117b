/*
 * Press-and-hold recording button: pressing down clears earlier results, sets the recognizer
 * parameters and starts listening, while moves and the release decide whether to send, cancel or
 * stop. Start and end times from SystemClock.uptimeMillis give the spoken seconds, which must be
 * at least 1 and are capped at 60. The finger's Y relative to the button picks the mode: positive
 * Y keeps the answer layout and the slide-up-to-cancel hint, zero or negative Y shows the
 * release-to-cancel hint, and releasing there cancels.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class CorePointShareListener implements View.OnTouchListener {
    final AQ05_Ask_Details details;

    CorePointShareListener(AQ05_Ask_Details details) {
        this.details = details;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean eventConsumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                details.resultMap.clear();
                details.setRecognizerParams();
                int ret = details.recognizer.startListening(details.recognizerListener);
                // A non-zero return from startListening is an error code shown in the toast, and
                // startTime is only set when listening started.
                if (ret != 0) {
                    ToastUtil.show(details.activity, "听写失败,错误码：" + ret);
                } else {
                    details.startTime = SystemClock.uptimeMillis();
                    details.questionLayout.setVisibility(View.VISIBLE);
                }
                eventConsumed = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getY() > 0) {
                    details.answerLayout.setVisibility(View.VISIBLE);
                    details.sendImage.setVisibility(View.GONE);
                    details.recordTip.setText("手指上滑取消发送");
                } else {
                    details.answerLayout.setVisibility(View.GONE);
                    details.sendImage.setVisibility(View.VISIBLE);
                    details.sendImage.setImageResource(R.drawable.import_yuyin);
                    details.recordTip.setText("松开手指取消发送");
                }
                details.endTime = SystemClock.uptimeMillis();
                // Whole seconds, truncated: 60.9 s gives 60, which is not over the cap, while 61.0
                // s gives 61 and stops listening.
                details.speechDuration = (int) ((details.endTime - details.startTime) / 1000);
                if (details.speechDuration > 60) {
                    details.recognizer.stopListening();
                    details.answerLayout.setVisibility(View.GONE);
                    details.sendImage.setVisibility(View.VISIBLE);
                    details.sendImage.setImageResource(R.drawable.import_warning);
                    details.recordTip.setText("说话时间过长");
                    // Past 60 s the event is not consumed (false is returned), and handler message
                    // 3 is posted after 100 ms.
                    details.handler.sendMessageDelayed(details.handler.obtainMessage(3), 100);
                } else {
                    eventConsumed = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (event.getY() > 0) {
                    details.endTime = SystemClock.uptimeMillis();
                    details.speechDuration = (int) ((details.endTime - details.startTime) / 1000);
                    // A press under 1 s (for example 800 ms gives 0) is cancelled rather than
                    // stopped, and message 3 follows after 1000 ms.
                    if (details.speechDuration < 1) {
                        details.recognizer.cancel();
                        details.answerLayout.setVisibility(View.GONE);
                        details.sendImage.setVisibility(View.VISIBLE);
                        details.sendImage.setImageResource(R.drawable.import_warning);
                        details.recordTip.setText("说话时间太短");
                        details.handler.sendMessageDelayed(details.handler.obtainMessage(3), 1000);
                        eventConsumed = true;
                    } else {
                        // Up to 60 seconds listening is stopped here; past 60 the move check has
                        // stopped it.
                        if (details.speechDuration <= 60) {
                            details.recognizer.stopListening();
                            details.questionLayout.setVisibility(View.GONE);
                        }
                        eventConsumed = true;
                    }
                } else {
                    // Released at or above the button's top edge: recognition is cancelled instead
                    // of stopped and the recording panel is hidden.
                    details.recognizer.cancel();
                    details.questionLayout.setVisibility(View.GONE);
                    eventConsumed = true;
                }
                break;

            // All other actions, such as ACTION_CANCEL, are consumed without changing any state.
            default:
                eventConsumed = true;
                break;
        }
        return eventConsumed;
    }
}
