/*
 * Dispatches each reader menu tap by view id and works directly on the reader activity's fields.
 * The zoom cases keep textSize1 between textSize2 and mediumTextSize and switch the two buttons on
 * or off at each bound. The star case toggles the current chapter in BookCacheManager's bookmarks,
 * and the other cases open the bookmark screen or show the tool panel.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.model.Chapter;

/**
 * The reader's menu buttons: text size down/up, the bookmark star of the shown chapter, the
 * bookmark list (EB06's bookmark tab) and the tool panel (reading modes and brightness).
 */
class MenuClickListener implements View.OnClickListener {

	final EB03_EbookNewReadActivity activity;

	MenuClickListener(EB03_EbookNewReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contentview_button_zoom_out:
			// 不小于 textSize2, 到下限后缩小按钮不可用
			activity.textSize1 = Math.max(activity.textSize2, activity.textSize1 - activity.smallTextSize);
			// Example: with textSize1 20, smallTextSize 2 and textSize2 16, one tap gives 18 with
			// zoom out still on, and the next gives 16 and turns zoom out off.
			activity.mBtnZoomOut.setEnabled(activity.textSize1 > activity.textSize2);
			activity.mBtnZoomIn.setEnabled(true);
			activity.updateTextSize();
			break;
		case R.id.contentview_button_zoom_in:
			// The upper bound works the same way: with mediumTextSize 24 and smallTextSize 2, 22
			// goes to 24, and then zoom in is turned off.
			activity.textSize1 = Math.min(activity.mediumTextSize, activity.textSize1 + activity.smallTextSize);
			activity.mBtnZoomIn.setEnabled(activity.textSize1 < activity.mediumTextSize);
			activity.mBtnZoomOut.setEnabled(true);
			activity.updateTextSize();
			break;
		case R.id.contentview_imagebutton_star:
			Chapter chapter = activity.getCurrentChapter();
			// Without a chapter or catalog id there is nothing to key a bookmark on, so the tap
			// does nothing.
			if (chapter == null || chapter.getCatalogId() == null)
				break;
			BookCacheManager cache = BookCacheManager.getInstance(activity.mContext);
			// Bookmarks are keyed by catalog id within this book, so this check decides between
			// removing and adding.
			if (cache.isFavorite(chapter.getCatalogId(), activity.eBookId)) {
				cache.removeFavorite(chapter.getCatalogId(), activity.eBookId);
			} else {
				cache.addFavorite(chapter.getCatalogId(), activity.eBookId, chapter.getTitle());
			}
			// The star is redrawn from the stored state, after the cache has been changed.
			activity.updateBtnStar(chapter);
			break;
		case R.id.btnBookmark:
			// 书签页选中后由 onResume 按 readCatalogId 加载
			activity.appManager.topActivity = activity;
			// The book's title, description, fenxangID and imageUrl extras are copied from this
			// reader's own intent, so the bookmark screen gets them unchanged.
			activity.startActivity(new Intent(activity.mContext, EB06_DirMarGroupActivity.class)
					.putExtra("eBookId", activity.eBookId)
					.putExtra("isFree", activity.isFree)
					.putExtra("typeId", R.id.rbtn_eb06_mark)
					.putExtra("curCatelogId", chapter(activity))
					.putExtra("title", activity.getIntent().getStringExtra("title"))
					.putExtra("description", activity.getIntent().getStringExtra("description"))
					.putExtra("fenxangID", activity.getIntent().getStringExtra("fenxangID"))
					.putExtra("imageUrl", activity.getIntent().getStringExtra("imageUrl")));
			break;
		case R.id.btnTool:
			// Shows the settings layout and bottom bar and hides the settings panel and page seek
			// bar, so only the tool controls are visible.
			activity.mSettingsLayout.setVisibility(View.VISIBLE);
			activity.mSettingsPanel.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.seekBar.setVisibility(View.GONE);
			// The brightness bar is set from the stored screen brightness each time the panel
			// opens.
			activity.mSeekBrightness.setProgress(activity.mScreenBrightness);
			break;
		default:
			break;
		}
	}

	private static String chapter(EB03_EbookNewReadActivity activity) {
		Chapter chapter = activity.getCurrentChapter();
		// Returns "" when no chapter is shown; the bookmark screen still gets a string extra.
		return chapter == null ? "" : chapter.getCatalogId();
	}
}
