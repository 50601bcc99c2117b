/*
 * A plain holder for one picture in the album; its public fields are set and read from outside.
 */
package com.example.examda.module.answerQuestion.model;

/**
 * 相册中的一张图片: 媒体库编号、文件路径和缩略图路径
 */
public class ImageEntry {
	public String id;
	public String path;
	public String thumbnailPath;
}
