/*
 * Shows a full-screen, three-page guide in a ViewPager with one WebGuideFragment per page, and
 * consumes Back and Home key events.
 */
package com.example.examda.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.examda.util.WindowHelper;

import java.util.ArrayList;
import java.util.List;
import com.example.examda.R;

/**
 * Web版欢迎页面<br>
 * 引导页，使用ViewPager实现
 * 
 */
public class E08_WebWelcomeActivity extends BaseFragmentActivity {
  private ViewPager viewPager;

  List<WebGuideFragment> fragments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag is set before setContentView inflates the layout.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置状态栏为全屏模式
    setContentView(R.layout.e08_activity_web_welcome);
    new WindowHelper(this);
    initViewPager();
  }

  protected void initViewPager() {
    FragmentManager fm = getSupportFragmentManager();

    fragments = new ArrayList<WebGuideFragment>();
    viewPager = (ViewPager) findViewById(R.id.web_guide_pager);
    for (int i = 0; i < 3; i++) {
      WebGuideFragment fragment = new WebGuideFragment();
      fragments.add(fragment);
    }

    // A limit of 3 keeps every page alive, since the guide has only three.
    viewPager.setOffscreenPageLimit(3);

    WelcomePagerAdapter adapter = new WelcomePagerAdapter(this, fm);
    viewPager.setAdapter(adapter);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true for Home and Back consumes the key; every other key falls through to the
    // default handling.
    switch (keyCode) {
    case KeyEvent.KEYCODE_HOME:
    case KeyEvent.KEYCODE_BACK:
      return true;
    default:
      return super.onKeyDown(keyCode, event);
    }
  }
}
