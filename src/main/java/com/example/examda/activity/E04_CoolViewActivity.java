/*
 * Image pager started for result with request code 1192964. The launch overloads join URLs with
 * "&&" into one extra, and setupPager splits it back into urls. Type 1 enables a picking mode:
 * dataList holds the chosen URLs, the count label shows the number chosen against maxNum, and a
 * confirm button and selection toggle are wired to helper listeners. Any other type only shows the
 * images.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class E04_CoolViewActivity extends BaseActivity{
	String savePath;
	String[] urls;
	ProgressBar progressBar;
	
	private int type;
	int maxNum;
	
	List dataList = new ArrayList();
	
	/**
	    * 启动Activity
	    * 
	    * @param context
	    * @param urls
	    *            多个url
	    *            
	    * @param savePath
	    *            保存路径
	    *            
	    */
	   public static void launch(Activity context, String title, String savePath, int position,
			String ...urls) {
		   // Example: "a" and "b" build "a&&b&&", and the last two characters are cut to give
		   // "a&&b". With no URLs the buffer is empty, and "" is sent. These overloads pass an
		   // empty data list with type 0 and maxNum 0, so the viewer opens without picking.
		   StringBuffer buffer = new StringBuffer();
		   for (String url : urls) {
			   buffer.append(url+"&&");
		   }
		   launch(context, title, savePath, position, buffer.length() > 2 ? buffer.toString().substring(0, buffer.length()-2) : "", new ArrayList(), 0, 0);
	   }
	   
	   public static void launch(Activity context, String title, String savePath, int position,
			 List urlList) {
		   StringBuffer buffer = new StringBuffer();
		   // Elements are cast to String, so a list holding any other type fails here.
		   for (String url : (List<String>)urlList) {
			   buffer.append(url+"&&");
		   }
		   launch(context, title, savePath, position, buffer.length() > 2 ? buffer.toString().substring(0, buffer.length()-2) : "", new ArrayList(), 0, 0);
	   }
	/**
	 * 启动Activity
	 * 
	 * @param context
	 * @param urls
	 *            以"&&"连接的多个url
	 * 
	 * @param savePath
	 *            保存路径
	 * 
	 */
	public static void launch(Activity context, String title,
			String savePath, int position, String urls, List data, int type, int maxNum) {
		Intent intent = new Intent(context, E04_CoolViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("savePath", savePath);
		intent.putExtra("how", position);
		intent.putExtra("urls", urls);
		intent.putExtra("data", (Serializable)data);
		intent.putExtra("type", type);
		intent.putExtra("maxNum", maxNum);
		context.startActivityForResult(intent, 1192964);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coolview);
		
		// 标题栏
		this.showTitle(getIntent().getStringExtra("title"), R.color.black, R.color.white);
		this.showBackIcon(R.drawable.arrow_left_black);
		this.setGestureEnabled(false);
		
		setupPager();
	}
	
	/**
	 * Linear search using equals. It returns -1 when the URL is absent or the list is null.
	 */
	int indexOfUrl(String url) {
		if (dataList != null) {
			for (int i = 0; i < dataList.size(); i++) {
				if (((String)dataList.get(i)).equals(url)) {
					return i;
				}
			}
			return -1;
		}else {
			return -1;
		}
	}

	private void setupPager(){
		savePath = getIntent().getStringExtra("savePath");
		
		// 图片地址
		urls = getIntent().getStringExtra("urls").split("&&");
		// The data extra can be null when the caller passed null, and picking mode replaces a null
		// list with an empty one. getInt returns 0 for a missing type or maxNum.
		dataList = (List) getIntent().getSerializableExtra("data");
		type =	getIntent().getExtras().getInt("type");
		maxNum =	getIntent().getExtras().getInt("maxNum");
		
		// 初始化
		ViewPager viewPager = (ViewPager) findViewById(2131362242);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		// 初始化图片显示
		viewPager.setAdapter(new CoolViewPagerAdapter(this));
		
		if (type == 1) {
			if (dataList == null) {
				dataList = new ArrayList();
			}
			this.findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
			this.findViewById(R.id.layout_select).setVisibility(View.VISIBLE);
			
			setRightTextButton(new CoolViewConfirmClickListener(this),
					getString(R.string.button_confirm), 2131296317);
			
			View imageView = findViewById(R.id.image_select);
			TextView textView = (TextView) findViewById(R.id.text_count);
			// getCurrentItem is still 0 here because the start page is set at the end of this
			// method, so the initial icon reflects page 0.
			if (indexOfUrl(urls[viewPager.getCurrentItem()]) != -1) {
				imageView.setBackgroundResource(R.drawable.icon_selected);
			}else {
				imageView.setBackgroundResource(R.drawable.icon_select);
			}
			// Example: 2 chosen URLs and maxNum 9 show the label followed by "2/9".
			textView.setText(getString(R.string.label_selected)+dataList.size()+"/"+maxNum);
			// 选择图片
			this.findViewById(2131362246).setOnTouchListener(new SelectTouchListener(this, viewPager, imageView, textView));
			
			// 图片选择监听
			viewPager.setOnPageChangeListener(new PageSelectedListener(this,
					imageView));
		}else {
			this.findViewById(R.id.layout_action).setVisibility(View.GONE);
			this.findViewById(R.id.layout_select).setVisibility(View.GONE);
		}

		// 初始化显示图片
		int how = getIntent().getExtras().getInt("how");
		// The start index is clamped to the last page. For example, how 5 with 3 URLs opens item
		// 2.
		if (urls.length != 0) {
			viewPager.setCurrentItem(how < urls.length ? how : urls.length - 1);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
}
