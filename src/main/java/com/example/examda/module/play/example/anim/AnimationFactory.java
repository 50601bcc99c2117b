/*
 * Builds two horizontal slide animations, each lasting 500 ms. The slide-in moves a view from one
 * parent width to the right into place. The slide-out moves it from its place back out to the
 * right.
 */
package com.example.examda.module.play.example.anim;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画工厂
 */
public class AnimationFactory {

	/**
	 * 创建侧滑进入动画
	 */
	public static Animation createSlideInAnimation() {
		Animation slideInAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);
		slideInAnimation.setDuration(500);
		slideInAnimation.setInterpolator(new LinearInterpolator());
		return slideInAnimation;
	}

	/**
	 * 创建侧滑退出动画
	 */
	public static Animation createSlideOutAnimation() {
		Animation slideOutAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);
		// No interpolator is set here, so the slide-out uses Animation's default
		// accelerate-decelerate easing. The slide-in moves at a constant linear speed.
		slideOutAnimation.setDuration(500);
		return slideOutAnimation;
	}

}
