/*
 * Receives speech recognition callbacks for the activity. Errors drop the most recent recording
 * from the list, results are parsed by the activity and pushed into the answer text on the last
 * segment, and volume levels switch the microphone image among six drawables. The begin, end and
 * event callbacks do nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

/** 语音识别监听器，封装识别结果等
 */
class SpeechRecognizerListener implements RecognizerListener {
    final AQ03_QuestionActivity activity;

    SpeechRecognizerListener(AQ03_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeginOfSpeech() {
    }


    @Override
    public void onError(SpeechError error) {
        // Removes the newest recording, such as the empty-path item VoiceTouchListener adds on
        // release, and refreshes the list, so a failed recognition leaves no entry behind; an
        // empty or null list is left alone.
        if (activity.recordings != null && activity.recordings.size() > 0) {
            activity.recordings.remove(activity.recordings.size() - 1);
            activity.answerAdapter.refresh();
        }
        ToastUtil.show(activity.activity, error.getPlainDescription(true));
    }


    @Override
    public void onEndOfSpeech() {
    }


    /**
     * 识别回调接口
     */
    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        // Each segment is parsed even when it is not the last; an empty parse shows a toast, and
        // only a non-empty last segment updates the answer text.
        String text = activity.parseResult(results);
        if (text.equals("")) {
            ToastUtil.show(activity.activity, "语音无法识别");
        } else if(isLast){
            activity.updateAnswerText();
        }
    }


    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        // Maps the volume level to six bands: 0–3 v1, 4–6 v2, 7–9 v3, 10–13 v4, 14–16 v5, and
        // anything else, including negative values, v6. For example, volume 8 shows v3.
        switch (volume) {
            case 0:
            case 1:
            case 2:
            case 3:
                activity.startImage.setImageResource(R.drawable.v1);
                break;
            case 4:
            case 5:
            case 6:
                activity.startImage.setImageResource(R.drawable.v2);
                break;
            case 7:
            case 8:
            case 9:
                activity.startImage.setImageResource(R.drawable.v3);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                activity.startImage.setImageResource(R.drawable.v4);
                break;
            case 14:
            case 15:
            case 16:
                activity.startImage.setImageResource(R.drawable.v5);
                break;
            default:
                activity.startImage.setImageResource(R.drawable.v6);
                break;
        }
    }


    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

}
