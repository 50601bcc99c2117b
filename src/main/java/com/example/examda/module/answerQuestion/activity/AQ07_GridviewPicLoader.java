/*
 * Shows the images of one folder in a grid, with a save button in the title bar. The folder is
 * chosen by the "mImgDir" extra, which indexes AQ06_ImagerLoader's static folder list; that list
 * is rebuilt here if it is null. Selected paths live in the static imagePaths list, which outlives
 * this screen. The folder screen clears that list when the user backs out.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.media.ImageRepository;
import com.example.examda.module.answerQuestion.model.Bucket;
import com.example.examda.module.answerQuestion.model.ImageEntry;

import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载
 */
public class AQ07_GridviewPicLoader extends BaseActivity {
	private GridView imageGrid;
	private PicGridAdapter imageAdapter;
	List<ImageEntry> images;
	/**
	 * Static, so the selection survives this activity; in the code here, only AQ06_ImagerLoader's
	 * back press clears it.
	 */
	public static  List<String> imagePaths = new LinkedList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aq_07_gridview_picloader);
		showTitleById(R.string.zuoye_photo_chooser, R.drawable.scores_icon, R.drawable.score_ruler);
		showBackIcon(R.drawable.back_icon);
		setRightTextButtonById(new OnNicknameSaveClickListener(this), R.string.save_btn, R.drawable.bg_complete_btn);
		initViews();
		initData();
	}

	private void initViews() {
		imageGrid = (GridView) findViewById(R.id.image_grid);
	}

	private void initData() {
		// The "mImgDir" extra indexes the static folder list. When the folder screen is gone (its
		// onDestroy nulls the list, or the process was killed) the list is filled here as there.
		if (AQ06_ImagerLoader.imageFolders == null) {
			ImageRepository.getInstance().init(getApplicationContext());
			AQ06_ImagerLoader.imageFolders = ImageRepository.getInstance().getBuckets(false);
		}
		// Needs intent extras. An index outside the folder list throws.
		images = ((Bucket)AQ06_ImagerLoader.imageFolders.get(getIntent().getExtras().getInt("mImgDir"))).images;

		imageAdapter = new PicGridAdapter(this);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
}
