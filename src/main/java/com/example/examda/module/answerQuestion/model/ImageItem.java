/*
 * Wraps a single image url and turns a comma-separated url string into a list of items.
 */
package com.example.examda.module.answerQuestion.model;

import java.util.ArrayList;

/**
 * 问答中的一张图片
 */
public class ImageItem {

	private String url;

	public ImageItem(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	/** 逗号分隔的图片地址(上传接口的返回)转为图片列表, 没有图片时为null */
	public static ArrayList<ImageItem> parseList(String images) {
		if (images == null || images.equals("") || images.equals("null"))
			return null;
		ArrayList<ImageItem> list = new ArrayList<ImageItem>();
		// Empty pieces are skipped, so "a.jpg,,b.jpg" gives two items, and a lone "," gives an
		// empty list rather than null.
		for (String url : images.split(","))
			if (!url.equals(""))
				list.add(new ImageItem(url));
		return list;
	}
}
