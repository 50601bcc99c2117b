/*
 * Carries out a confirmed removal of one lesson. For a locked lesson, it searches the download
 * queue for entries whose cache key matches, or the stored download list when the queue is empty.
 * Each match is marked selected and DownloadService is started with service type 8. For a finished
 * lesson, the lesson's offline detail is removed from the database instead. In both cases, a
 * DeleteDelayHandler message is sent with a 1000 ms delay, which later calls startDownload for the
 * same lesson and group position.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.model.MyClassInfo;

import java.util.Iterator;
import java.util.List;

class DeleteConfirmListener implements android.view.View.OnClickListener {
    private final MyClassInfo item;
    final DeleteClickListener parent;
    private final int position;

	DeleteConfirmListener(DeleteClickListener deleteclicklistener,
			MyClassInfo myclassinfo, int i) {
		parent = deleteclicklistener;
		item = myclassinfo;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (item.isLocked()) {
			List list;
			// When the in-memory queue is null or empty, DownloadService is started with service
			// type 10 and the database download list is searched instead.
			if (DownloadManager.getInstance().getQueue() == null
					|| DownloadManager.getInstance().getQueue().size() <= 0) {
				Intent intent = new Intent(parent.adapter.activity.activity,
						DownloadService.class);
				intent.putExtra("servicetype", 10);
				parent.adapter.activity.startService(intent);
				list = NetSchoolDatabase
						.getInstance(parent.adapter.activity.activity)
						.getDownloadMovies();
			} else {
				list = DownloadManager.getInstance().getQueue();
			}
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				DownloadMovieItem downloadmovieitem = (DownloadMovieItem) iterator
						.next();
				// The key is myClassId + teacherId + the recordId of the group at position +
				// dCourseId + "new233". This is the same form containsDownloadItem uses, so both
				// places must change together.
				if (downloadmovieitem.buildCacheKey().equals(
						(new StringBuilder(
								String.valueOf(item.getMyClassId()))).append(
								item.getTeacherId()).append(
								((MyClassInfo) parent.adapter.groups
										.get(position)).getRecordId())
								.append(item.getDCourseId())
								.append("new233").toString())) {
					// Every matching entry, not only the first, is selected and triggers its own
					// startService call.
					downloadmovieitem.setSelected(true);
					Intent intent1 = new Intent(parent.adapter.context,
							DownloadService.class);
					intent1.putExtra("servicetype", 8);
					parent.adapter.context.startService(intent1);
				}
			} while (true);
		} else {
			NetSchoolDatabase.getInstance(parent.adapter.context)
					.removeOfflineDetail(
							item.getMyClassId(),
							item.getTeacherId(),
							((MyClassInfo) parent.adapter.groups.get(position))
									.getRecordId(), item.getDCourseId());
		}
		(new DeleteDelayHandler(this, item, position))
				.sendEmptyMessageDelayed(1, 1000L);
	}
}
