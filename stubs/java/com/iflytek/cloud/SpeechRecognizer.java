package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech SDK's dictation (com.iflytek.cloud.SpeechRecognizer), a
 * microphone with recognition. What the user says is the system property {@code speech.text}.
 * startListening begins a session (onBeginOfSpeech); stopListening ends it: the recording, silence
 * as long as the session, goes to the asr_audio_path parameter as a 16-bit mono WAV at sample_rate,
 * then onEndOfSpeech and one last result in the dictation JSON form
 * {"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]}, or, with no text set, onError with
 * ErrorCode.MSP_ERROR_NO_DATA. cancel ends a session with no callbacks. Callbacks run on the main
 * thread.
 */
public class SpeechRecognizer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> params = new HashMap<String, String>();
	private RecognizerListener listener;
	private long startedAt;

	private SpeechRecognizer() {
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		if (initListener != null)
			recognizer.handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
		return recognizer;
	}

	/** "params" with null clears every parameter. */
	public boolean setParameter(String key, String value) {
		if ("params".equals(key) && value == null)
			params.clear();
		else
			params.put(key, value);
		return true;
	}

	public int startListening(RecognizerListener l) {
		if (listener != null)
			return ErrorCode.ERROR_ENGINE_BUSY;
		listener = l;
		startedAt = SystemClock.uptimeMillis();
		// onVolumeChanged is never called, whereas iFlytek's recognizer reports microphone volume
		// through it while recording.
		handler.post(l::onBeginOfSpeech);
		return ErrorCode.SUCCESS;
	}

	public void stopListening() {
		RecognizerListener l = listener;
		if (l == null)
			return;
		listener = null;
		writeRecording(SystemClock.uptimeMillis() - startedAt);
		String text = System.getProperty("speech.text");
		handler.post(() -> {
			l.onEndOfSpeech();
			if (text == null || text.isEmpty())
				l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "no speech heard"));
			else
				l.onResult(new RecognizerResult(toJson(text)), true);
		});
	}

	public void cancel() {
		listener = null;
	}

	public boolean destroy() {
		cancel();
		return true;
	}

	private static String toJson(String text) {
		try {
			JSONArray cw = new JSONArray().put(new JSONObject().put("w", text));
			return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(new JSONObject().put("cw", cw))).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private void writeRecording(long millis) {
		String path = params.get("asr_audio_path");
		if (path == null)
			return;
		int rate = 16000;
		try {
			rate = Integer.parseInt(params.get("sample_rate"));
		} catch (NumberFormatException e) {
		}
		int data = (int) (rate * millis / 1000) * 2;
		byte[] wav = new byte[44 + data];
		putText(wav, 0, "RIFF");
		putInt(wav, 4, 36 + data, 4);
		putText(wav, 8, "WAVEfmt ");
		putInt(wav, 16, 16, 4);
		putInt(wav, 20, 1, 2); // PCM
		putInt(wav, 22, 1, 2); // mono
		putInt(wav, 24, rate, 4);
		putInt(wav, 28, rate * 2, 4);
		putInt(wav, 32, 2, 2);
		putInt(wav, 34, 16, 2);
		putText(wav, 36, "data");
		putInt(wav, 40, data, 4);
		File file = new File(path);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(wav);
		} catch (IOException e) {
		}
	}

	private static void putText(byte[] b, int at, String s) {
		for (int i = 0; i < s.length(); i++)
			b[at + i] = (byte) s.charAt(i);
	}

	private static void putInt(byte[] b, int at, int v, int size) {
		for (int i = 0; i < size; i++)
			b[at + i] = (byte) (v >> (8 * i));
	}
}
