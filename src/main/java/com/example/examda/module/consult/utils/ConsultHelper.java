/*
 * Builds and drives a looping image banner. setup stores the views, type and items, then render
 * builds a two-row table of ImageViews, attaches BannerAdapter, the dot row and
 * BannerPageListener, and starts the AutoScrollHandler tick. Those classes read the
 * package-private fields here, so setup must run before any of them. selectPage keeps title, image
 * and selected dot in step with the shown item.
 */
package com.example.examda.module.consult.utils;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.util.ScreenMetrics;
import com.ruking.library.handler.ImageLoader;

import java.util.List;

public class ConsultHelper {
	 /**
	  * Rows 0 and 1 each hold one view per item; BannerAdapter switches rows every item-count
	  * positions, so neighbouring blocks of pages never share a view.
	  */
	 ImageView[][] pageViews;
	 BannerAdapter adapter;
	 ViewPager viewPager;
	 /**
	  * 0 uses full screen width and getPicPath; 1 uses width less 40 dp and getBigPictures, and
	  * makes BannerClickListener ignore special flags.
	  */
	 int type;
     private LinearLayout dotContainer;
     private ImageView[] dots;
     private int currentIndex;
     private TextView titleView;
     private List items;
     private RelativeLayout bannerContainer;
     Activity activity;
     /**
      * BannerPageListener clears it while a page sits between positions; the tick then does not
      * advance.
      */
     boolean autoPlay=true;
     final Handler autoHandler=new AutoScrollHandler(this);
     
    public ConsultHelper() {
		autoHandler.removeMessages(1);
	}
    /**
     * 设置参数
     * @param context
     * @param items 要加载的ClassNewsItem列表
     * @param viewPager 
     * @param lo 小圆点容器，类型LinearLayout
     * @param textTilte 显示文字
     */
    public void setup(Activity context,List items, ViewPager viewPager,  LinearLayout lo,RelativeLayout bannerContainer,TextView textTilte,int type){
    	// items must hold ClassNewsItem objects. An empty list makes renderDots throw on dots[0];
    	// render's catch absorbs it, so no auto tick starts.
    	this.activity=context;
    	this.viewPager=viewPager;
    	this.dotContainer=lo;
    	this.bannerContainer=bannerContainer;
    	this.titleView=textTilte;
    	this.type=type;
    	this.items=items;
    	render();
    }
	private void render() {
		// 渲染UI
		try {
			// Drops a tick from an earlier render, so calling setup again does not start a second
			// 5 s chain.
			autoHandler.removeMessages(1);
			int screenW = 0;
			if(viewPager!=null){

				if(type==0){
					screenW = new ScreenMetrics().getScreenWidth(activity);
					
				}else{
					screenW=new ScreenMetrics().getScreenWidth(activity)-(new AppPathProvider().dipToPx(activity, 40));
					
				}
					// Height keeps a 640:256 ratio: a 1080 px width gives 1080/640*256 = 432 px.
					viewPager.setLayoutParams(new RelativeLayout.LayoutParams(screenW, (int)((double)screenW/640*256)));
					bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(screenW,(int)((double)screenW/640*256)));
					// Old pages and dots go first, since render may run again on the same views.
					viewPager.removeAllViews();
					dotContainer.removeAllViews();
				pageViews = new ImageView[2][];
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				pageViews[0] = new ImageView[items.size()];
				pageViews[1] = new ImageView[items.size()];
				for (int i = 0; i < pageViews.length; i++) {
					for (int j = 0; j < pageViews[i].length; j++) {
						if (i == 0)
							titleView.setText(((ClassNewsItem) items.get(
									0)).getTitle());
						final ClassNewsItem item = (ClassNewsItem) items
								.get(j);
						ImageView pageView = new ImageView(activity);
						pageView.setLayoutParams(params);
						pageView.setScaleType(ImageView.ScaleType.FIT_XY);
						// Both types use the same cache folder and placeholder; only the image
						// source differs, and any other type requests no image.
						if(type==0){
							ImageLoader.getImageLoader().loadImageCache2SD(item.getPicPath(),
									item.getId(), "/.233/233/CONSULT",
									pageView, 8421505,
									R.drawable.default_background);
						}else if (type==1){
							ImageLoader.getImageLoader().loadImageCache2SD(item.getBigPictures(),
									item.getId(), "/.233/233/CONSULT",
									pageView, 8421505,
									R.drawable.default_background);
						}
						pageView.setOnClickListener(new BannerClickListener(this, item));
						pageViews[i][j] = pageView;

					}
				}
				// The pager then jumps to item count × 10000, a multiple of the count, so the
				// first page shows item 0 with room to swipe back.
				adapter = new BannerAdapter(this);
				viewPager.setAdapter(adapter);

				
				// 将页码设为中间一页
				viewPager.setCurrentItem(adapter.getColumnCount() * 10000);

				renderDots();

				// Set after renderDots, because selectPage reads the dots array.
				viewPager.setOnPageChangeListener(new BannerPageListener(this));

				//定时自动滚动
				autoHandler.sendEmptyMessageDelayed(1, 5000);
			
		}} catch (Exception e) {
			e.getMessage();
			
		}


	}

	private void renderDots() {
		// One dot per item, hidden when there is only one.
		dots = new ImageView[adapter.getColumnCount()];

		// 创建并存储ImageView
		ImageView imageView;
		for (int i = 0; i < adapter.getColumnCount(); i++) {
			imageView = new ImageView(activity);
			imageView.setImageResource(
				R.drawable.flipper_normal);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			imageView.setClickable(true);
			imageView.setPadding(activity.getResources()
					.getDimensionPixelOffset(
							R.dimen.flipper_padding),
					activity.getResources()
							.getDimensionPixelOffset(
									R.dimen.flipper_padding),
					activity.getResources()
							.getDimensionPixelOffset(
									R.dimen.flipper_padding),
					activity.getResources()
							.getDimensionPixelOffset(
									R.dimen.flipper_padding));
			if(adapter.getColumnCount()==1){
				imageView.setVisibility(View.GONE);
			}
			dotContainer.addView(imageView);
			dots[i] = imageView;

			dots[i].setEnabled(true);
			dots[i].setTag(i);
		}

		// Dot 0 starts selected, matching the start position.
		currentIndex = 0;
		dots[currentIndex].setEnabled(false);// 设置为白色，即选中状态
	}

	/**
	 * 从position值转换dots的setEnabled(false),并配合着显示title
	 * 
	 * @param position
	 */
	final void selectPage(int position) {
		// position is an item index from 0 to count−1; anything else is ignored.
		if (position < 0 || position > adapter.getColumnCount() - 1){
			return;
		}
		titleView.setText(((ClassNewsItem) items.get(
				position)).getTitle());
		if(type==0){
			// For such an index, position / count is 0, so the reload targets row 0.
			ImageLoader.getImageLoader().loadImageCache2SD(((ClassNewsItem) items.get(
					position)).getPicPath(),
				((ClassNewsItem) items.get(position))
						.getId(),"/.233/233/CONSULT",pageViews[(position
								/ adapter.getColumnCount() % 2)][position
								% adapter.getColumnCount()],8421505,R.drawable.default_background);
		}else if(type==1){
			ImageLoader.getImageLoader().loadImageCache2SD(((ClassNewsItem) items.get(
					position)).getBigPictures(),
				((ClassNewsItem) items.get(position))
						.getId(),"/.233/233/CONSULT",pageViews[(position
								/ adapter.getColumnCount() % 2)][position
								% adapter.getColumnCount()],8421505,R.drawable.default_background);
		}

		if (currentIndex != position) {
			dots[position].setEnabled(false);
			dots[currentIndex].setEnabled(true);
			currentIndex = position;
		}
	}

	
}
