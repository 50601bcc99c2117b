/*
 * Reacts to swipes in the reader's ViewPager, using state held on the reading activity: the
 * chapter list, the current chapter and the page index. On each selection it sets the share fields
 * and then either asks the activity's loader for more chapters or shows the selected page. The
 * scroll callbacks only clear the loading flag that page selection sets.
 */
package com.example.examda.module.eBook.activity;

import android.support.v4.view.ViewPager;

import com.example.examda.module.eBook.model.Chapter;

/**
 * OnPageChangeListener
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The reading activity; every value this listener reads or writes is a field or method on it.
     */
    final EB03_EbookNewReadActivity activity;

    PageChangeListener(EB03_EbookNewReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Set before any branch so the loading state covers the load; onPageScrolled and
        // onPageScrollStateChanged both clear it again.
        this.activity.setLoading(true);
        // A position at or past the list size gives a null chapter and so an empty key, instead of
        // an index exception.
        Chapter chapter = position < this.activity.chapters.size() ? (Chapter)this.activity.chapters.get(position) : null;
        String chapterKey = chapter != null ? chapter.getChapterKey() : "";
        // Both share fields come from the chapter shown before this selection, because
        // currentChapter is only replaced in the last branch.
        this.activity.shareId = this.activity.currentChapter != null ? this.activity.currentChapter.getNextCatalogId() : "";
        this.activity.shareImageUrl = this.activity.currentChapter != null ? this.activity.currentChapter.getPrevCatalogId() : "";
        // Comparing the stored pageIndex with position gives the swipe direction: going back
        // passes 3 to the loader, going forward passes 2.
        if(this.activity.pageIndex > position && chapterKey == null) {
            this.activity.pageIndex = position;
            this.activity.loader.load(3, this.activity.eventListener);
        } else if(this.activity.pageIndex < position && chapterKey == null) {
            this.activity.pageIndex = position;
            this.activity.loader.load(2, this.activity.eventListener);
        } else {
            // When neither load branch applies, the chapter at this position becomes current and
            // is shown, and then pageIndex takes the new position.
            this.activity.currentChapter = chapter;
            this.activity.loadPage(position);
            this.activity.pageIndex = position;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        this.activity.setLoading(false);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        this.activity.setLoading(false);
    }
}
