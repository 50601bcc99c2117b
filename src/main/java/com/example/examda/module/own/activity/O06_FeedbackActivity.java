/*
 * Collects a feedback text, a feedback type and up to three images, then submits them. Image URIs
 * live in the static list AQ07_GridviewPicLoader.imagePaths: onActivityResult adds camera
 * captures, refreshImages and updateImageSlots map the list size onto three slot views, and
 * selectTab removes an entry. submitFeedback downscales each image (compressImage), re-encodes it
 * as JPEG (saveAsJpeg) and writes it into compressedFiles (writeFile). It then either uploads the
 * images through ImageUploadHandler or sends the feedback directly through FeedbackSubmitHandler.
 * onDestroy empties the shared path list.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.DialogHelper;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 意见反馈界面
 *
 */
public class O06_FeedbackActivity extends BaseActivity {

	/** 反馈类型 */
	private RadioGroup typeGroup;
	EditText inputContent;// 意见
	EditText contactInput;// 联系方式
	/** 联系方式（提交时填入） */
	String contact;
	RadioButton typeRadio0;
	RadioButton typeRadio1;
	RadioButton typeRadio2;
	RadioButton typeRadio3;

	LoadingDialog loadingDialog;// 加载提交dialog
	private RelativeLayout slotLayout0;
	private RelativeLayout slotLayout1;
	private RelativeLayout slotLayout2;
	private ImageView slotDelete0;
	private ImageView slotDelete1;
	private ImageView slotDelete2;
	private ImageView slotImage0;
	private ImageView slotImage1;
	private ImageView slotImage2;

	/** 反馈类型 */
	String feedbackType = "8";
	/** 额外的提交内容 */
	String extraText = "";

	/** 拍照图片文件 */
	File cameraFile;

	/** 当前网络类型 */
	String networkTip = "";
	/**
	 * 压缩文件集合
	 */
	File[] compressedFiles = null;
	/**
	 * Markdown图片语句前缀
	 */
	private String markdownPrefix = "![image](";
	/**
	 * Markdown图片语句
	 */
	String uploadedImageUrl = "";
	/**
	 * 如果没图片就只显示按钮
	 */
	private final int stateZero = 0;
	/**
	 * 如果有一个图片就只显示一个图片
	 */
	private final int stateOne = 1;
	/**
	 * 如果有两个图片就显示两个图片
	 */
	private final int stateTwo = 2;

		/**
		 * The right-hand title bar text button starts submission through
		 * FeedbackSubmitClickListener. initViews must run after setContentView because it looks up
		 * views in activity_own.
		 */
		@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_own);

		// 标题栏
		showTitleById(R.string.o06_activity_name, R.color.top_bar,
				R.color.white);
		showBackIcon(R.drawable.top_bar_icon_back);
		setRightTextButtonById(new FeedbackSubmitClickListener(this),
				R.string.o06_send_button, R.color.white);
		
		initViews();
	}

	/**
	 * 设置图标的边界(图标左上角坐标和X，Y的值)
	 * 
	 */
	private void setDrawableBounds(Drawable d) {
		// Width and height both come from the same dimension resource, so the drawable is bounded
		// to a square of that size anchored at its top-left corner.
		final int x = (int) getResources().getDimension(
				R.dimen.o06_list_item_image_value);
		final int y = (int) getResources().getDimension(
				R.dimen.o06_list_item_image_value);
		d.setBounds(0, 0, x, y);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		// networkTip stays empty when getNetworkType returns 0, which covers no active network,
		// mobile with empty extra info, and any other connection type.
		if (getNetworkType() == 1) {
			networkTip = getString(R.string.o06_net_work_wifi);
		}

		if (getNetworkType() == 2) {
			networkTip = getString(R.string.o06_net_work_2g);
		}

		if (getNetworkType() == 3) {
			networkTip = getString(R.string.o06_net_work_3g);
		}

		// 控件引用
		typeGroup = (RadioGroup) findViewById(R.id.o06_activity_type_group);
		typeRadio0 = (RadioButton) findViewById(R.id.o06_activity_type_radio0);
		typeRadio1 = (RadioButton) findViewById(R.id.o06_activity_type_radio1);
		typeRadio2 = (RadioButton) findViewById(R.id.o06_activity_type_radio2);
		typeRadio3 = (RadioButton) findViewById(R.id.o06_activity_type_radio3);

		inputContent = (EditText) findViewById(R.id.o06_activity_feedback_content);
		contactInput = (EditText) findViewById(R.id.o06_activity_contact);
		typeRadio0 = (RadioButton) findViewById(R.id.o06_activity_type_radio0);
		typeRadio1 = (RadioButton) findViewById(R.id.o06_activity_type_radio1);
		typeRadio2 = (RadioButton) findViewById(R.id.o06_activity_type_radio2);
		typeRadio3 = (RadioButton) findViewById(R.id.o06_activity_type_radio3);
		// 设置Radiobutton的图片大小
		Drawable[] drawables0 = typeRadio0.getCompoundDrawables();
		Drawable[] drawables1 = typeRadio1.getCompoundDrawables();
		Drawable[] drawables2 = typeRadio2.getCompoundDrawables();
		Drawable[] drawables3 = typeRadio3.getCompoundDrawables();
		this.setDrawableBounds(drawables0[0]);
		this.setDrawableBounds(drawables1[0]);
		this.setDrawableBounds(drawables2[0]);
		this.setDrawableBounds(drawables3[0]);
		// setCompoundDrawables keeps the bounds set just above, whereas the intrinsic-bounds
		// variant would reset them.
		typeRadio0.setCompoundDrawables(drawables0[0], drawables0[1],
				drawables0[2], drawables0[3]);
		typeRadio1.setCompoundDrawables(drawables1[0], drawables1[1],
				drawables1[2], drawables1[3]);
		typeRadio2.setCompoundDrawables(drawables2[0], drawables2[1],
				drawables2[2], drawables2[3]);
		typeRadio3.setCompoundDrawables(drawables3[0], drawables3[1],
				drawables3[2], drawables3[3]);
		// 监听
		typeGroup.setOnCheckedChangeListener(new FeedbackTypeListener(this));
		// 拍照图片文件
		cameraFile = new File(new AppPathProvider().getRootPath()
				+ "/.233/233/USERIMAGE", "voice.jpg");

		slotLayout0 = (RelativeLayout) findViewById(R.id.o06_activity_icon_pick_slot0);
		slotLayout1 = (RelativeLayout) findViewById(R.id.o06_activity_icon_pick_slot1);
		slotLayout2 = (RelativeLayout) findViewById(R.id.o06_activity_icon_pick_slot2);
		slotImage0 = (ImageView) findViewById(R.id.o06_activity_icon_pick_slot0_image);
		slotImage1 = (ImageView) findViewById(R.id.o06_activity_icon_pick_slot1_image);
		slotImage2 = (ImageView) findViewById(R.id.o06_activity_icon_pick_slot2_image);
		slotDelete0 = (ImageView) findViewById(R.id.o06_activity_icon_pick_slot0_delete);
		slotDelete1 = (ImageView) findViewById(R.id.o06_activity_icon_pick_slot1_delete);
		slotDelete2 = (ImageView) findViewById(R.id.o06_activity_icon_pick_slot2_delete);

		slotLayout0.setOnClickListener(new FeedbackTypeResetListener(this));
		slotLayout1.setOnClickListener(new FeedbackTypeOneListener(this));
		slotLayout2.setOnClickListener(new FeedbackTypeTwoListener(this));
		slotDelete0.setOnClickListener(new FeedbackTabZeroListener(this));
		slotDelete1.setOnClickListener(new FeedbackTabOneListener(this));
		slotDelete2.setOnClickListener(new FeedbackTabTwoListener(this));

	}

	/**
	 * 尝试添加图片
	 * 
	 */
	final void selectType(int tag) {
		// The limit check comes before the slot check. With three or more paths already listed, a
		// toast formatted with 3 is shown and no picker opens.
		if (AQ07_GridviewPicLoader.imagePaths.size() >= 3) {
			// 图片数量达到上限
			String toastStr = String.format(
					getString(R.string.q01_asq_picture_limit),
					3);
			ToastUtil.show(activity, toastStr);
		} else {
			// A visible delete icon means the slot already shows an image. Tapping it is ignored,
			// while an empty slot opens DialogHelper with pick and capture handlers.
			if ((tag == 0 && slotDelete0.getVisibility() == View.VISIBLE)
					|| (tag == 1 && slotDelete1.getVisibility() == View.VISIBLE)
					|| (tag == 2 && slotDelete2.getVisibility() == View.VISIBLE)) {
				// 该位置已有图片，不处理
			} else {
				// 选图片
				DialogHelper.show(activity, null,
						new ImagePickClickListener(this),
						new ImageCaptureClickListener(this));

			}
		}
	}

	/**
	 * 重新读取图片
	 */
	private void refreshImages() {
		int numImages = AQ07_GridviewPicLoader.imagePaths.size();

		// If redrawing the slots throws, the activity finishes and then asks for garbage
		// collection and finalization.
		try {
			updateImageSlots(numImages);
		} catch (Exception e) {
			finish();

			// 消除网络图片缓存导致内存溢出错误
			System.gc();
			System.runFinalization();
		}

	}

	/**
	 * Slot 0 is always visible. With n images, the first n slots show thumbnails and delete icons,
	 * and slot n (when n < 3) shows the pick icon. Example: n = 2 gives thumbnails in slots 0 and
	 * 1, and slot 2 with icon_feedback_image_pick and its delete icon hidden. Any other count,
	 * including 0 or negative, falls to default and resets to slot 0 with
	 * icon_feedback_image_pick0.
	 */
	private void updateImageSlots(int numImages) {
		switch (numImages) {

		// stateOne and stateTwo are final ints with constant initializers, which makes them
		// compile-time constants that Java accepts as case labels.
		case stateOne:
			// 有一张图片
			// 设置第0个的可见性
			slotDelete0.setVisibility(View.VISIBLE);
			slotDelete1.setVisibility(View.GONE);

			slotLayout1.setVisibility(View.VISIBLE);
			slotLayout2.setVisibility(View.GONE);

			// 设置显示
			slotImage1.setImageResource(R.drawable.icon_feedback_image_pick);

			ImageLoader.getImageLoader().loadImageCache2SD(
					AQ07_GridviewPicLoader.imagePaths.get(0), "",
					"/.233/233/COURSE", slotImage0, 8421504);
			break;
		case stateTwo:
			// 有两张图片
			// 设置第0个的可见性
			slotDelete0.setVisibility(View.VISIBLE);
			slotDelete1.setVisibility(View.VISIBLE);
			slotDelete2.setVisibility(View.GONE);

			slotLayout1.setVisibility(View.VISIBLE);
			slotLayout2.setVisibility(View.VISIBLE);
			// 设置显示
			slotImage2.setImageResource(R.drawable.icon_feedback_image_pick);

			ImageLoader.getImageLoader().loadImageCache2SD(
					AQ07_GridviewPicLoader.imagePaths.get(0), "",
					"/.233/233/COURSE", slotImage0, 8421504);
			ImageLoader.getImageLoader().loadImageCache2SD(
					AQ07_GridviewPicLoader.imagePaths.get(1), "",
					"/.233/233/COURSE", slotImage1, 8421504);

			break;

		case 3:
			// 有三张图片
			// 设置可见性
			slotDelete0.setVisibility(View.VISIBLE);
			slotDelete1.setVisibility(View.VISIBLE);
			slotDelete2.setVisibility(View.VISIBLE);

			slotLayout1.setVisibility(View.VISIBLE);
			slotLayout2.setVisibility(View.VISIBLE);

			ImageLoader.getImageLoader().loadImageCache2SD(
					AQ07_GridviewPicLoader.imagePaths.get(0), "",
					"/.233/233/COURSE", slotImage0, 8421504);
			ImageLoader.getImageLoader().loadImageCache2SD(
					AQ07_GridviewPicLoader.imagePaths.get(1), "",
					"/.233/233/COURSE", slotImage1, 8421504);
			ImageLoader.getImageLoader().loadImageCache2SD(
					AQ07_GridviewPicLoader.imagePaths.get(2), "",
					"/.233/233/COURSE", slotImage2, 8421504);
			break;
		default:
			// 没有图片
			// 设置可见性
			slotDelete0.setVisibility(View.GONE);
			slotLayout1.setVisibility(View.GONE);
			slotLayout2.setVisibility(View.GONE);
			// 设置显示
			slotImage0.setImageResource(R.drawable.icon_feedback_image_pick0);
			break;
		}
	}

	/**
	 * 移除某个位置的图片
	 * 
	 * @param index
	 *            Integer 0,1,或2,表示要移除的图片编号
	 */
	final void selectTab(int index) {

		// Removal happens only when the index is inside the list, and the redraw uses the count
		// from before removal minus one. Example: three images, delete index 1: the list becomes
		// [first, third] and updateImageSlots(2) redraws slots 0 and 1 from the shifted list.
		int numImages = AQ07_GridviewPicLoader.imagePaths.size();

		if (numImages > index) {
			AQ07_GridviewPicLoader.imagePaths.remove(index);
		}

		updateImageSlots(numImages - 1);

	}
	
	/**
	 * 获取当前网络类型
	 */
    public int getNetworkType() {
        // The result is 1 for Wi-Fi. For mobile it is 3 when the lower-cased extra info equals
        // "cmnet" and 2 for any other non-empty extra info. It is 0 for no active network, empty
        // mobile extra info, or other types.
        int netType = 0;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = networkInfo.getExtraInfo();
                if (!TextUtils.isEmpty(extraInfo)) {
                    if (extraInfo.toLowerCase().equals("cmnet")) {
                        netType = 3;
                    } else {
                        netType = 2;
                    }
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            }
        }
        return netType;
    }	
	
	/**
	 * 压缩所有图片后提交反馈
	 */
	final void submitFeedback() {

		int numImages = AQ07_GridviewPicLoader.imagePaths.size();
		if (numImages > 0) {

			// The array is sized to the current image count. writeFile fills index i for each
			// image whose compression did not throw.
			compressedFiles = new File[numImages];

			for (int i = 0; i < numImages; i++) {
				try {
					// 获取具体某张图片的路径
					String individualPath = AQ07_GridviewPicLoader.imagePaths
							.get(i).replaceAll(
									"file:" + File.separator + File.separator,
									"");
					// 依次压缩图片
					compressImage(individualPath, i);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// When no image was compressed in this or an earlier call, compressedFiles is null or its
		// length differs from the count, and the feedback is sent without images through
		// responseHandler. Otherwise NetworkRequest runs ImageUploadHandler.
		if (compressedFiles == null || compressedFiles.length != numImages) {
			loader.execute(1, responseHandler); // 如果压缩文件为空则直接提交
		} else {
			// 将压缩好的文件提交
			NetworkRequest networkRequest = new NetworkRequest();
			networkRequest.execute(1, new ImageUploadHandler(this));
		}
	}

	/**
	 * This callback handles the direct, image-less submission path in submitFeedback.
	 */
	RequestCallback responseHandler = new FeedbackSubmitHandler(this);

	/**
	 * 将图片地址拼接为Markdown图片语句
	 * 
	 * @return
	 */
	String parseUploadedUrl(String individualPath) {
		// Comma-separated URLs are each wrapped as a Markdown image. Trace "a,b": "![image](" +
		// "a)![image](" + "b)![image](", then the trailing prefix is cut, giving
		// "![image](a)![image](b)". A null argument becomes a one-element array, and concatenation
		// writes it as "null".
		String[] imgPaths;
		if (individualPath != null && individualPath.contains(",")) {
			imgPaths = individualPath.split(",");
		} else {
			imgPaths = new String[] { individualPath };
		}
		int imgCount = (imgPaths != null ? imgPaths.length : 0);
		String resultString = markdownPrefix;
		for (int i = 0; i < imgCount; i++) {
			resultString += imgPaths[i] + ")" + markdownPrefix;
		}
		if (resultString.endsWith(markdownPrefix)) {
			resultString = resultString.substring(0,
					resultString.lastIndexOf(markdownPrefix));
		}
		return resultString;

	}

	/**
	 * 将图片适当压缩
	 * 
	 * @param path
	 * @throws IOException
	 */
	private void compressImage(String path, int i) throws IOException {
		/**
		 * 上传图片的宽高
		 * */
		int imageSize = 1000;

		// This first pass decodes bounds only, filling outWidth and outHeight without allocating
		// pixels. BitmapFactory reports -1 for both when decoding fails.
		BufferedInputStream bitin = new BufferedInputStream(
				new FileInputStream(new File(path)));
		// 通过BitmapFactory.Options来进行设置
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds = true，则不创建Bitmap对象，只存储widthheight字段
		// 使用之后inJustDecodeBounds要为false
		options.inJustDecodeBounds = true;
		// 文件解码
		BitmapFactory.decodeStream(bitin, null, options);
		bitin.close();

		// 计算图片的压缩比例
		int scale = 0;

		// Each step halves both dimensions by shifting until neither exceeds 1000. Example:
		// 4000×3000 gives 2000×1500 at scale 1 and 1000×750 at scale 2, so inSampleSize is 2^2 =
		// 4. Dimensions of -1 stop the loop at scale 0.
		while (true) {
			if ((options.outWidth >> scale) > imageSize
					|| (options.outHeight >> scale) > imageSize) {
				scale++;
			} else {
				break;
			}

		}

		// A fresh stream is needed because the bounds pass consumed and closed the first one.
		bitin = new BufferedInputStream(
				new FileInputStream(new File(path)));

		// 设置图片压缩的比例
		options.inSampleSize = (int) Math.pow(2.0D, scale);

		// 解码真实图片时inJustDecodeBounds要为false
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(bitin, null, options);

		saveAsJpeg(bitmap, i);

	}

	/**
	 * 将图片改为Jpeg格式
	 * 
	 * @param bitmap
	 * @param i
	 */
	private void saveAsJpeg(Bitmap bitmap, int i) {
		// 将图片改为Jpeg格式
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The first encoding is at quality 100, and lower qualities are tried only when that
		// result is too large.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		// Re-encodes while the output exceeds 1 MiB (1024 KiB), starting at quality 90 and
		// lowering it by 10 each pass; the loop ends after quality 10 at the latest.
		int quality = 90;
		while (stream.toByteArray().length / 1024 > 1024 && quality > 0) {

			stream.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			quality -= 10;

		}
		// Files are named imgFile0 to imgFile2 by index, so each submission overwrites the files
		// written at the same index earlier. mkdirs creates the folder when it is missing.
		String folderName = new AppPathProvider().getRootPath()
				+ "/.233/233/USERIMAGE";
		new File(folderName).mkdirs();
		String fileName = folderName + "/" + "imgFile" + i + ".jpg";
		writeFile(stream.toByteArray(), fileName, i);

	}

	/**
	 * 将字节值写入到File类中
	 * 
	 * @param buffer
	 * @param fileName
	 */
	private void writeFile(byte[] buffer, String fileName, int i) {
		// Closing bos also closes the wrapped fos, so only bos is closed in finally.
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		File file = null;
		try {
			file = new File(fileName);
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buffer);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

		}

		// The File is recorded at index i even when the write threw after the File was created.
		// The entry stays null only if constructing the File failed.
		compressedFiles[i] = file;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		
		// Request code 1 is a camera capture. The fixed capture file is renamed to a millisecond
		// timestamp name in the same folder, and its URI is added; if renaming fails, the original
		// capture path is added instead. Request code 2 with a non-null intent only redraws the
		// slots. super is called only when an intent was returned.
		if (resultCode != RESULT_CANCELED) {
			// 拍照完毕
			if (requestCode == 1) {
				File photoFile = new File(cameraFile.getParent(), System.currentTimeMillis() + ".jpg");
				AQ07_GridviewPicLoader.imagePaths.add(Uri.fromFile(cameraFile.renameTo(photoFile) ? photoFile : cameraFile)
						.toString());
				refreshImages();
			}
			// 选择完毕
			if (intent != null) {
				// 图片回调
				if (requestCode == 2) {
					refreshImages();
				}
				super.onActivityResult(requestCode, resultCode, intent);
			}
		}
	}

	/**
	 * Emptying the shared static list means the next feedback screen starts with no images.
	 */
	@Override
	protected void onDestroy() {
		// 清除图片缓存
		if (AQ07_GridviewPicLoader.imagePaths != null
				&& AQ07_GridviewPicLoader.imagePaths.size() > 0) {
			AQ07_GridviewPicLoader.imagePaths.clear();
		}
		super.onDestroy();
	}

}
