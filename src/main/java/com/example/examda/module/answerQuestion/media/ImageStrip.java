/*
 * Fills a given container with a new horizontal row of fixed-size thumbnails, one per image item.
 * It records their URLs so each thumbnail's click listener can open the viewer on the full list at
 * its own position. An empty item list hides the container instead.
 */
package com.example.examda.module.answerQuestion.media;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.ImageItem;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;

/**
 * 横向排列的图像展示工具
 *
 */
public class ImageStrip {

	/**
	 * Replaced on every showImages call, and the click listeners read it when tapped, so it holds
	 * the URLs from the latest call.
	 */
	ArrayList urls;

	/**
	 * 展示图像的函数
	 */
	public void showImages(Context context, ArrayList items,
			LinearLayout linearLayout, boolean val) {
		urls = new ArrayList();

		if (items.size() > 0) {
			LinearLayout localLinearLayout = new LinearLayout(context);
			LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
					-1, -2);
			localLinearLayout.setOrientation(0);
			localLinearLayout.setLayoutParams(localLayoutParams);
			// When val is false the new row is added after the existing children, so repeated
			// calls stack rows.
			if (val) {
				linearLayout.removeAllViews();
			}
			linearLayout.addView(localLinearLayout);
			int n = items.size();
			for (int i = 0; i < n; i++) {
				urls.add(((ImageItem) items.get(i)).getUrl());
				ImageView localImageView = new ImageView(context);
				LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(
						context.getResources().getDimensionPixelOffset(
								R.dimen.px150), context.getResources()
								.getDimensionPixelOffset(R.dimen.px150));
				// The first thumbnail gets no left margin so it lines up with the container edge;
				// every other one gets 10 pixels on all sides.
				if (i == 0) {
					localLayoutParams1.setMargins(0, 10, 10, 10);
				} else {
					localLayoutParams1.setMargins(10, 10, 10, 10);
				}
				localImageView.setLayoutParams(localLayoutParams1);
				// 0 is View.VISIBLE; this undoes a GONE left by an earlier call with an empty
				// list.
				linearLayout.setVisibility(0);
				localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.getImageLoader().loadImageCache2SD(
						((ImageItem) items.get(i)).getUrl(), "",
						"/.233/233/USERIMAGE", localImageView, 0x808081);
				localImageView
						.setOnClickListener(new ImageClickListener(this,
								context, i));
				localLinearLayout.addView(localImageView);
			}
		} else {
			// 8 is View.GONE; the container's existing children stay in place and are only hidden.
			linearLayout.setVisibility(8);
		}
	}

}
