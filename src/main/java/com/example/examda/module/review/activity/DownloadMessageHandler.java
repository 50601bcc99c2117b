/*
 * Callback for the bulk download request. buildRequest walks every lesson of every group and
 * builds a DownloadMovieItem for each lesson that should be downloaded, using the URL for the
 * screen's chosen video quality. It enqueues all of them with DownloadService in a single call.
 * Success, failure and completion all end by opening the cache screen and finishing this one;
 * onFinish dismisses the progress dialog.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.module.down.activity.D04_CachePublicActivity;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.model.MyClassInfo;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DownloadMessageHandler extends RequestCallback {
	final DownloadHandler handler;

	DownloadMessageHandler(DownloadHandler downloadhandler, boolean flag) {
		handler = downloadhandler;
		refresh = flag;
	}

	private final boolean refresh;

	@Override
	public void onFinish() {
		handler.activity.progressDialog.dismiss();
	}

	@Override
	public void onFailure(Message message) {
		// Failure runs onSuccess and then onComplete, so the screen is left the same way whether
		// or not the request fails.
		onSuccess(message);
	}

	@Override
	public void onSuccess(Message message) {
		onComplete(message);
	}

	@Override
	public void onComplete(Message message) {
		handler.activity.startActivity(new Intent(handler.activity.activity,
				D04_CachePublicActivity.class));
		handler.activity.finish();
	}

	@Override
	public Message buildRequest() {
		List list = new ArrayList();
		Iterator iterator = handler.activity.adapter.getGroups().iterator();
		do {
			if (!iterator.hasNext())
				break;
			MyClassInfo myclassinfo = (MyClassInfo) iterator.next();
			Iterator iterator1 = myclassinfo.getDetails().iterator();
			do {
				if (!iterator1.hasNext())
					break;
				MyClassInfo myclassinfo1 = (MyClassInfo) iterator1.next();
				// without refresh, lessons already queued or downloaded are skipped
				if (!refresh) {
					boolean flag;
					if (!myclassinfo1.isLocked() && !myclassinfo1.isFinished())
						flag = false;
					else
						flag = true;
					if (flag)
						continue;
				}
				String s = "";
				String s1 = "";
				// Only FLUENCY, SDTV and UHD pick a URL; any other quality leaves s as the empty
				// string.
				switch (handler.activity.videoQuality) {
				case FLUENCY: 
					s = myclassinfo1.getLiuchangUrl();
					break;

				case SDTV: 
					s = myclassinfo1.getFreelistenUrl();
					break;

				case UHD: 
					s = myclassinfo1.getChaoqingUrl();
					break;

				default:
					s1 = "";
					break;
				}
				// Chapter name and record id come from the group, lesson fields from the lesson,
				// and class name, teacher name and year from the screen's item. The order string
				// is the lesson's orders value followed by s1, which stays empty, so orders 5
				// gives "5".
				list.add(new DownloadMovieItem(
						myclassinfo1.getDCourseId(),
						myclassinfo1.getName(),
						myclassinfo.getChapterName(),
						myclassinfo.getRecordId(),
						myclassinfo1.getMyClassId(),
						handler.activity.item.getMyClassName(),
						myclassinfo1.getTeacherId(),
						handler.activity.item.getTeacherName(),
						handler.activity.item.getYearTh(),
						(new StringBuilder(
								String.valueOf(myclassinfo1.getOrders())))
								.append(s1).toString(), Integer.valueOf(4), s));
			} while (true);
		} while (true);
		// Enqueue is still called with an empty list when every lesson was skipped or there are no
		// lessons.
		DownloadService.enqueue(handler.activity.activity, list);
		// The returned Message carries nothing; none of the callbacks above read its contents.
		return new Message();
	}
}
