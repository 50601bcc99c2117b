/*
 * Builds the two swipe actions behind each collection row, adding the share item first and the
 * delete item second. CollectionMenuItemClickListener depends on this order, because it maps menu
 * index 0 to sharing and index 1 to removal.
 */
package com.example.examda.module.review.newActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ruking.library.view.swipemenulistview.SwipeMenu;
import com.ruking.library.view.swipemenulistview.SwipeMenuCreator;
import com.ruking.library.view.swipemenulistview.SwipeMenuItem;

class CollectionMenuCreator implements SwipeMenuCreator {
	final NR08_CourseCollectionActivity activity;
	
	CollectionMenuCreator(NR08_CourseCollectionActivity activity) {
		this.activity = activity;
	}

	public void create(SwipeMenu menu) {
		// Each item is built on the application context. Its background color, width and title
		// come from the activity's resources, so both items change only through those resource
		// ids.
		SwipeMenuItem shareItem = new SwipeMenuItem(activity.getApplicationContext());
		shareItem.setBackground(new ColorDrawable(activity.getResources().getColor(2131296321)));
		shareItem.setWidth((int)activity.getResources().getDimension(2131099750));
		shareItem.setTitle(2131165231);
		shareItem.setTitleSize(14);
		shareItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(shareItem);

		SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(activity.getResources().getColor(2131296324)));
		deleteItem.setWidth((int)activity.getResources().getDimension(2131099746));
		deleteItem.setTitle(2131165230);
		deleteItem.setTitleSize(14);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
