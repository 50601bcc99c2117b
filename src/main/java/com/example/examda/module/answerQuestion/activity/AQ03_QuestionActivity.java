/*
 * Builds a text or voice post with up to three photos. The falg extra, 1 to 4, decides which ids
 * are read from the intent, the title and the two radio labels. For voice, configureRecognizer
 * sets a fresh wav path, parseResult merges partial results by sn, and updateAnswerText converts
 * the wav to amr and stores path and text on the newest VoiceItem. Photo paths live in the static
 * AQ07_GridviewPicLoader.imagePaths, which refreshImages mirrors into imageContainer and onDestroy
 * clears. One MediaPlayer plays recordings by index, and onCompletion updates the playing flags.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.model.VoiceItem;
import com.example.examda.module.answerQuestion.media.AudioConverter;
import com.example.examda.module.answerQuestion.media.JsonResultParser;
import com.example.examda.module.newQuesBank.utils.DaysLeftUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.DialogHelper;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问与回复界面，根据 falg 区分四种用途
 */
public class AQ03_QuestionActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        View.OnClickListener {
    /********** 录音服务 *****************/
    private final int stateIdle = 0;
    private final int stateRecording = 1;
    private final int stateStopped = 2;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable playAnimation;
    String dCourseId;
    String myClassId;
    String recordTime;
    int studentId;
    int flag;
    int toWho;
    private RadioGroup radioGroup;
    private RadioButton textModeRadio;
    private RadioButton voiceModeRadio;
    private ImageView indicatorImage;
    private int indicatorWidth = 0;
    private DisplayMetrics metrics;
    ImageView addImage;
    RelativeLayout bottomLayout;
    LinearLayout imageContainer;
    LinearLayout textPanel;
    private LinearLayout recordPanel;
    ListView answerList;
    VoiceListAdapter answerAdapter;
    View chooseView;
    LinearLayout voicePanel;
    LinearLayout tipPanel;
    LinearLayout buttonPanel;
    ImageView startImage;
    ImageView stopImage;
    TextView timeText;
    LoadingDialog dialog;
    EditText answerEdit;
    InputMethodManager inputMethodManager;

    // 语音配置对象
    SpeechRecognizer recognizer;
    String questionText;
    /**
     * recognizedText holds the joined text from every result received so far; parseResult rewrites
     * it on each call.
     */
    String inputText = "", recognizedText = "";
    long startTime;
    long endTime;
    /** 缓存听写结果 **/
    HashMap resultMap = new LinkedHashMap<String, String>();
    /** 引擎类型 cloud:云端 local:本地 auto:自动 **/
    private String engineType = "cloud";
    /** 语音听写录到本地后保存路径 **/
    private String audioPath = "";
    /**
     * One VoiceItem per recording, in list order. playIndex points into this list, and
     * updateAnswerText always fills the last entry.
     */
    List<VoiceItem> recordings = new ArrayList<VoiceItem>();
    private int playIndex;
    /**
     * Set true in onCreate and cleared by the first voice-radio click, which slides the indicator
     * once even when the record panel is already showing.
     */
    private boolean firstShow = false;
    File voiceFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903050);

        firstShow = true;

        // 初始化语音听写service
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID");
        // initListener is a field initializer, so it is already set when onCreate runs and the
        // recognizer gets a non-null listener.
        recognizer = SpeechRecognizer.createRecognizer(this, initListener);

        if (getIntent().getExtras() != null) {
            // The key is spelled falg. If it is absent it reads as 0, no branch matches, no ids
            // are read and showTitleById is not called.
            flag = getIntent().getExtras().getInt("falg");
            if (flag == 1) {
                // For falg 1 the int id is kept as text, so 42 becomes "42".
                myClassId = getIntent().getExtras().getInt("id") + "";
                showTitleById(2131165933, 2131296319, 2131296308);
            } else if (flag == 2) {
                // Each of the three falg 2 extras falls back to an empty string when it is
                // missing, so these fields are never null on this path.
                myClassId = getIntent().getExtras().getString("myclassid") == null ? "" : getIntent().getExtras().getString("myclassid");
                dCourseId = getIntent().getExtras().getString("dcourseid") == null ? "" : getIntent().getExtras().getString("dcourseid");
                recordTime = getIntent().getExtras().getString("recordtime") == null ? "" : getIntent().getExtras().getString("recordtime");
                showTitleById(2131165932, 2131296319, 2131296308);
            } else if (flag == 3) {
                studentId = getIntent().getExtras().getInt("sid");
                toWho = getIntent().getExtras().getInt("towho");
                showTitleById(2131165671, 2131296319, 2131296308);
            } else if (flag == 4) {
                studentId = getIntent().getExtras().getInt("sid");
                showTitleById(2131165672, 2131296319, 2131296308);
            }
        }
        showBackIcon(2130837612);
        setGestureEnabled(false);
        setRightTextButtonById(new SubmitClickListener(this), 2131165340, 2131296310);
        // A photo taken with the camera is written to this fixed file, then moved to a file of
        // its own when the result arrives.
        voiceFile = new File(new AppPathProvider().getRootPath() + "/.233/233/USERIMAGE", "voice.jpg");
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The player must exist before setupListeners attaches the completion listener to it.
        resetMediaPlayer();
        initViews();
        setupListeners();
    }

    private void initViews() {
        textModeRadio = (RadioButton) findViewById(2131361863);
        voiceModeRadio = (RadioButton) findViewById(2131361864);
        indicatorImage = (ImageView) findViewById(2131361865);
        radioGroup = (RadioGroup) findViewById(2131361862);
        bottomLayout = (RelativeLayout) findViewById(2131361867);

        imageContainer = (LinearLayout) findViewById(2131361869);
        answerList = (ListView) findViewById(2131361883);
        textPanel = (LinearLayout) findViewById(2131361871);
        recordPanel = (LinearLayout) findViewById(2131361882);
        addImage = (ImageView) findViewById(2131361870);
        answerEdit = (EditText) findViewById(2131361873);
        inputMethodManager = (InputMethodManager) answerEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initPanels();
        ViewGroup.LayoutParams layoutParams = indicatorImage.getLayoutParams();
        // The indicator width is a dimension times the character count of the voice label. The
        // label is read before setupListeners replaces it, so the layout's label text counts: 20
        // px and 4 characters give 80 px.
        indicatorWidth = getResources().getDimensionPixelOffset(2131099664);
        indicatorWidth = indicatorWidth * voiceModeRadio.getText().length();
        layoutParams.width = indicatorWidth;
        indicatorImage.setLayoutParams(layoutParams);
    }

    private void setupListeners() {
        if (flag == 1) {
            textModeRadio.setText(getString(2131165942));
            voiceModeRadio.setText(getString(2131165941));
        } else if (flag == 2) {
            textModeRadio.setText(getString(2131165935));
            voiceModeRadio.setText(getString(2131165940));
        } else if (flag == 3) {
            textModeRadio.setText(getString(2131165944));
            voiceModeRadio.setText(getString(2131165943));
        } else if (flag == 4) {
            textModeRadio.setText(getString(2131165945));
            voiceModeRadio.setText(getString(2131165946));
        }
        textModeRadio.setOnClickListener(this);
        voiceModeRadio.setOnClickListener(this);
        // performClick runs onClick while firstShow is true, so the indicator slides to the voice
        // half and the record panel opens on start.
        voiceModeRadio.performClick();
        addImage.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
        // The voice radio is already checked by the performClick above, which ran before this
        // listener was attached, so RadioCheckedListener never sees that first selection.
        selectRadio(2131361864);
        findViewById(2131361874).setOnClickListener(this);
        answerEdit.setOnTouchListener(new AnswerEditTouchListener(this));
        mediaPlayer.setOnCompletionListener(this);
    }

    void selectRadio(int radioId) {
        RadioButton radioButton = (RadioButton) findViewById(radioId);
        radioButton.setChecked(true);
    }

    private void slideToTextMode() {

        // x centers the indicator within one half of the screen. With a width of 1080 and an
        // indicator of 80, the half is 540 and x = (540 - 80) / 2 = 230, so the slide runs from
        // 770 to 230. fillAfter keeps the indicator at the end point.
        int x = ((metrics.widthPixels / 2 - indicatorWidth) / 2);
        int fromX = x + (metrics.widthPixels / 2);
        int toX = (metrics.widthPixels / 2 - indicatorWidth) / 2;
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(10);
        animation.setFillAfter(true);
        indicatorImage.startAnimation(animation);
    }

    private void slideToVoiceMode() {
        // The mirror of slideToTextMode: with a width of 1080 and an indicator of 80, the slide
        // runs from 230 to 230 + 540 = 770.
        int x = ((metrics.widthPixels / 2 - indicatorWidth) / 2);
        int toX = x + (metrics.widthPixels / 2);
        int fromX = (metrics.widthPixels / 2 - indicatorWidth) / 2;
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(10);
        animation.setFillAfter(true);
        indicatorImage.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case 2131361863:// 文字
            // Acts only on a real switch; message 1 reaches QuestionHandler after 100 ms.
            if (textPanel.getVisibility() != View.VISIBLE) {
                slideToTextMode();
                textPanel.setVisibility(View.VISIBLE);
                recordPanel.setVisibility(View.GONE);
                handler.sendMessageDelayed(handler.obtainMessage(1), 100);
            }
            break;
        case 2131361864:// 输入语音
            if (firstShow) {
                this.slideToVoiceMode();
                firstShow = false;
            }

            if (recordPanel.getVisibility() != View.VISIBLE) {
                slideToVoiceMode();
                textPanel.setVisibility(View.GONE);
                recordPanel.setVisibility(View.VISIBLE);
                // The keyboard is hidden because the text panel it served is now gone.
                inputMethodManager.hideSoftInputFromWindow(answerEdit.getWindowToken(), 0);
            }
            break;
        case 2131361870:
            handler.sendMessageDelayed(handler.obtainMessage(2), 100);
            break;
        case 2131361874:
            // With no photo yet, this click posts the same delayed message 2 as the add-image
            // button; otherwise it hides the keyboard and shows the voice panel and the bottom
            // layout.
            if (AQ07_GridviewPicLoader.imagePaths.size() == 0) {
                handler.sendMessageDelayed(handler.obtainMessage(2), 100);
            } else {
                inputMethodManager.hideSoftInputFromWindow(answerEdit.getWindowToken(), 0);
                chooseView.setVisibility(View.GONE);
                voicePanel.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
            break;
        case 2131361885:
            // Same rule as the case above: the add-image message when no photo is chosen,
            // otherwise the voice panel.
            if (AQ07_GridviewPicLoader.imagePaths.size() == 0) {
                handler.sendMessageDelayed(handler.obtainMessage(2), 100);
            } else {
                inputMethodManager.hideSoftInputFromWindow(answerEdit.getWindowToken(), 0);
                chooseView.setVisibility(View.GONE);
                voicePanel.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    private void initPanels() {
        chooseView = findViewById(2131361886);
        voicePanel = (LinearLayout) findViewById(2131361887);
        tipPanel = (LinearLayout) findViewById(2131361884);
        buttonPanel = (LinearLayout) findViewById(2131361889);
        startImage = (ImageView) findViewById(2131361891);
        stopImage = (ImageView) findViewById(2131361892);
        timeText = (TextView) findViewById(2131361893);
        voicePanel.setOnClickListener(new VoicePanelClickListener(this));
        findViewById(2131361885).setOnClickListener(this);
        chooseView.setOnTouchListener(new VoiceTouchListener(this));
    }

    protected void updateAnswerText()// 识别完成后要做的工作
    {
        try {
            // With no recordings, nothing changes. If the amr conversion throws, the IOException
            // skips both setters and the refresh, so the item keeps its old path and text.
            if (recordings.size() > 0) {
                VoiceItem item = (VoiceItem) recordings.get(recordings.size() - 1);
                item.setVoicePath(new AudioConverter().convertToAmr(audioPath));
                item.setText(recognizedText);
                answerAdapter.refresh();
            }
        } catch (IOException e) {

        }
    }

    protected void pickImage() {
        // The cap counts the shared static path list, so paths added from any screen count toward
        // the limit of 3.
        if (AQ07_GridviewPicLoader.imagePaths.size() >= 3) {
            ToastUtil.show(mContext, "最多上传3张图片");
        } else {
            DialogHelper.show(mContext, null, new PickPhotoListener(this), new TakePhotoListener(this));
        }
    }

    final void refreshImages() {
        try {
            // Starting at the current child count inflates views only for paths added since the
            // last call. With 1 child and 3 paths, indices 1 and 2 are inflated, and each listener
            // keeps its own index.
            for (int i = imageContainer.getChildCount(); i < AQ07_GridviewPicLoader.imagePaths.size(); i++) {
                View imageView = View.inflate(mContext, 2130903049, null);
                ImageView image = (ImageView) imageView.findViewById(2131361858);
                View delete = imageView.findViewById(2131361859);
                delete.setOnClickListener(new DeleteImageClickListener(this, i));
                image.setOnClickListener(new ImageViewClickListener(this, i));
                ImageLoader.getImageLoader().loadImageCache2SD((String) AQ07_GridviewPicLoader.imagePaths.get(i), "", "/.233/233/COURSE", image, 8421504);
                imageContainer.addView(imageView);
                // The add button hides once three photo views exist and shows again otherwise.
                if (imageContainer.getChildCount() == 3)
                    addImage.setVisibility(View.GONE);
                else
                    addImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while inflating or loading a photo closes the screen.
            finish();
            System.gc();
            System.runFinalization();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns here without calling super.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == 1) {
            // Request 1 is the camera. The fixed capture file is renamed to a timestamped name in
            // the same folder; if the rename fails, the fixed file's uri is stored instead. This
            // runs before the null check on data, so a camera result without data still adds the
            // photo.
            File photoFile = new File(voiceFile.getParent(), System.currentTimeMillis() + ".jpg");
            AQ07_GridviewPicLoader.imagePaths.add(Uri.fromFile(voiceFile.renameTo(photoFile) ? photoFile : voiceFile).toString());
            refreshImages();
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
        case 2:
            // Request 2 only redraws from imagePaths, and it needs non-null data to get this far.
            refreshImages();
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    String parseResult(RecognizerResult results) {
        // Takes the words of this partial result, then below records them under the result's sn.
        String text = JsonResultParser.parseWords(results.getResultString());
        // sn:每个分包的id，返回的rt.text在该分包不为空时，需要用该sn替换rt.results中同id的分包
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // resultMap is a LinkedHashMap, so a repeated sn replaces its text in its original slot.
        // If the JSON fails to parse, sn stays null and the text is stored under a null key.
        resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Joins in arrival order: sn 1 "你好" and sn 2 "世界" give "你好世界", and a later sn 1 result
        // replaces the first part.
        for (String key : (Set<String>) resultMap.keySet()) {
            resultBuffer.append((String) resultMap.get(key));
        }
        recognizedText = resultBuffer.toString();
        return recognizedText;
    }

    /**
     * 语音识别接口配置
     */
    InitListener initListener = new SpeechInitListener(this);

    /**
     * 识别回调。
     */
    RecognizerListener recognizerListener = new SpeechRecognizerListener(this);

    /**
     * 听写参数设置
     */
    final void configureRecognizer() {
        // Each call picks a new timestamped wav path. updateAnswerText reads this same field, so
        // this must run before each recording.
        audioPath = new AppPathProvider().getRootPath() + "/.233/233/AMR" + File.separator + DaysLeftUtils.getTimeStamp() + ".wav";
        // 清空参数
        recognizer.setParameter("params", null);
        // "engine_type"
        recognizer.setParameter("engine_type", engineType);
        // "result_type"
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("sample_rate", "8000");
        recognizer.setParameter("vad_bos", "10000");
        recognizer.setParameter("vad_eos", "10000");
        // 设置语音前端点:静音超时时间，单位ms，即用户多长时间不说话则当做超时处理
        // 设置语音后端点:后端点静音检测时间，单位ms，即用户停止说话多长时间内即认为不再输入，
        recognizer.setParameter("asr_ptt", "1");
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("asr_audio_path", audioPath); // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        recognizer.setParameter("asr_dwa", "0"); // 关闭结果动态修正
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo list is static, so clearing it here stops the next screen from starting with
        // these photos.
        AQ07_GridviewPicLoader.imagePaths.clear();
        releasePlayer();
        // Stops any session in progress before the recognizer is destroyed.
        recognizer.cancel();
        recognizer.destroy();
        System.gc();
        System.runFinalization();
    }

    private void resetMediaPlayer() {
        if (mediaPlayer != null) {
            // Any old instance is reset and released first, so exactly one fresh player remains.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new MediaPlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    final void stopPlaying() {
        stopSpeakAnimation();

        // The flag is cleared only while audio is actually playing, so the animation stops even
        // when the player is idle.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            ((VoiceItem) recordings.get(playIndex)).setPlaying(false);
        }
    }

    void playRecord(int index, ImageView image) {
        startSpeakAnimation(image);
        // playIndex is set before playback starts, so onCompletion and stopPlaying update the
        // right item.
        playIndex = index;

        String path = ((VoiceItem) recordings.get(index)).getVoicePath();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset clears the previous source so setDataSource can be called again; prepare runs
            // synchronously before start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setLooping(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopSpeakAnimation();
        ((VoiceItem) recordings.get(playIndex)).setPlaying(false);

        if (playIndex < recordings.size() - 1) {
            if (!((VoiceItem) recordings.get(playIndex + 1)).getVoicePath().equals(""))
                ((VoiceItem) recordings.get(playIndex + 1)).setPlaying(true);
            else {
                recordings.remove((playIndex + 1));
                stopPlaying();
            }
        } else {
            stopPlaying();
        }
        answerAdapter.refresh();
    }

    public void startSpeakAnimation(ImageView image) {
        // The view's background must be an AnimationDrawable. It is kept so that
        // stopSpeakAnimation stops this same one.
        playAnimation = (AnimationDrawable) image.getBackground();
        playAnimation.start();
    }

    public void stopSpeakAnimation() {
        if (playAnimation != null && playAnimation.isRunning()) {
            playAnimation.stop();
        }
    }

    /**
     * Receives the delayed messages 1 and 2 posted from onClick.
     */
    Handler handler = new QuestionHandler(this);

    int lastOffset = 0;
    /** 上传图片、语音后得到的地址 */
    String imageUploadResult = "", voiceUploadResult = "";

    /**
     * Submit results arrive here. The two upload address strings above start empty.
     */
    RequestCallback callback = new AnswerSubmitTask(this);
}
