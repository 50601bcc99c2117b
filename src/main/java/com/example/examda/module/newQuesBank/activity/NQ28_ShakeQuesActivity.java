/*
 * Shake screen: a ShakeDetector, listening only between onResume and onPause, calls ShakeListener.
 * startShakeAnimation parts the top and bottom panels and closes them again, and
 * ShakeAnimationListener is told when the set ends. Sounds load into a two-stream SoundPool on a
 * background thread, and loadQuesList sends a NetworkRequest whose result goes to
 * ShakeQuesHandler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.sensor.ShakeDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇试题
 */
public class NQ28_ShakeQuesActivity extends BaseActivity {
	LinearLayout topLayout;// 上
	RelativeLayout bottomLayout;// 下
	int count;

	List items = new ArrayList();

	SoundPool soundPool;
	SparseArray soundMap = new SparseArray();// 声音集合

	/**
	 * Pixel distances for translationY, so the top panel rises 200 and the bottom one drops 200.
	 */
	private float topOffset = 200; // 上拉高度
	private float bottomOffset = 200;// 下拉高度
	/**
	 * Each half of the move lasts 500 ms, so the whole part-and-close takes 1000 ms.
	 */
	private int duration = 500; // 动画时长
	boolean isShaking = false;
	/** Whether the server has more shake results. */
	boolean hasMore;

	ShakeDetector shaker;
	Vibrator vibrator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq28_ques_shake);
		showBackIcon(R.drawable.back_selector);
		((ImageButton) findViewById(R.id.right_btn)).setPadding(
				(int) this.getResources().getDimension(
						R.dimen.padding_size_medium), (int) this
						.getResources().getDimension(
								R.dimen.padding_size_medium), (int) this
						.getResources().getDimension(
								R.dimen.padding_size_medium), (int) this
						.getResources().getDimension(
								R.dimen.padding_size_medium));
		showTitle(getString(R.string.nq28_shaking), 2131296317, 2131296320);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		topLayout = (LinearLayout) findViewById(R.id.top_layout);// 上
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);// 下
		initSound();
		shaker = new ShakeDetector(activity);
		shaker.setOnShakeListener(new ShakeListener(this));

		findViewById(R.id.start_btn).setOnClickListener(
				new DailyExerciseStartListener(this));
	}

	/**
	 * Forwards the id to NetworkRequest; ShakeQuesHandler holds this activity to act on the reply.
	 */
	void loadQuesList(int medic_id) {
		new NetworkRequest().request(medic_id, new ShakeQuesHandler(this));
	}

	/** 摇一摇动画 */
	public void startShakeAnimation() {
		// 创建动画
		AnimatorSet animatorSet = new AnimatorSet();
		// 变换值
		PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder
				.ofFloat("translationX", 0.0f, 0.0f);
		// Second phase for the top panel: from -topOffset back to rest. The translationX holder
		// goes from 0 to 0, so nothing moves sideways.
		PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder
				.ofFloat("translationY", -topOffset, 0.0f);

		ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(
				topLayout, propertyValuesHolder1, propertyValuesHolder2);
		objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator1.setDuration(duration);

		// First phase for the top panel: up from rest to -topOffset.
		PropertyValuesHolder propertyValuesHolder3 = PropertyValuesHolder
				.ofFloat("translationY", 0.0f, -topOffset);
		ObjectAnimator objectAnimator11 = ObjectAnimator.ofPropertyValuesHolder(
				topLayout, propertyValuesHolder1, propertyValuesHolder3);
		objectAnimator11
				.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator11.setDuration(duration);
		// Plays the upward move first and the return after it, e.g. 0 to -200 px in 500 ms, then
		// -200 to 0 in 500 ms.
		animatorSet.play(objectAnimator1).after(objectAnimator11);

		// The bottom panel mirrors the top: down to +bottomOffset, then back to 0.
		PropertyValuesHolder propertyValuesHolder21 = PropertyValuesHolder
				.ofFloat("translationY", bottomOffset, 0.0f);
		ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
				bottomLayout, propertyValuesHolder1, propertyValuesHolder21);
		objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator2.setDuration(duration);

		PropertyValuesHolder propertyValuesHolder31 = PropertyValuesHolder
				.ofFloat("translationY", 0.0f, bottomOffset);
		ObjectAnimator objectAnimator22 = ObjectAnimator.ofPropertyValuesHolder(
				bottomLayout, propertyValuesHolder1, propertyValuesHolder31);
		objectAnimator22
				.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator22.setDuration(duration);
		// Both pairs start together, so the panels open and close at the same moment.
		animatorSet.play(objectAnimator2).after(objectAnimator22);
		animatorSet.addListener(new ShakeAnimationListener(this));
		animatorSet.start();
	}

	private void initSound() {
		// Up to two streams at once, played on the system audio stream.
		soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
		// Loading the sounds off the UI thread keeps onCreate from waiting on file reads.
		new SoundLoadThread(this).start();
	}

	@Override
	protected void onResume() {
		// Starting here and stopping in onPause means shakes are only detected while the screen is
		// in front.
		if (shaker != null) {
			shaker.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (shaker != null) {
			shaker.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}

}
