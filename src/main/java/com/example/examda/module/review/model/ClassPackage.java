/*
 * Holds one purchasable course package parsed from JSON, together with the Android views that
 * display it, so the model can recolor its own row. fromJson fills the data fields and builds a
 * child tree from two arrays. Callers bind views with setTextView, setTagView, setView and
 * setAdapter. After that, setHighlighted changes the bound text and tag colors at once, while
 * refresh asks the adapter to redraw.
 */
package com.example.examda.module.review.model;

import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassPackage implements Serializable {

	/**
	 * String fields start as empty strings, so their getters return "" even on instances not built
	 * by fromJson.
	 */
	private String bzNum = "";
	private String bzName = "";
	private int goodPrice;
	private int oldPrice;
	private String explain = "";
	private String myClassId = "";
	private String courseId= "";
	private String myClassName = "";
	private String teacher = "";
	private String coverpic = "";
	private String yxq = "";
	private int courseNum;
	private int zhuheTf;
	private int isBuy;
	private int studyCount;
	private int exclusive;
	
	/**
	 * View, BaseAdapter and TextView are not Serializable and these four fields are not transient.
	 * An instance can therefore be serialized only while view, adapter, textView and tagView are
	 * all null.
	 */
	private View view;
	private BaseAdapter adapter;
	
	private TextView textView;
	
	private TextView tagView;

	/**
	 * Records the last value passed to setHighlighted, whether or not a TextView was bound at the
	 * time.
	 */
	private boolean highlighted = false;
	/**
	 * Setting this changes no view; only refresh, which notifies the adapter, causes a redraw.
	 */
	private boolean selected = false;
	
	private int giveBook;

	/**
	 * Raw list of ClassPackage children added by fromJson or addChild. addChildren appends every
	 * element of another list without checking its type.
	 */
	private List children = new ArrayList();

	public void addChildren(List list) {
		children.addAll(list);
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void addChild(ClassPackage cls) {
		children.add(cls);
	}

	public void setGiveBook(int giveBook) {
		this.giveBook = giveBook;
	}

	public String getBzNum() {
		return bzNum;
	}

	public void setBzNum(String bzNum) {
		this.bzNum = bzNum;
	}

	public int getExclusive() {
		return exclusive;
	}

	public void setTagView(TextView tagView) {
		this.tagView = tagView;
	}

	/**
	 * Colors are applied only when a TextView is bound, and the tag background changes only if a
	 * tag view is also bound. Unhighlighting sets the text to #333333 and the tag background to
	 * #00000000, whose alpha byte of 00 makes it fully transparent.
	 */
	public void setHighlighted(boolean highlighted) {
		if (null != textView) {
			if (highlighted) {
				textView.setTextColor(Color.parseColor("#e13b29"));
				if(null!=tagView){
					tagView.setBackgroundColor(Color.parseColor("#e13b29"));
				}
				
			} else {
				textView.setTextColor(Color.parseColor("#333333"));
				if(null!=tagView){
					tagView.setBackgroundColor(Color.parseColor("#00000000"));
				}
				
			}
		}
		this.highlighted = highlighted;
	}

	public void setExclusive(int exclusive) {
		this.exclusive = exclusive;
	}

	public String getExplain() {
		return explain;
	}

	public void setBzName(String bzName) {
		this.bzName = bzName;
	}

	public void setZhuheTf(int zhuheTf) {
		this.zhuheTf = zhuheTf;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public void setGoodPrice(int goodPrice) {
		this.goodPrice = goodPrice;
	}

	public int getZhuheTf() {
		return zhuheTf;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}

	/**
	 * Does nothing until setAdapter has been called.
	 */
	public void refresh() {
		if(null!=adapter){
			adapter.notifyDataSetChanged();
		}
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public View getView() {
		return view;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}

	public String getBzName() {
		return bzName;
	}

	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public void setYxq(String yxq) {
		this.yxq = yxq;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getMyClassName() {
		return myClassName;

	}

	public int getGoodPrice() {
		return goodPrice;
	}

	public int getOldPrice() {
		return oldPrice;
	}

	public String getCoverpic() {
		return coverpic;

	}

	public int getStudyCount() {
		return studyCount;
	}

	public List getChildren() {
		return children;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * json must not be null. Each nested element is parsed by this same method, so grandchildren
	 * are built recursively.
	 */
	public static ClassPackage fromJson(JSONObject json) {
		ClassPackage item = new ClassPackage();
		item.setBzNum(json.optString("bzNum"));
		item.setBzName(json.optString("bzName"));
		item.setExplain(json.optString("explain"));
		item.setMyClassId(json.optString("myClassId"));
		item.setCourseId(json.optString("courseId"));
		item.setMyClassName(json.optString("myClassName"));
		item.setGoodPrice(json.optInt("goodPrice"));
		item.setOldPrice(json.optInt("oldPrice"));
		item.setGiveBook(json.optInt("giveBook"));
		item.setExclusive(json.optInt("exclusive"));
		item.setTeacher(json.optString("teacher"));
		item.setCourseNum(json.optInt("courseNum"));
		item.setCoverpic(json.optString("coverpic"));
		item.setIsBuy(json.optInt("isBuy"));
		item.setStudyCount(json.optInt("studyCount"));
		item.setZhuheTf(json.optInt("zhuheTf"));
		item.setYxq(json.optString("yxq"));

		// Entries from "children" are added first and those from "myClass" after, into the same
		// list. For example, 2 children and 3 myClass entries give getChildren a size of 5, with
		// the children at indexes 0 and 1.
		JSONArray children = json.optJSONArray("children");
		if (null != children) {
			for (int i = 0; i < children.length(); i++) {
				JSONObject child = (JSONObject) children.opt(i);
				item.addChild(ClassPackage.fromJson(child));
			}
		}

		JSONArray myClass = json.optJSONArray("myClass");
		if (null != myClass) {
			for (int i = 0; i < myClass.length(); i++) {
				JSONObject child = (JSONObject) myClass.opt(i);
				item.addChild(ClassPackage.fromJson(child));
			}
		}

		return item;
	}

	public int getGiveBook() {
		return giveBook;
	}

}
