/*
 * Runs a camera barcode scanner. onResume opens the camera once a preview surface exists, and the
 * decoding handler reports each result to handleDecode. Decoded text is re-decoded from Latin-1 to
 * GB2312 when possible, and its last '#' segment is decrypted with a key hashed from a fixed
 * string. A JSON payload whose type the app manager accepts opens that page directly; anything
 * else goes to a ScanResultTask. Images picked from the gallery return through onActivityResult as
 * a file path handed to ScanResultHandler. onPause stops the handler before closing the camera,
 * and onResume rebuilds it along with beep, vibration and flash settings.
 */
package com.example.examda.activity;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.code.camera.CameraManager;
import com.ruking.library.code.decoding.CaptureActivityHandler;
import com.ruking.library.code.decoding.CaptureCallback;
import com.ruking.library.code.decoding.InactivityTimer;
import com.ruking.library.code.view.ViewfinderView;
import com.ruking.library.common.crypto.CipherUtil;
import com.ruking.library.common.util.HashUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Vector;

import org.json.JSONObject;
import com.example.examda.R;

/**
 * 扫码界面<br>
 * 实现扫码
 * 
 */
public class E05_CaptureActivity extends BaseActivity implements CaptureCallback {
  /**
   * Decoding handler; null while paused or when the camera failed to open, and created at most
   * once per resume by initCamera.
   */
  CaptureActivityHandler handler;
  private ViewfinderView viewfinderView;
  /**
   * Decides whether onResume can open the camera at once or must register a surface callback and
   * wait.
   */
  boolean hasSurface;
  /**
   * Reset to null on every resume, as is characterSet, and passed as-is to the new decoding
   * handler.
   */
  private Vector decodeFormats;
  private String characterSet;
  private InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  private boolean playBeep;
  private boolean vibrate;
  LoadingDialog loadingDialog;
  /**
   * Desired flash state read by toggleLight; onResume resets it to false so the flash starts off.
   */
  boolean flashOn;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.e05_capture_layout);

    // 初始化 CameraManager
    CameraManager.init(getApplication());
    viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

    setListeners();

    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
  }

  private void setListeners() {
    findViewById(R.id.capture_back_layout).setOnClickListener(new CaptureBackListener(this));
    findViewById(R.id.capture_gallery_layout)
      .setOnClickListener(new CaptureGalleryListener(this));
    findViewById(R.id.capture_light_toggle).setOnClickListener(
      new FlashlightToggleListener(this));
  }

  /**
   * Applies flashOn to the camera and swaps the button background to match, so flashOn must be set
   * before calling.
   */
  protected void toggleLight() {
    Button btn = (Button) findViewById(R.id.capture_light_toggle);
    if (flashOn) {
      CameraManager.getInstance().turnOnFlashlight();
      btn.setBackgroundResource(R.drawable.selector_light_switch_on);
    } else {
      CameraManager.getInstance().turnOffFlashlight();
      btn.setBackgroundResource(R.drawable.selector_light_switch_off);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 此处返回的参数用来解析从相册返回来的二维码
    if (requestCode == 2 && data != null) {
      String[] proj = { MediaStore.Images.Media.DATA };

      CursorLoader loader = new CursorLoader(activity, data.getData(), proj, null, null, null);

      // Queries the picked URI for its MediaStore DATA column synchronously; the cursor is closed
      // in finally even if the column lookup throws.
      Cursor cursor = loader.loadInBackground();
      String path = null;
      if (cursor != null) {
        try {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          if (cursor.moveToFirst()) {
            path = cursor.getString(column_index);// 路径
          }
        } finally {
          cursor.close();
        }
      }

      // path stays null when the cursor is null or empty but is still passed on, with message 1
      // delivered after 1000 ms.
      new ScanResultHandler(this, path).sendEmptyMessageDelayed(1, 1000);

    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onResume() {
    super.onResume();

    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    if (hasSurface) {
      // 初始化 Camera
      initCamera(surfaceHolder);
    } else {
      // 重置callback，等待surfaceCreated()来初始化Camera
      surfaceHolder.addCallback(new CaptureSurfaceCallback(this));
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    // Cleared on every resume; initCamera hands these nulls to the decoding handler it creates.
    decodeFormats = null;
    characterSet = null;

    // The beep is allowed only in normal ringer mode; silent or vibrate mode mutes it, while
    // vibration stays on.
    playBeep = true;
    AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
    if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      playBeep = false;
    }
    initBeepSound();
    vibrate = true;
    // Forcing flashOn false and then applying it turns the flash off and shows the off drawable on
    // every resume.
    flashOn = false;
    toggleLight();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The handler is stopped before the camera closes and cleared, so the next initCamera builds a
    // fresh one.
    if (handler != null) {
      handler.quitSynchronously();
      handler = null;
    }
    CameraManager.getInstance().closeCamera();
  }

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  /**
   * 打开摄像头，失败时弹出提示
   */
  void initCamera(SurfaceHolder surfaceHolder) {
    try {
      // On failure a dialog is shown and no handler is created, so no decoding starts for this
      // resume.
      CameraManager.getInstance().openDriver(surfaceHolder);
    } catch (Exception e) {
      ConfirmDialog2.show(activity, R.string.global_title_hint,
        getString(R.string.camera_open_failed), R.string.global_title_i_know,
        new CaptureBackButtonListener(this));
      return;
    }

    if (handler == null) {
      handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
    }
  }

  @Override
  public ViewfinderView getViewfinderView() {
    return viewfinderView;
  }

  @Override
  public Handler getHandler() {
    return handler;
  }

  @Override
  public void drawViewfinder() {
    viewfinderView.drawViewfinder();
  }

  @Override
  public void handleDecode(com.google.zxing.Result rawResult, Bitmap barcode) {
    // A null text sends message 1048585 back to the handler instead of processing a result.
    if (rawResult.getText() == null) {
      handler.sendEmptyMessage(1048585);
    } else {
      inactivityTimer.onActivity();
      playBeepAndVibrate();

      // Example: a scan of 'x#y#ABC' keeps the full text in info for the fallback task, while data
      // becomes 'ABC', the part after the last '#'.
      String info = fixGbkText(rawResult.getText().trim());
      String data = info;
      if (data.contains("#")) {
        String[] dataList = data.split("#");
        data = dataList[dataList.length - 1];
      }
      // The key is the first eight characters of the hash, lowercased, and its bytes feed the
      // decrypt call; a null result skips the JSON step.
      String seaKey = new HashUtil().hash("SCAN_KEY_PLACEHOLDER").substring(0, 8)
        .toLowerCase();
      CipherUtil decryptUtil = new CipherUtil();
      String decryptStr = decryptUtil.decrypt(data, seaKey.getBytes());
      if (decryptStr != null) {
        try {
          JSONObject object = new JSONObject(decryptStr);
          int type = object.optInt("type");
          String codeData = object.optString("data");
          // Scanning ends here only when jumpToPage accepts the type; a false return or any parse
          // error falls through to the task below.
          if (appManager.jumpToPage(activity, type, codeData)) {
            return;
          }
        } catch (Exception ignored) {
        }
      }

      loader.load(1, new ScanResultTask(this, info));
    }
  }

  /**
   * Issues a request and returns true only for a 2xx response code; malformed URLs or network
   * errors give false.
   */
  public boolean isUrlAccessible(String url) {
    try {
      URL url_ = new URL(url);
      HttpURLConnection con = (HttpURLConnection) url_.openConnection();
      int state = con.getResponseCode();
      return state >= 200 && state < 300;
    } catch (Exception e) {

    }
    return false;
  }

  /**
   * 初始化扫码提示音
   */
  private void initBeepSound() {
    // Builds the player once and later resumes reuse it; a non-normal ringer mode skips creating
    // it entirely.
    if (playBeep && mediaPlayer == null) {
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(new BeepCompletionListener(this));

      AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.th_scan_beep);
      try {
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
          file.getLength());
        // The descriptor can be closed once the data source is set, and preparing here means a
        // scan only has to call start; an IOException leaves mediaPlayer null, so scans stay
        // silent.
        file.close();
        mediaPlayer.setVolume(0.1f, 0.1f);
        mediaPlayer.prepare();
      } catch (IOException e) {
        mediaPlayer = null;
      }
    }
  }

  private void playBeepAndVibrate() {
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      // Vibration runs 200 ms on each successful scan, regardless of ringer mode.
      vibrator.vibrate(200);
    }
  }

  /**
   * Text that fits ISO-8859-1 is treated as GB2312 bytes misread as Latin-1 and decoded again;
   * plain ASCII such as 'abc' maps to the same bytes and comes back unchanged. Text with
   * characters outside Latin-1 is returned as is, and an unsupported charset yields an empty
   * string.
   */
  private String fixGbkText(String info) {
    String gbkStr = info;
    try {
      // 能用ISO-8859-1编码时，按GB2312重新解码
      if (Charset.forName("ISO-8859-1").newEncoder().canEncode(info))
      {
        gbkStr = new String(info.getBytes("ISO-8859-1"), "GB2312");
      }
    } catch (UnsupportedEncodingException e) {

      e.printStackTrace();
      gbkStr = "";
    }
    return gbkStr;
  }

}
