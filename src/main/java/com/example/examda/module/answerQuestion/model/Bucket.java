/*
 * A plain holder for one album folder; its public fields are set and read from outside.
 */
package com.example.examda.module.answerQuestion.model;

import java.util.List;

/**
 * 相册中的一个文件夹: 名称、图片数和图片
 */
public class Bucket {
	public int count;
	public String name;
	public List<ImageEntry> images;
}
