/*
 * Shows the signed-in user's profile and sends each edit on to other screens. onCreate binds the
 * views, creates the camera file path and fills the rows from appManager's profile; onResume fills
 * them again, and both close the screen if there is no profile. onActivityResult sorts returns by
 * request code. Codes 4, 5, 7, 8 and 10 update one row in place and run loader task 3 with
 * avatarCallback. Code 6 runs task 6 with a NicknameUploadTask that carries the returned Area.
 * Codes 1 and 2 (camera, gallery) lead to the crop screen as code 3, whose result
 * showCroppedAvatar displays and uploads through task 1 using avatarFile.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Area;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;

import java.io.File;

public class O09_PersonalCenterActivity extends BaseActivity{
	
	private ImageView avatarView;
	private TextView nicknameView, genderView;
	TextView locationText;
	private TextView phoneView, emailView, thirdPartyView;
	
	/**
	 * cameraFile is a fixed headPhoto.jpg in the avatar cache directory, read back on request code
	 * 1. avatarFile is set only just before the upload in showCroppedAvatar.
	 */
	File cameraFile, avatarFile;
	
	LoadingDialog loadingDialog;
	
	String avatarUrl;
	
	/**
	 * One callback instance is shared by loader task ids 1 (avatar upload) and 3 (after a field
	 * edit).
	 */
	RequestCallback avatarCallback = new AvatarUploadTask(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
	
	@Override
	protected void onAttachContext(Context context, int what) {
		// Only what == 2 is acted on; any other value is ignored.
		switch(what){
		case 2: 
			if(appManager.isUserProfileEmpty(activity)){
				ToastUtil.show(activity, 2131165324);
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// Refreshing here shows edits made on other screens when the user comes back. On first
		// launch it runs right after the call in onCreate.
		super.onResume();
		refreshUserInfo();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903339);
		showTitle(
				getString(2131165405), 
				2131296319, 
				2131296318
				);
		showBackIcon(2130837612);
		
		initViews();
		refreshUserInfo();
	}
	
	final void refreshUserInfo(){
		
		// Every row reads from appManager's profile. An empty profile closes the screen instead of
		// filling the views.
		if(appManager.isUserProfileEmpty(activity)){
			finish();
		}else{
			// The avatar is cached on SD under the user id, in the same directory that cameraFile
			// uses.
			ImageLoader.getImageLoader().loadImageCache2SD(
					appManager.getUserProfile(activity).getAvatarUrl(), 
					appManager.getUserProfile(activity).getUserId(), 
					"/.233/233/USERIMAGE", 
					avatarView, 
					0x808085, 
					2130837718);
			
			((TextView)findViewById(R.id.user_center_username)).setText(appManager.getUserProfile(activity).getUserName());
			
			nicknameView.setText(appManager.getUserProfile(activity).getNickname());
			
			// 0 = 保密, 1 = 男, 其余 = 女
			if(appManager.getUserProfile(activity).getGender() == 0){
				genderView.setText(2131165404);
			}else if(appManager.getUserProfile(activity).getGender() == 1){
				genderView.setText(2131165402);
			}else{
				genderView.setText(2131165403);
			}
			
			locationText.setText(appManager.getUserProfile(activity).getArea().toString());
			
			// An unbound phone and an unbound email show the same placeholder string, 2131166216.
			boolean hasPhone = appManager.getUserProfile(activity).isPhoneBound();
			boolean hasEmail = appManager.getUserProfile(activity).isEmailBound();
			
			// maskString is called with 1 for a bound phone, and the same call formats the phone
			// returned on request code 7.
			String phone = hasPhone ? StringUtils.maskString(appManager.getUserProfile(activity).getPhone(), 1) : getString(2131166216);
			phoneView.setText(phone);
			
			String email = hasEmail ? appManager.getUserProfile(activity).getEmail() : getString(2131166216);
			emailView.setText(email);
			
			// The third-party row shows the "bound" string if any one of QQ, Weibo or WeChat is
			// bound. Otherwise it shows the same placeholder as an unbound phone or email.
			boolean bound = appManager.getUserProfile(activity).isQqBound() ||
					appManager.getUserProfile(activity).isWeiboBound() ||
					appManager.getUserProfile(activity).isWechatBound();
			String boundType = bound ? getString(2131166217) : getString(2131166216);
			thirdPartyView.setText(boundType);
		}
	}
	
	final void initViews(){
		avatarView = (ImageView) findViewById(R.id.user_center_avatar);
		nicknameView = (TextView) findViewById(R.id.user_center_nickname);
		genderView = (TextView) findViewById(R.id.user_center_gender_text);
		locationText = (TextView) findViewById(R.id.user_center_city);
		phoneView = (TextView) findViewById(R.id.user_center_phone_text);
		emailView = (TextView) findViewById(R.id.user_center_email);
		thirdPartyView = (TextView) findViewById(R.id.user_center_no_use);
		
		cameraFile = new File(new AppPathProvider().getRootPath() + "/.233/233/USERIMAGE", "headPhoto.jpg");
		// Creates the directory so a file can later be written at cameraFile's path.
		cameraFile.getParentFile().mkdirs();
		
		findViewById(R.id.user_center_avatar_container).setOnClickListener(new AvatarPickerClickListener(this));
		findViewById(R.id.user_center_nickname_container).setOnClickListener(new NicknameEditClickListener(this));
		findViewById(R.id.user_center_gender_container).setOnClickListener(new GenderEditClickListener(this));
		findViewById(R.id.user_center_location_container).setOnClickListener(new CitySelectClickListener(this));
		findViewById(R.id.user_center_phone_container).setOnClickListener(new PhoneBindClickListener(this));
		findViewById(R.id.user_center_email_container).setOnClickListener(new EmailBindClickListener(this));
		findViewById(R.id.user_center_password_container).setOnClickListener(new PasswordChangeClickListener(this));
		findViewById(R.id.user_center_third_container).setOnClickListener(new ThirdPartyBindClickListener(this));
	}
	
	/**
	 * Looks up the file path behind a content Uri by reading the DATA column. loadInBackground
	 * runs the query on the calling thread. A null cursor gives "", and otherwise the first row's
	 * value is returned.
	 */
	private String getRealPathFromUri(Uri contentUri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		CursorLoader cursorLoader = new CursorLoader(activity, contentUri, projection, null, null, null);
		Cursor cursor = cursorLoader.loadInBackground();
		if (cursor == null) {
			return "";
		} else {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}
	}
	
	/**
	 * The Uri travels as a string in "data" with a 1:1 aspect. The crop screen's result returns
	 * here as request code 3.
	 */
	private void startCutPicture(Uri uri) {

		Intent intent = new Intent(activity, O13_CutPictureActivity.class);
		intent.putExtra("data", uri + "");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		startActivityForResult(intent, 3);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each of these branches also needs RESULT_OK and non-null data. A cancelled or empty
		// return drops to the final else block.
		if(requestCode == 4 && resultCode == RESULT_OK && data != null){
			String nicknameStr = data.getStringExtra("nikename");
			nicknameView.setText(nicknameStr + "");
			
			loader.execute(3, avatarCallback);
		}else if(requestCode == 5 && resultCode == RESULT_OK && data != null){
			String genderStr = data.getStringExtra("sex");
			// The returned "sex" maps to the same labels refreshUserInfo uses: "1" shows the label
			// for gender 1, "2" the label for other values, and anything else the label for 0.
			if(genderStr.equals("1")) 
				genderView.setText(2131165402);
			else if(genderStr.equals("2"))
				genderView.setText(2131165403);
			else genderView.setText(2131165404);
			
			loader.execute(3, avatarCallback);
		}else if(requestCode == 6 && resultCode == RESULT_OK && data != null){
			// Area comes back as a Serializable under "data" and is handed straight to the upload
			// task.
			Area area = (Area) data.getSerializableExtra("data");
			loader.execute(6, new NicknameUploadTask(this, area));
		}else if(requestCode == 7 && resultCode == RESULT_OK && data != null){
			String teleStr = data.getStringExtra("telephone");
			phoneView.setText(StringUtils.maskString(teleStr, 1));
			
			loader.execute(3, avatarCallback);
		}else if(requestCode == 8 && resultCode == RESULT_OK && data != null){
			String emailStr = data.getStringExtra("email");
			emailView.setText(emailStr);
			
			loader.execute(3, avatarCallback);
		}else if(requestCode == 10 && resultCode == RESULT_OK && data != null){
			boolean isBoundThird = data.getBooleanExtra("isBoundThird", false);
			thirdPartyView.setText(isBoundThird ? getString(2131166217) : getString(2131166216));
			
			loader.execute(3, avatarCallback);
		}else {
			
			// A result code of 0 is RESULT_CANCELED. It returns before super.onActivityResult is
			// called.
			if(resultCode == 0) return;
			
			// Code 1 is handled before the null check because it needs no Intent data: the picture
			// is read from cameraFile.
			if(requestCode == 1) {
				startCutPicture(Uri.fromFile(cameraFile));
			}
			
			if(data == null) return;

			if(requestCode == 2) {
				startCutPicture(Uri.parse(getRealPathFromUri(data.getData())));
			}
			
			if(requestCode == 3) {
				String bitmapPath = data.getStringExtra("data");
				// An empty path means the crop produced no file, so nothing is shown or uploaded.
				if(!bitmapPath.equals("")) {
					showCroppedAvatar(bitmapPath);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Shows the cropped image right away, then uploads it. avatarFile must be set before the task
	 * runs, because the upload reads it.
	 */
	private void showCroppedAvatar(String bitmapPath) {

		// The cropped file is cached under the user id in the same directory refreshUserInfo loads
		// from.
		ImageLoader.getImageLoader().loadImageCache2SD(
				bitmapPath, 
				appManager.getUserProfile(activity).getUserId(), 
				"/.233/233/USERIMAGE", 
				avatarView, 
				0x808085, 
				2130837718);
		
		// The dialog is only built here and kept in the field, not shown.
		loadingDialog = new LoadingDialog(activity, getString(2131165218), false);
		
		avatarFile = new File(bitmapPath);
		loader.execute(1, avatarCallback);
	}
}
