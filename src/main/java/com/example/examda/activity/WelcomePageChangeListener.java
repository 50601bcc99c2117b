/*
 * Keeps the welcome pager's controls and dots in step with the ViewPager. While a swipe is under
 * way, or on any page but the last, iv_e02 shows and ly_e02 is hidden; once the last page has
 * settled, ly_e02 shows and iv_e02 is gone. Selecting a page paints its dot blue and every other
 * dot grey.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.example.examda.R;

/**
 * 引导页 滑动监听
 * 
 */
class WelcomePageChangeListener implements OnPageChangeListener {
	final E02_WelcomeActivity welcomeActivity;
	
	WelcomePageChangeListener(E02_WelcomeActivity activity) {
		welcomeActivity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A nonzero offset means the pager sits between two pages, so ly_e02 stays hidden even
        // while swiping onto the last page.
        if (positionOffset != 0) {
        	welcomeActivity.findViewById(R.id.iv_e02).setVisibility(View.VISIBLE);
        	welcomeActivity.findViewById(R.id.ly_e02).setVisibility(View.INVISIBLE);
        } else {
            // dots holds one view per page, so with 4 dots only position 3 shows ly_e02.
            if (position == welcomeActivity.dots.length-1) { 
            	welcomeActivity.findViewById(R.id.iv_e02).setVisibility(View.GONE);
            	welcomeActivity.findViewById(R.id.ly_e02).setVisibility(View.VISIBLE);
            } else {
            	welcomeActivity.findViewById(R.id.iv_e02).setVisibility(View.VISIBLE);
            	welcomeActivity.findViewById(R.id.ly_e02).setVisibility(View.INVISIBLE);
            }
        }
	}
	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < welcomeActivity.dots.length; i++) {
			welcomeActivity.dots[position].setBackgroundResource(R.drawable.shape_e02_solid_blue);  
			if (position != i) {
				welcomeActivity.dots[i].setBackgroundResource(R.drawable.shape_e02_solid_grey); 
			}
		}
	}
	
}
