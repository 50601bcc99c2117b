/*
 * Dispatches the reading activity's toolbar and settings buttons by view id, reading and writing
 * the activity's shared fields directly. Each click first refreshes currentChapter from
 * getCurrentChapter, so the catalog-based actions use that chapter. Two ids start
 * EB06_DirMarGroupActivity with extras that differ only in typeId. The zoom ids step textSize1 by
 * smallTextSize between textSize2 and mediumTextSize. One id toggles a favorite for the current
 * catalog id in BookCacheManager.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.wxapi.ShareManager;

class ReaderToolbarClickListener implements View.OnClickListener {

	final EB03_EbookNewReadActivity activity;
	
	ReaderToolbarClickListener(final EB03_EbookNewReadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {		
		activity.currentChapter = activity.getCurrentChapter();
		// Stays empty when no chapter is current, and that empty id is what the extras and
		// addFavorite then receive.
		String curCatalogId = "";
		if (activity.currentChapter != null) {
			curCatalogId = activity.currentChapter.getCatalogId();
		}
		switch (v.getId()) {				
			case 2131362364:
				// The reader is recorded as appManager.topActivity before the launch, as in the
				// next case.
				activity.appManager.topActivity = activity;
				activity.startActivity(new Intent(activity.mContext, EB06_DirMarGroupActivity.class)
					.putExtra("eBookId", activity.eBookId)
					.putExtra("isFree", activity.isFree)
					.putExtra("typeId", 2131362431)
					.putExtra("curCatelogId", curCatalogId)
					.putExtra("title", activity.getIntent().getStringExtra("title"))
					.putExtra("description", activity.getIntent().getStringExtra("description"))
					.putExtra("fenxangID", activity.getIntent().getStringExtra("fenxangID"))
					.putExtra("imageUrl", activity.getIntent().getStringExtra("imageUrl")));
				break;
			// Same launch as the case above, differing only in typeId.
			case 2131362365:
				activity.appManager.topActivity = activity;
				activity.startActivity(new Intent(activity.mContext, EB06_DirMarGroupActivity.class)
					.putExtra("eBookId", activity.eBookId)
					.putExtra("isFree", activity.isFree)
					.putExtra("typeId", 2131362432)
					.putExtra("curCatelogId", curCatalogId)
					.putExtra("title", activity.getIntent().getStringExtra("title"))
					.putExtra("description", activity.getIntent().getStringExtra("description"))
					.putExtra("fenxangID", activity.getIntent().getStringExtra("fenxangID"))
					.putExtra("imageUrl", activity.getIntent().getStringExtra("imageUrl")));
				break;
			case 2131362366:
				// Shows the settings layout with the bottom menu and gives the bottom menu a fixed
				// height. It adds a RelativeLayout ABOVE rule that places the content view above a
				// sibling, and swaps the seek bar for the bottom layout. The brightness slider is
				// set to mScreenBrightness.
				activity.mSettingsLayout.setVisibility(View.VISIBLE);
				activity.bottomMenuLayout.setVisibility(View.VISIBLE);
				activity.mSettingsPanel.setVisibility(View.GONE);
				// The params are edited and then set back, because setLayoutParams is what
				// requests the new layout.
				RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) activity.bottomMenuLayout.getLayoutParams();
				bottomLayoutParams.height = activity.getResources().getDimensionPixelSize(2131099989);
				activity.bottomMenuLayout.setLayoutParams(bottomLayoutParams);				
				View contentLayout = activity.findViewById(2131362381);
				RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
				contentLayoutParams.addRule(RelativeLayout.ABOVE, 2131362377);
				contentLayout.setLayoutParams(contentLayoutParams);
				activity.bottomLayout.setVisibility(View.VISIBLE);
				activity.seekBar.setVisibility(View.GONE);
				activity.mSeekBrightness.setProgress(activity.mScreenBrightness);
				break;
			/*it set content text size*/
			case 2131362370:
				// Below or at textSize2, the size is clamped and further decreases are
				// blocked. It is the zoom-out button that gets disabled.
				if (activity.textSize1 <= activity.textSize2) {
					activity.mBtnZoomOut.setEnabled(false);			
					activity.mBtnZoomOut.setClickable(false);
					activity.textSize1 = activity.textSize2;
				} else {						
					activity.mBtnZoomOut.setEnabled(true);
					activity.mBtnZoomOut.setClickable(true);
					// With textSize1 20, textSize2 16 and smallTextSize 2, clicks give 18 and then
					// 16, and the next click disables zoom-out and keeps 16. Stepping down
					// re-enables zoom-in, which the upper clamp may have disabled.
					activity.textSize1 -= activity.smallTextSize;
					activity.mBtnZoomIn.setEnabled(true);
					activity.mBtnZoomIn.setClickable(true);
				}
				// updateTextSize applies textSize1 after either branch, including the clamped one.
				activity.updateTextSize();
				break;
			case 2131362372:
				// This clamps the size at mediumTextSize as the upper limit, disabling
				// the zoom-in button, so mediumTextSize must be larger than textSize2.
				if (activity.textSize1 >= activity.mediumTextSize) {
					activity.mBtnZoomIn.setEnabled(false);				
					activity.mBtnZoomIn.setClickable(false);
					activity.textSize1 = activity.mediumTextSize;
				} else {						
					activity.mBtnZoomIn.setEnabled(true);
					activity.mBtnZoomIn.setClickable(true);
					// With textSize1 20, mediumTextSize 24 and smallTextSize 2, clicks give 22 and
					// then 24, and the next click disables zoom-in and keeps 24.
					activity.textSize1 += activity.smallTextSize;
					activity.mBtnZoomOut.setEnabled(true);		
					activity.mBtnZoomOut.setClickable(true);
				}
				activity.updateTextSize();
				break;
			// This id goes through onBackPressed, while the next one calls finish directly and
			// bypasses any back handling the activity adds.
			case 2131362387:
				activity.onBackPressed();
				break;
			case 2131362388:
				activity.finish();
				break;
			case 2131362389:
				new ShareManager().loginWithWeixin(activity.mContext);
				break;
			case 2131362390:
				// With no current chapter the favorite check is skipped, so the code tries
				// addFavorite with an empty id and title. The icon changes only when the cache
				// call returns true: bookmarkColor after an add, txtColor after a remove.
				boolean isFavorite = false;
				if (activity.currentChapter != null) 
					isFavorite = BookCacheManager.getInstance(activity.mContext).isFavorite(curCatalogId, activity.eBookId);
				if (!isFavorite) {
					String title = "";
					if (activity.currentChapter != null) {
						title = activity.currentChapter.getTitle();
					}
					boolean b = BookCacheManager.getInstance(activity.mContext).addFavorite(curCatalogId, activity.eBookId, title);
					if (activity.bookmarkIcon != null && b)
						activity.bookmarkIcon.setImageResource(activity.bookmarkColor.resourceId);
				} else {
					if (activity.currentChapter != null && isFavorite) {
						boolean b = BookCacheManager.getInstance(activity.mContext).removeFavorite(curCatalogId, activity.eBookId);
						if (activity.bookmarkIcon != null && b)
							activity.bookmarkIcon.setImageResource(activity.txtColor.resourceId);
					}
				}
				break;
			default:
				break;
		}
	}
}
