/*
 * Lists the device's image folders, which ImageRepository collects, as the first step of picking
 * pictures. The folders sit in the static imageFolders list, which the grid screen indexes into as
 * well. When the grid returns with data, this screen passes result code 2 up and closes. Going
 * back clears the grid's static selected paths.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.media.ImageRepository;

import java.util.List;

/**
 * 图片加载
 */
public class AQ06_ImagerLoader extends BaseActivity {

	/**
	 * Static so that the grid screen can read the folder chosen here. It is set to null on
	 * destroy; the grid fills it again when it is opened after this activity is gone.
	 */
	public static  List imageFolders = null;
	private ListView folderList;
	private CourseAdapter folderAdapter;

	private ImageRepository repository;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aq_06_imager_loader);
		showTitleById(R.string.zuoye_photo_chooser, R.drawable.scores_icon, R.drawable.score_ruler);
		showBackIcon(R.drawable.back_icon);
		initViews();
		initData();
	}

	private void initViews() {
		folderList = (ListView) findViewById(R.id.folder_list);
	}

	private void initData() {
		repository = ImageRepository.getInstance();

		// The repository gets the application context before buckets are read from it.
		repository.init(getApplicationContext());
		imageFolders = repository.getBuckets(false);

		// 用适配器显示图片数据
		folderAdapter = new CourseAdapter(this);
		folderList.setAdapter(folderAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only requestCode 1 with data counts. The caller always receives result code 2, whatever
		// code the grid returned.
		if (data != null && requestCode == 1) {
			Intent intent = new Intent();
			intent.putExtra("233", 233);
			this.setResult(2, intent);
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		// The shared list is cleared before teardown; the grid screen refills it when needed.
		imageFolders = null;
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
	
	@Override
	public void onBackPressed() {
		// Clears the static selection, so a later picking session starts empty.
		if(AQ07_GridviewPicLoader.imagePaths != null)
			AQ07_GridviewPicLoader.imagePaths.clear();
		super.onBackPressed();
	}
	
}
