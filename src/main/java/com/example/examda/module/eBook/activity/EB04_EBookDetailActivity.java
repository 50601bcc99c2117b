/*
 * Shows the details of one book. onCreate sets up the title bar and cart button, then starts
 * loader request 1; its callback, EB04DetailHandler, passes the fetched Book to showBookDetail
 * through the static accessor. showBookDetail fills in text, cover, discount rows and prices, and
 * attaches the activate, read, trial, share and purchase listeners. onResume refreshes the cart
 * badge and plays a short pulse on the cart button.
 */
package com.example.examda.module.eBook.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.eBook.model.Book;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ImageLoader;

public class EB04_EBookDetailActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebook_detail_layout);
		showTitleById(R.string.eBook_store, 2131296319, 2131296318);
		showBackIcon(R.drawable.ic_back_white);
		findViewById(R.id.bottom).setOnClickListener(new EB04PurchaseClickListener(this));
		loader.load(1,eventListener);
	}
	/**
	 * Field initializers run before onCreate, so this callback exists when loader.load is called
	 * there.
	 */
	RequestCallback eventListener  = new EB04DetailHandler(this);
	
	@Override
	protected void onAttachContext(Context context, int requestCode) {
		switch (requestCode) {
		case 4:
			finish();
			break;
		default:
			break;
		}
	}

	// accessor used by the listener classes of this package
	static void access$1800(EB04_EBookDetailActivity activity, Book book) {
		activity.showBookDetail(book);
	}
	
	void showBookDetail(final Book book) {
		TextView TV_prices_list= (TextView) findViewById(R.id.TV_prices_list);
		TextView price = (TextView) findViewById(R.id.price);
		TextView ebook_price = (TextView) findViewById(R.id.ebook_price);
		TextView ebook_price_list = (TextView) findViewById(R.id.ebook_price_list);
		View price_list_line = findViewById(R.id.price_list_line);
		View img_discount02 = findViewById(R.id.img_discount02);
		TextView subtitle = (TextView) findViewById(R.id.subtitle);
		TextView tv_show = (TextView) findViewById(R.id.tv_show);
		TextView book_name = (TextView) findViewById(R.id.book_name);
		TextView tv_editor = (TextView) findViewById(R.id.tv_editor);
		ImageView book_img = (ImageView) findViewById(R.id.book_img);
		ImageView finishImg = (ImageView) findViewById(R.id.img_1);
		TextView groupeditor = (TextView) findViewById(R.id.tv_group_editor);
		View btn_share = findViewById(R.id.btn_share);
		View btnBuy = findViewById(R.id.btnBuy);
		View btnPurchase = findViewById(R.id.phone);
		View btnActive = findViewById(R.id.btnActive);
		View btnShare = findViewById(R.id.qq);
		View btnShop = findViewById(R.id.de);
		View btnFree = findViewById(R.id.msg);
		View btnTry = findViewById(R.id.btnTry);
		View btnCart = findViewById(R.id.btnCart);
		
		LinearLayout layoutDiscounts = (LinearLayout)findViewById(R.id.discounts_layout);
		
		//折扣
		for(int i=0;i<book.getDiscounts().size();i++){
			View aView = getLayoutInflater().inflate(R.layout.listview_ebook_discount_detail, null);
			ImageView aImgDiscount = (ImageView)aView.findViewById(R.id.img_dis);
			TextView aTVDiscount = (TextView)aView.findViewById(R.id.tv_details);
			View aLinePice = aView.findViewById(R.id.view_line);
			if(i>=book.getDiscounts().size()-1) aLinePice.setVisibility(View.GONE);
			else aLinePice.setVisibility(View.VISIBLE);
			// String.split takes a regular expression, so the pipe has to be escaped.
			String disconunts[] = book.getDiscounts().get(i).split("\\|");
			if(disconunts[0].equals("1")) aImgDiscount.setImageResource(R.drawable.icon_e_books_coupon_1);
			else if(disconunts[0].equals("2")) aImgDiscount.setImageResource(R.drawable.icon_e_books_coupon_2);
			else if(disconunts[0].equals("3")) aImgDiscount.setImageResource(R.drawable.icon_e_books_coupon_3);
			else aImgDiscount.setImageResource(R.drawable.icon_e_books_coupon_0);
			aTVDiscount.setText(Html.fromHtml(disconunts[disconunts.length - 1]));
			layoutDiscounts.addView(aView);
			
		}
		book_name.setText(book.getBookName());
		tv_show.setText(book.getBookContent());
		subtitle.setText(book.getSubtitle());
		ImageLoader.getImageLoader().loadImageCache2SD(appManager.appendImageSize(book.getBookImg(), 196, 0),"", "/.233/233/COURSE",book_img, 8421505, R.drawable.icon_class_downloading_failed);
		groupeditor.setText(getString(R.string.class_detail_course_manager, book.getGroupEditor()));
		tv_editor.setText(getString(R.string.class_detail_course_teacher, book.getEditor()));
		// setFlags replaces every paint flag, so anti-aliasing is set again after turning on
		// strikethrough.
		TV_prices_list.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		TV_prices_list.getPaint().setAntiAlias(true);
		ebook_price_list.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		ebook_price_list.getPaint().setAntiAlias(true);
		
		// A lower good price shows the old price crossed out, for example good 30 and old 50 shows
		// "￥50". The getTypes switch below then sets both views' visibility in every case, so the
		// switch decides what finally shows, while the text set here stays.
		if(book.getGoodPrice() >= book.getOldPrice()){
			price_list_line.setVisibility(View.GONE);
		}else{
			img_discount02.setVisibility(View.VISIBLE);
			TV_prices_list.setText("￥"+book.getOldPrice());
		}
		if(book.getEbookGoodPrice() >= book.getEbookOldPrice()){
			price_list_line.setVisibility(View.GONE);
		}else{
			img_discount02.setVisibility(View.VISIBLE);
			ebook_price_list.setText("￥"+book.getEbookOldPrice());
		}
		
		ebook_price.setText("￥"+book.getEbookGoodPrice());
        price.setText("￥"+book.getGoodPrice());
        //划掉线与优惠图片显示
        switch (book.getTypes()) {
        case 1:  img_discount02.setVisibility(View.VISIBLE);
	        	 price_list_line.setVisibility(View.GONE);
        		break;
        case 2:  img_discount02.setVisibility(View.VISIBLE);
				 price_list_line.setVisibility(View.VISIBLE);
				break;
        default:img_discount02.setVisibility(View.GONE);
	        	 price_list_line.setVisibility(View.VISIBLE);
        		break;
        }
        finishImg.setOnClickListener(new EB04CourseClickListener(this,book));
        
        btnActive.setOnClickListener(new EB04ActivateClickListener(this,book));//激活
        btnFree.setOnClickListener(new EB04ReadClickListener(this,book));
        btnBuy.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(new EB04ShareClickListener(this));
        btnTry.setOnClickListener(new EB04TrialReadClickListener(this, book));	//试读
        
        btn_share.setOnClickListener(new EB04ShareBookClickListener(this,book));
        // One listener instance serves the cart, purchase and shop buttons.
        EB04PopupClickListener popupClickListener  = new EB04PopupClickListener(this, book);
        btnCart.setOnClickListener(popupClickListener);
        btnPurchase.setOnClickListener(popupClickListener);
        btnShop.setOnClickListener(popupClickListener);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs only when appManager.mContext is set: it syncs share data and passes the result to
		// the object from appManager.getTencent. Clearing the flag means this happens once per
		// flagged result.
		if(appManager.mContext){
			new ShareManager().syncReviewData(activity);
			appManager.getTencent((Context)activity ).onActivityResult(requestCode, resultCode, data);
			appManager.mContext = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		updateCartCount();
	}
	
	/**
	 * The badge shows the cart count when it is above zero; otherwise it is hidden and emptied.
	 */
	final void updateCartCount(){
		TextView tvCartCount = (TextView) findViewById(R.id.countTv);
		if (appManager.getCourseCount() > 0) {
			tvCartCount.setVisibility(View.VISIBLE);
			tvCartCount.setText(appManager.getCourseCount() + "");
		} else {
			tvCartCount.setVisibility(View.GONE);
			tvCartCount.setText("");
		}
		
		final View btnCart = findViewById(R.id.bottom);
		final AnimationSet animSet = new AnimationSet(false);
		animSet.setFillAfter(true);
		
		// The two scales run back to back: up by 1.1 over 100 ms, then, starting at 100 ms, by
		// 1/1.1. Inside the set they compose, so the net scale is 1.1 × (1/1.1) = 1 and fillAfter
		// leaves the button at normal size.
		final ScaleAnimation scale1 = new ScaleAnimation(1.f, 1.1f, 1.f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale1.setDuration(100);
		scale1.setStartOffset(0);
		scale1.setFillAfter(true);
		animSet.addAnimation(scale1);
		
		final ScaleAnimation scale2 = new ScaleAnimation(1.f, 1.f / 1.1f, 1.f, 1.f / 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale2.setDuration(100);
		scale2.setStartOffset(100);
		scale2.setFillAfter(true);
		animSet.addAnimation(scale2);
		
		btnCart.startAnimation(animSet);
	}
}
