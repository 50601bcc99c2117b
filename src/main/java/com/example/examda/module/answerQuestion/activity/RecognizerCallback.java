package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.media.AudioConverter;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.ruking.library.core.util.ToastUtil;

import java.io.IOException;

/**
 * Receives speech-recognition callbacks from the iFlytek recognizer. It shows errors as toasts and
 * turns the input volume into one of six level images. It converts the recording to AMR once the
 * final non-empty result arrives. The converted path is stored on the activity before loader
 * request 10 starts, so that request can use the new file.
 */
class RecognizerCallback implements RecognizerListener{
     final AQ04_Answer_Details activity;
     RecognizerCallback(AQ04_Answer_Details aQ04_Answer_Details) {
		super();
		this.activity = aQ04_Answer_Details;
	}

	public void onBeginOfSpeech() {
    }

    public void onEndOfSpeech() {
    }

    /**
     * Recognition errors show the recognizer's own readable description.
     */
    public void onError(SpeechError error) {
        ToastUtil.show(activity.activity, error.getPlainDescription(true));
    }

    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    /**
     * Each result is parsed by the activity. Partial non-empty results are ignored, and only the
     * last one triggers conversion and the upload request.
     */
    public void onResult(RecognizerResult results, boolean isLast) {
        String text = activity.parseResult(results);
        if (!text.equals("")) {
            // Conversion runs once per recognition session and reads the activity's recordPath,
            // which must already point at the finished recording.
            if (isLast) {
                AudioConverter converter = new AudioConverter();
                try {
                    // If conversion throws, amrPath keeps its previous value and no load is
                    // started.
                    activity.amrPath = converter.convertToAmr(activity.recordPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // Request 10 starts only after amrPath is set by a successful conversion.
                activity.loader.load(10, activity.handler);
            }
        } else {
            // Any empty parsed result, partial or final, shows an "unrecognised speech" toast.
            ToastUtil.show(activity.activity, "语音无法识别");
        }
    }

    /**
     * Groups the volume level into six images: 0 to 3, 4 to 6, 7 to 9, 10 to 13, 14 to 16, and
     * everything else. For example, 12 shows amp4, and 20 or a negative value shows amp6.
     */
    public void onVolumeChanged(int v, byte[] data) {
        switch (v) {
            case 0:
            case 1:
            case 2:
            case 3:
                activity.volumeImage.setImageResource(R.drawable.amp1);
                break;
            case 4:
            case 5:
            case 6:
                activity.volumeImage.setImageResource(R.drawable.amp2);
                break;
            case 7:
            case 8:
            case 9:
                activity.volumeImage.setImageResource(R.drawable.amp3);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                activity.volumeImage.setImageResource(R.drawable.amp4);
                break;
            case 14:
            case 15:
            case 16:
                activity.volumeImage.setImageResource(R.drawable.amp5);
                break;
            default:
                activity.volumeImage.setImageResource(R.drawable.amp6);
                break;
        }
    }
}
