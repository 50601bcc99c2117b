/*
 * Runs the three-step submission of a question or answer as tasks of the activity's loader. Task 1
 * compresses and uploads the selected images, task 2 uploads the voice recordings as one file, and
 * task 3 posts the text together with both upload results. prepareSubmission builds each task's
 * request, and handleResult stores its result on the activity and starts the next task, so the
 * chain runs 1, 2, 3 and stops at the first error passed to showError. A skipped step yields an
 * empty result instead of failing. The loading dialog opened for task 1 stays up until task 3
 * finishes or an error is shown.
 */
package com.example.examda.module.answerQuestion.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.media.AudioConverter;
import com.example.examda.module.newQuesBank.utils.DaysLeftUtils;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;

/**
 * @see AQ03_QuestionActivity 的请求回调实现
 */
class AnswerSubmitTask extends RequestCallback {
    /**
     * Owning activity; the task reads its shared state (loader task id, flag, recordings, text
     * panel, image path offset) and writes the upload results and recognized text back to it.
     */
    final AQ03_QuestionActivity activity;

    /**
     * Files to upload in the current task: one slot per selected image in task 1, a single voice
     * file in task 2.
     */
    private File[] files = null;
    /**
     * This field is reset at the start of task 2 and added to there. Task 3 sends it
     * as the voice length.
     */
    private int totalDuration = 0;

    /**
     * Kept as a field rather than a local because the last step of the image compression chain,
     * deep inside compressNextPhoto, replaces it with the upload result that prepareSubmission
     * then returns.
     */
    private Message message;


    AnswerSubmitTask(AQ03_QuestionActivity activity){
        this.activity = activity;
    }


    @Override
    public void showLoadingDialog() {
        // Only task 1 opens the dialog; tasks 2 and 3 keep using it, since every chain starts at
        // task 1.
        switch (activity.loader.getTaskId()) {
            case 1:
                activity.dialog = new LoadingDialog(activity.activity, R.string.check_upload_resource, false);
        }
    }

    @Override
    public void showError(Message message){
        // Closes the loading dialog if one was opened, then shows the error text, which
        // message.obj must hold as a String, in a confirm dialog.
        if(activity.dialog != null){
            activity.dialog.close();
        }
        ConfirmDialog2.show(activity.activity, R.string.alter, (String) message.obj, R.string.confirm, null);
    }


    @Override
    public void handleResult(Message message){
        // Each step stores its result text on the activity before starting the next task, because
        // prepareSubmission for task 3 reads both stored results.
        switch (activity.loader.getTaskId()){
            case 1:  //图片上传完成，传语音
                activity.imageUploadResult = message.obj.toString();
                activity.loader.startTask(2, activity.callback);
                break;
            case 2: //语音上传完成，界面处理提交问答请求
                activity.voiceUploadResult = message.obj.toString();

                activity.loader.startTask(3, activity.callback);
                break;
            case 3: //问答请求完成
                if(activity.dialog != null)
                    activity.dialog.close();

                // The image path list is static and also read by ImageViewClickListener, so it is
                // cleared after a successful submit and the next question starts with no images.
                if(AQ07_GridviewPicLoader.imagePaths != null)
                    AQ07_GridviewPicLoader.imagePaths.clear();

                // Only a launch that carried extras gets RESULT_OK and closes; otherwise the
                // activity stays open after submitting.
                if(activity.getIntent().getExtras() != null){
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public Message prepareSubmission() {
        // A fresh Message for every call; the branches below either replace it with an API result
        // or mark it as an empty result with obj set to "" and the fixed what code used throughout
        // this class.
        message = new Message();
        switch (activity.loader.getTaskId()){
            case 1: //图片集
                // One slot per selected image; compressNextPhoto fills slots by
                // activity.lastOffset and uploads once every slot is filled. With no images the
                // step yields an empty result.
                files = new File[AQ07_GridviewPicLoader.imagePaths.size()];
                if(AQ07_GridviewPicLoader.imagePaths.size() > 0)
                    compressNextPhoto();
                else {
                    message.obj = "";
                    message.what = 151585172;
                }

                break;
            case 2: //语音文件
                totalDuration = 0;

                // With the text panel showing, no voice is sent at all, and task 3 takes the
                // answer from the edit box instead.
                if(activity.textPanel.getVisibility() == View.VISIBLE) {
                    message.obj = "";
                    message.what = 151585172;
                    break;
                }

                int fileCount = activity.recordings.size();
                files = new File[1];
                // Several recordings are merged into one AMR file named by timestamp. Their texts
                // are joined with commas and their durations summed, e.g. texts a and b with
                // durations 3 and 5 give recognizedText "a,b" and totalDuration 8.
                if(fileCount > 1) {
                    String[] fileToMerged = new String[fileCount];
                    String voicePath = new AppPathProvider().getRootPath() + "/.233/233/AMR" + File.separator + DaysLeftUtils.getTimeStamp() + ".amr";
                    activity.recognizedText = "";

                    for(int index = 0; index < fileCount; index ++) {
                        fileToMerged[index] = activity.recordings.get(index).getPath();
                        if(index != fileCount -1)
                            activity.recognizedText += activity.recordings.get(index).getText() + ",";
                        else
                            activity.recognizedText += activity.recordings.get(index).getText();

                        totalDuration += activity.recordings.get(index).getDuration();
                    }
                    // If the merge throws, the stack trace is printed and voicePath keeps the
                    // target path, which is still uploaded.
                    try {
                        // 合并
                        voicePath = new AudioConverter().mergeFiles(fileToMerged, voicePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    files[0] = new File(voicePath);
                    if (files != null && files[0] != null) {
                        message = new AccountApi().uploadImages(activity.activity, files);  //上传文件
                    } else {
                        message.obj = "";
                        message.what = 151585172;
                    }
                } else if(fileCount == 1){
                    // A single recording is uploaded from its own path; recognizedText is left as
                    // it already is.
                    totalDuration = activity.recordings.get(0).getDuration();
                    files[0] = new File(activity.recordings.get(0).getPath());
                    if (files != null && files[0] != null) {
                        message = new AccountApi().uploadImages(activity.activity, files);  //上传文件
                    } else {
                        message.obj = "";
                        message.what = 151585172;
                    }
                } else {
                    // No recordings gives an empty voice result.
                    message.obj = "";
                    message.what = 151585172;
                }
                break;

            case 3: //问答
                // With the text panel showing, the typed answer replaces any recognized text.
                if (activity.textPanel.getVisibility() == View.VISIBLE)
                    activity.recognizedText = activity.answerEdit.getText().toString();

                // flag picks the request: 1 class question, 2 ask tied to a course and record
                // time, 3 reply to a student, 4 update of an ask. Any other value returns the
                // blank Message.
                if (activity.flag == 1) {
                    message = new QuestionApi().submitClassQuestion(activity.activity, activity.myClassId, activity.recognizedText, activity.imageUploadResult, activity.voiceUploadResult, totalDuration);
                } else if (activity.flag == 2) {

                    message = new QuestionApi().saveAsk(activity.activity, activity.myClassId, activity.recognizedText, activity.dCourseId, activity.recordTime, activity.imageUploadResult, activity.voiceUploadResult, totalDuration);
                } else if (activity.flag == 3) {

                    message = new QuestionApi().saveReply(activity.activity, activity.studentId, activity.recognizedText, activity.toWho, activity.imageUploadResult, activity.voiceUploadResult, totalDuration);
                } else if (activity.flag == 4) {

                    // Flag 4 sends two extra strings: the recognized text as sImageAddr when task
                    // 2 produced a voice result, and the edit box text as sTxt when task 1
                    // produced an image result. With both results present, the recognized text
                    // argument itself is cleared.
                    String sImageAddr = "";
                    String sTxt = "";
                    if (activity.voiceUploadResult != "")
                        sImageAddr = activity.recognizedText;
                    if (activity.imageUploadResult != "") {
                        sTxt = activity.answerEdit.getText().toString();
                        if (activity.voiceUploadResult != "")
                            activity.recognizedText = "";
                    }
                    message = new QuestionApi().updateAsk(activity.activity, activity.studentId, activity.recognizedText, activity.imageUploadResult, activity.voiceUploadResult, totalDuration, sImageAddr, sTxt);
                }
                break;

            default:
                break;
        }

        return message;
    }


    /* 内部图片压缩方法 */
    // 图片压缩
    private void compressNextPhoto(){
        // 只有索引在范围内才进行压缩
        if(activity.lastOffset < AQ07_GridviewPicLoader.imagePaths.size()){
            String path = AQ07_GridviewPicLoader.imagePaths.get(activity.lastOffset).replaceAll("file:"+
                    File.separator+File.separator, "");
            try {
                compressImageFile(path);
            } catch (IOException e) {
                e.printStackTrace();
                // An image that cannot be compressed is uploaded from its original path instead,
                // and the chain moves on to the next image.
                files[activity.lastOffset] = new File(path);
                activity.lastOffset++;
                compressNextPhoto();
            }
        }else if(activity.lastOffset == AQ07_GridviewPicLoader.imagePaths.size()){
            // After the last image the offset is reset to 0 for the next submission. All files,
            // compressed or original, are then uploaded in one call, and its result becomes the
            // task's message.
            activity.lastOffset = 0;

            if(files != null && files[0] != null)
                message = new AccountApi().uploadImages(activity.activity, files);
            else {
                message.obj = "";
                message.what = 151585172;
            }
        }
    }

    //压缩图片
    private void compressImageFile(String srcPath) throws IOException{
        File file = new File(srcPath);
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds, which gives the image size without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();

        final int width = 1000;
        final int height = 1000;
        int inSampleSize = 0;

        while (options.outWidth >> inSampleSize > width || options.outHeight >> inSampleSize > height) {
            inSampleSize ++;
        }

        // 根据inSampleSize从流里面获取图片
        bis = new BufferedInputStream(new FileInputStream(file));
        options.inSampleSize = (int) Math.pow(2, inSampleSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
        bis.close();
        // A failed decode becomes an IOException, so compressNextPhoto falls back to the original
        // file.
        if (bitmap == null)
            throw new IOException("Unable to decode image: " + srcPath);


        compressBitmap(bitmap);
    }


    //通过一个bitmap对象对图片进行压缩
    private void compressBitmap(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 第一次压缩图片大小为质量100
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 如果压缩后大于1M则逐步下调质量重新压缩
        int quality = 90;
        // Recompresses at quality 90, 80, and so on down to 10 while the output is over 1024 KB in
        // whole KB. For example, 1,100,000 bytes is 1074 KB and triggers another pass. Quality 0
        // is never tried, so the result can stay above that size.
        while (baos.toByteArray().length / 1024 > 1024 && quality > 0) {
            baos.reset();
            // 下调压缩比
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }


        //存为文件,并放到照片数组里
        byte[] bytes = baos.toByteArray();
        String imgFile = "/imgFile";

        // The output name carries the current offset, e.g. imgFile0.jpg for the first image, so a
        // file left at the same index by an earlier submission is overwritten.
        writeBytesToFile(bytes, new AppPathProvider().getRootPath() + "/.233/233/USERIMAGE" + imgFile + activity.lastOffset + ".jpg");
    }

    //将bytes数组写入到文件
    private void writeBytesToFile(byte[] bytes, String imgFilePath) {
        BufferedOutputStream bos = null;
        File imgFile = null;

        // Write errors are only printed; the stream is still closed in finally.
        try {
            imgFile = new File(imgFilePath);
            bos = new BufferedOutputStream(new FileOutputStream(imgFile));
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The File is stored and the offset advanced even when the write failed, then the next
        // image is processed.
        files[activity.lastOffset] = imgFile;
        activity.lastOffset++;
        compressNextPhoto();
    }
}
