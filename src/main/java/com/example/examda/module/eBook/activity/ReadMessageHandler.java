/*
 * Runs one chapter-content request for the reading activity and maps its outcome onto that
 * activity's views. The activity's loader state picks which id is sent and how results are shown.
 * doInBackground chooses the catalog id by state and calls BookApi.fetchContent, and the returned
 * Message then reaches onSuccess or one of the error callbacks. State 1 shows progress and errors
 * inside the page, while states 2 to 4 use a loading dialog and, on error, a confirm dialog. For
 * any state other than 1, onEmpty, onNetworkError and onNoResult each fall through to the next,
 * ending in onFailure.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.model.Chapter;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.net.task.TaskCallback;

class ReadMessageHandler extends TaskCallback {

	final EB03_EbookNewReadActivity activity;
	
	ReadMessageHandler(final EB03_EbookNewReadActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void onStart() {
		// State 1 shows the in-page progress. States 2 to 4 close any open loading dialog before
		// replacing it, so only one is referenced at a time. Other states show nothing.
		if (activity.loader.getState() == 1) {
			activity.showProgress();
		} else if (activity.loader.getState() == 2 
			|| activity.loader.getState() == 3 
			|| activity.loader.getState() == 4) {
			if (activity.dialog != null)
				activity.dialog.close();
			activity.dialog = new LoadingDialog(activity.mContext, 2131165216, 
				false, 
				0);
		}
	}

	@Override
	public void onFinish() {
		// Closes the dialog from onStart whatever the outcome; state 1 progress is not touched
		// here.
		if (activity.dialog != null)
			activity.dialog.close();
	}
	
	@Override
	public void onEmpty(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(2130837587, 
				activity.getString(2131165233), 
				activity.eventListener, 
				true);
			activity.bookmarkIcon.setVisibility(View.GONE);
		} else {			
			onNetworkError(msg);
		}
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(2130837587, 
				activity.getString(2131165233), 
				activity.eventListener, 
				true);			
			activity.bookmarkIcon.setVisibility(View.GONE);
			// Unlike onEmpty and onNoResult, this case also reveals the top menu.
			activity.topMenuLayout.setVisibility(View.VISIBLE);
		} else {
			onNoResult(msg);
		}
	}

	@Override
	public void onNoResult(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(2130837584, 
				activity.getString(2131165232), 
				activity.eventListener, 
				true);			
			activity.bookmarkIcon.setVisibility(View.GONE);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(final Message msg) {		
		// With isFree at 1, codes 1002 and 10001 in arg2 open the activity's popup instead of an
		// error message, whatever the loader state.
		if (activity.isFree == 1 && (msg.arg2 == 1002 || msg.arg2 == 10001)) {
			activity.hideProgress();
			activity.showPopup();
			activity.topMenuLayout.setVisibility(View.VISIBLE);
		} else {
			if (activity.loader.getState() == 1) {
				activity.showStatusMessageWithAction(2130837531, 
					activity.getString(2131165234), 
					activity.eventListener, true);			
			} else {
				// A dialog appears only when obj carries a String. Otherwise a failure outside
				// state 1 only hides the bookmark icon.
				if (msg != null && msg.obj instanceof String) {
					ConfirmDialog2.show(activity.mContext, 
						2131166461, 
						(String) msg.obj, 
						2131165228, 
						new ReadExitClickListener(this));
				}
			}
		}
		// Runs on every failure path, including the popup branch.
		activity.bookmarkIcon.setVisibility(View.GONE);
	}

	/*Parse data*/
	@Override
	public void onSuccess(final Message msg) {
		// States 1 to 4 are handled alike; any other state leaves the activity untouched.
		switch (activity.loader.getState()) {			
			case 1:
			case 2:
			case 3:
			case 4:	
				activity.currentChapter = (Chapter) msg.obj;
				// A null chapter, a null key or the key "0" counts as noDuty. In state 1 that
				// shows a status message with only the top menu and no zoom buttons, and the
				// chapter is not cached.
				boolean noDuty = activity.currentChapter == null 
					|| activity.currentChapter.getChapterKey() == null 
					|| activity.currentChapter.getChapterKey().equals("0");
				if (noDuty && activity.loader.getState() == 1) {
					activity.showStatusMessage(2130837562, activity.getString(2131165241));
					activity.topMenuLayout.setVisibility(View.VISIBLE);
					activity.mBtnZoomOut.setVisibility(View.GONE);
					activity.mBtnZoomIn.setVisibility(View.GONE);
				} else if (noDuty && activity.loader.getState() == 1) {
					ConfirmDialog2.show(activity.mContext, 
						2131166461, 
						activity.getString(2131166599), 
						2131165228, 
						new ReadCancelClickListener(this));
				}else{
					/*set menus*/
					activity.topMenuLayout.setVisibility(activity.menuSettings);
					// menuSettings is passed straight to setVisibility for both menus, so it must
					// hold a View visibility constant.
					activity.bottomMenuLayout.setVisibility(activity.menuSettings);
					/*cache progress*/
					BookCacheManager.getInstance(activity.mContext).saveProgress(
										activity.eBookId, 
										activity.currentChapter.getCatalogCount(), 
										activity.currentChapter.getCatalogIndex());
					
					/*prevent request data repeat*/
					if (!activity.cachedItems.contains(activity.currentChapter.getCatalogId())) {
						/*cache current chapter*/
						activity.cachedItems.add(activity.currentChapter.getCatalogId());						
						// cachedItems holds the catalog ids already stored, so a chapter is placed
						// only on its first load. An empty list takes it as the first entry.
						// Otherwise catalogIndex is 1-based: index 3 in a 5-item list overwrites
						// position 2. An index of 0 or above the list size leaves chapters
						// unchanged while the id stays in cachedItems.
						if (activity.chapters.size() == 0) {
							activity.chapters.add(activity.currentChapter);							
						} else if (activity.currentChapter.getCatalogIndex() <= activity.chapters.size() 
							&& activity.currentChapter.getCatalogIndex() > 0) {
							activity.chapters.set(activity.currentChapter.getCatalogIndex() - 1, activity.currentChapter);
						}
					}
					// Once a loaded chapter reports isBuy, isFree becomes 0 for later requests;
					// nothing here sets it back to 1.
					boolean isJoin = activity.currentChapter.isBuy();					
					if (isJoin) {
						activity.isFree = 0;
					}					
					// The zoom buttons are shown only while isFree is 1.
					activity.mBtnZoomOut.setVisibility(activity.isFree == 1? View.VISIBLE : View.GONE);
					activity.mBtnZoomIn.setVisibility(activity.isFree == 1? View.VISIBLE : View.GONE);
					activity.hideProgress();
					activity.initPageViews();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public Message doInBackground() {
		Message msg = new Message();
		String catalogId = "";
		// States 1 and 4 send catelogId, and state 2 sends shareId as it is. State 3 sends
		// shareImageUrl only when it is non-null, non-empty and not "0", and otherwise sends an
		// empty id. Any other state also sends an empty id.
		switch (activity.loader.getState()) {
			case 1:
			case 4:
				catalogId = activity.catelogId;
				break;
			case 2:
				catalogId = activity.shareId;
				if (activity.shareId != null 
					&& activity.shareId.length() > 0 
					&& !activity.shareId.equals("0")) {
					catalogId = activity.shareId;
				}
				break;
			case 3:
				if (activity.shareImageUrl != null 
					&& activity.shareImageUrl.length() > 0 
					&& !activity.shareImageUrl.equals("0")) {
					catalogId = activity.shareImageUrl;
				}
				break;
			default:
				break;
		}
		// The chosen id goes with eBookId and the current isFree, which an earlier onSuccess may
		// have set to 0.
		msg = new BookApi().fetchContent(activity.mContext, 
			catalogId, 
			activity.eBookId, 
			activity.isFree);
		return msg;
	}
}
