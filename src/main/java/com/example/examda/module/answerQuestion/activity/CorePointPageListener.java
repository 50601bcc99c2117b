/*
 * Speech-recognizer listener for the details screen that turns volume updates into one of six
 * microphone images. When the final recognition result arrives with text, it converts the recorded
 * audio to AMR, keeps the converted file's path in lastText and starts loader request 10 to upload
 * it. Errors and empty results are shown as toasts, and the event, begin-of-speech and
 * end-of-speech callbacks do nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.media.AudioConverter;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.ruking.library.core.util.ToastUtil;

import java.io.IOException;

class CorePointPageListener implements RecognizerListener {
    final AQ05_Ask_Details details;

    CorePointPageListener(AQ05_Ask_Details details) {
        this.details = details;
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
        // Volume buckets: 0 to 3 show v_1, 4 to 6 v_2, 7 to 9 v_3, 10 to 13 v_4 and 14 to 16 v_5,
        // and anything else, including values above 16 or below 0, shows v_6; for example a volume
        // of 12 shows v_4.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                details.micImage.setImageResource(R.drawable.v_1);
                break;
            case 4:
            case 5:
            case 6:
                details.micImage.setImageResource(R.drawable.v_2);
                break;
            case 7:
            case 8:
            case 9:
                details.micImage.setImageResource(R.drawable.v_3);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                details.micImage.setImageResource(R.drawable.v_4);
                break;
            case 14:
            case 15:
            case 16:
                details.micImage.setImageResource(R.drawable.v_5);
                break;
            default:
                details.micImage.setImageResource(R.drawable.v_6);
                break;
        }
    }

    @Override
    public void onEvent(int i, int i2, int i3, Bundle bundle) {

    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        String result = details.parseResult(recognizerResult);
        // An empty parse result is toasted as unrecognisable speech on any call, final or not,
        // while non-empty partial results (isLast false) are ignored here.
        if (result.equals("")) {
            ToastUtil.show(details.activity, "语音无法识别");
        } else {
            if (isLast) {
                try {
                    // If the conversion throws, lastText keeps its old value and no upload is
                    // started.
                    details.lastText = new AudioConverter().convertToAmr(details.audioPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // upload the recorded audio
                details.loader.start(10, details.callback);
            }
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        ToastUtil.show(details.activity, speechError.getPlainDescription(true));
    }
}
