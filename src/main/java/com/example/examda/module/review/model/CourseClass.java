/*
 * Holds a course class parsed from JSON, including nested child classes from "myClassList", and
 * loads its cover image on a background thread. loadCover starts an ImageLoadThread that fills the
 * package-private cover field and messages an ImageLoadHandler. The handler clears loading and
 * calls loadCover again to show the bitmap. While loading is true, loadCover returns at once, so a
 * second call does not start another thread.
 */
package com.example.examda.module.review.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseClass {
	/**
	 * cover, loading, coverpic and myClassId have package access because the loader thread and the
	 * handler read and write them directly.
	 */
	Bitmap cover;
	boolean loading;
	String coverpic;
	private String classId;
	String myClassId;
	private String newMyClassId;
	private int zhuHeTf;
	private String className;
	private String myClassName;
	private int courseNum;
	private String endDateTime;
	private String bzcName;
	private int xieyiId;
	private int studyCount;
	private int progress;	
	/**
	 * Child classes parsed from "myClassList"; the list is empty when that key is absent.
	 */
	private List children;

	public CourseClass() {
		children = new ArrayList();
	}

	public String getNewMyClassId() {
		return newMyClassId;
	}

	public void setNewMyClassId(String newMyClassId) {
		this.newMyClassId = newMyClassId;
	}	

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getZhuHeTf() {
		return zhuHeTf;
	}

	public void setZhuHeTf(int zhuHeTf) {
		this.zhuHeTf = zhuHeTf;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}	

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public List getChildren() {
		return children;
	}

	public void addChild(CourseClass item) {
		this.children.add(item);
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public void setBzcName(String bzcName) {
		this.bzcName = bzcName;
	}

	public int getXieyiId() {
		return xieyiId;
	}

	public void setXieyiId(int xieyiId) {
		this.xieyiId = xieyiId;
	}

	public int getStudyCount() {
		return studyCount;
	}

	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}

	public static CourseClass fromJson(JSONObject jsonItem) {
		CourseClass courseItem = new CourseClass();
		// optString returns "" and optInt returns 0 for missing keys, so absent fields never throw
		// here.
		courseItem.setClassId(jsonItem.optString("classId"));
		courseItem.setClassName(jsonItem.optString("className"));
		courseItem.setMyClassId(jsonItem.optString("myClassId"));
		courseItem.setMyClassName(jsonItem.optString("myClassName"));
		courseItem.setCourseNum(jsonItem.optInt("courseNum"));
		courseItem.setCoverpic(jsonItem.optString("coverpic"));
		courseItem.setEndDateTime(jsonItem.optString("endDateTime"));
		courseItem.setBzcName(jsonItem.optString("bzcName"));
		courseItem.setXieyiId(jsonItem.optInt("xieyiId"));
		courseItem.setStudyCount(jsonItem.optInt("studyCount"));
		courseItem.setZhuHeTf(jsonItem.optInt("zhuHeTf"));		
		// Progress is study count over course count as a percent, truncated: 3 of 8 gives 37. When
		// courseNum is 0, the float division gives NaN (cast to 0) or Infinity (cast to
		// Integer.MAX_VALUE).
		float rate = (float) courseItem.getStudyCount()
				/ (float) courseItem.getCourseNum();
		courseItem.setProgress((int) (rate * 100));
		
		courseItem.setNewMyClassId(jsonItem.optString("newMyClassId"));		
		JSONArray array = jsonItem.optJSONArray("myClassList");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// Each entry is parsed by this same method, so nesting can go to any depth.
				JSONObject item = (JSONObject) array.opt(i);
				CourseClass child = CourseClass.fromJson(item);

				courseItem.addChild(child);
			}
		}
		return courseItem;
	}
	
	/**
	 * Returns at once while a load is in flight. Otherwise it sets the placeholder, stops when
	 * there is no cover URL, and shows the cached bitmap if one exists. Failing that, it marks
	 * loading and starts the thread. Any exception is swallowed.
	 */
	public void loadCover(ImageView imageView, Integer defaultImage, String cacheName) {
		try {
			if (loading)
				return;
			if (defaultImage != null)
				imageView.setImageResource(defaultImage);
			if (coverpic == null || coverpic.trim().equals(""))
				return;
			if (cover != null) {
				imageView.setImageBitmap(cover);
			} else {
				loading = true;
				Handler LoadCoverHanlder = new ImageLoadHandler(this, imageView,
						defaultImage, cacheName);
				Thread LoadCoverThread = new ImageLoadThread(this, cacheName, LoadCoverHanlder);
				LoadCoverThread.start();
			}
		} catch (Exception e) {
		}
	}
}
