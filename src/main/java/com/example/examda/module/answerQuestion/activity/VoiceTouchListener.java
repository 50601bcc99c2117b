/*
 * Press-and-hold recording button. Pressing starts speech recognition if fewer than five
 * recordings exist. Releasing inside the button keeps a recording of 1 to 60 seconds as a new
 * empty-path item. Releasing after sliding above it cancels. Moving updates the cancel prompt and,
 * past 60 seconds, stops recognition and saves the item itself. Handler message 3 is posted one
 * second after the too-short and too-long notices.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.VoiceItem;

import com.ruking.library.core.util.ToastUtil;

/** 按住语音按钮<br/>
 */
class VoiceTouchListener implements View.OnTouchListener {
    final AQ03_QuestionActivity activity;
    /**
     * Set once a press passes 60 seconds during a move, so later move events skip the prompts and
     * the timeout, and the item is added only once; cleared when the next press starts.
     */
    private boolean timeLimitReached;

    VoiceTouchListener(AQ03_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // More than four recordings means the cap of five is reached, so no recognition
                // starts; the later move and up events also skip their work because they check for
                // fewer than five.
                if (activity.recordings.size() > 4) {
                    ToastUtil.show(activity.activity, "语音条数已达上限");
                } else {
                    activity.resultMap.clear();
                    activity.configureRecognizer();
                    // Recognition results for the previous press are cleared and the recognizer
                    // reconfigured before each start; a nonzero return is shown as a failure with
                    // its code.
                    int ret = activity.recognizer.startListening(activity.recognizerListener);
                    if (ret != 0) {
                        ToastUtil.show(activity.activity, "听写失败,错误码：" + ret);
                    } else {
                        timeLimitReached = false;
                        activity.startTime = SystemClock.uptimeMillis();
                        activity.tipPanel.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (activity.recordings.size() < 5) {
                    // A positive y means the finger is released below the button's top edge, so
                    // the recording is kept; sliding above it cancels.
                    if (evt.getY() > 0) {
                        activity.endTime = SystemClock.uptimeMillis();
                        // Elapsed time in whole seconds by integer division, e.g. 999 ms gives 0
                        // and 60,999 ms gives 60.
                        int recordTime = (int) ((activity.endTime - activity.startTime) / 1000);
                        // Presses shorter than 1 s are dropped. Handler message 3 is sent after 1
                        // s. Releases at exactly 60 s are still saved.
                        if (recordTime < 1) {
                            activity.recognizer.cancel();
                            activity.buttonPanel.setVisibility(View.GONE);
                            activity.stopImage.setVisibility(View.VISIBLE);
                            activity.stopImage.setImageResource(2130838109);
                            activity.timeText.setText("说话时间太短");
                            Message msg = activity.handler.obtainMessage(3);
                            activity.handler.sendMessageDelayed(msg, 1000);
                        } else if (recordTime <= 60) {
                            activity.recognizer.stopListening();
                            activity.tipPanel.setVisibility(View.GONE);
                            VoiceItem voiceItem = new VoiceItem();
                            voiceItem.setPath("");
                            voiceItem.setText("");
                            voiceItem.setDuration(recordTime);
                            voiceItem.setPlaying(false);
                            activity.recordings.add(voiceItem);
                            if (activity.answerAdapter == null) {
                                activity.answerAdapter = new VoiceListAdapter(activity);
                                activity.answerList.setAdapter(activity.answerAdapter);
                            } else {
                                activity.answerAdapter.refresh();
                            }
                        }
                    } else {
                        // Sliding above the button before release discards the recognition and
                        // hides the tip panel.
                        activity.recognizer.cancel();
                        activity.tipPanel.setVisibility(View.GONE);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 处理上滑取消发送。
                if (activity.recordings.size() < 5 && !timeLimitReached) {
                    if (evt.getY() > 0) {
                        activity.buttonPanel.setVisibility(View.VISIBLE);
                        activity.stopImage.setVisibility(View.GONE);
                        activity.timeText.setText("手指上滑取消发送");
                    } else {
                        activity.buttonPanel.setVisibility(View.GONE);
                        activity.stopImage.setVisibility(View.VISIBLE);
                        activity.stopImage.setImageResource(R.drawable.yuyin_canel);
                        activity.timeText.setText("松开手指取消发送");
                    }

                    // Elapsed time is rechecked on every move event. The first move after 60 whole
                    // seconds, e.g. at 61 s, stops listening, shows the too-long notice and adds
                    // an item with that duration.
                    activity.endTime = SystemClock.uptimeMillis();
                    int recordTime = (int) ((activity.endTime - activity.startTime) / 1000);
                    if (recordTime > 60) {
                        activity.recognizer.stopListening();
                        activity.buttonPanel.setVisibility(View.GONE);
                        activity.stopImage.setVisibility(View.VISIBLE);
                        activity.stopImage.setImageResource(2130838109);
                        activity.timeText.setText("说话时间过长");
                        timeLimitReached = true;
                        Message msg = activity.handler.obtainMessage(3);
                        activity.handler.sendMessageDelayed(msg, 1000);
                        VoiceItem voiceItem = new VoiceItem();
                        voiceItem.setPath("");
                        voiceItem.setText("");
                        voiceItem.setDuration(recordTime);
                        voiceItem.setPlaying(false);
                        activity.recordings.add(voiceItem);
                        if (activity.answerAdapter == null) {
                            activity.answerAdapter = new VoiceListAdapter(activity);
                            activity.answerList.setAdapter(activity.answerAdapter);
                        } else {
                            activity.answerAdapter.refresh();
                        }
                        return false;
                    }
                }
                break;
        }

        // Returning true consumes the events, which keeps later move and up events arriving at
        // this listener after the down event.
        return true;
    }
}
