/*
 * Click handler for downloading all lessons. It scans every lesson of every group for one that is
 * locked or finished. If it finds one, it shows a dialog whose buttons call
 * syncDownloadStates(true) or syncDownloadStates(false). Otherwise it calls
 * syncDownloadStates(false) directly.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.util.Iterator;

class DownloadConfirmClickListener implements android.view.View.OnClickListener {
	final R18_DlgTriggerEditActivity activity;

	DownloadConfirmClickListener(R18_DlgTriggerEditActivity dlgtriggereditactivity) {
		activity = dlgtriggereditactivity;
	}

	@Override
	public void onClick(View view) {
		// The flag stays false when there are no groups or no lessons, so no dialog appears in
		// that case.
		boolean flag = false;
		Iterator iterator = activity.adapter.getGroups().iterator();
		do {
			if (!iterator.hasNext())
				break;
			MyClassInfo myclassinfo = (MyClassInfo) iterator.next();
			Iterator iterator1 = myclassinfo.getDetails().iterator();
			do {
				if (!iterator1.hasNext())
					break;
				MyClassInfo myclassinfo1 = (MyClassInfo) iterator1.next();
				// The scan keeps going after a match; the flag only records whether at least one
				// lesson is locked or finished.
				if (myclassinfo1.isLocked() || myclassinfo1.isFinished())
					flag = true;
			} while (true);
		} while (true);
		// ask first when some lessons are already queued or downloaded
		if (flag)
			ConfirmDialog2.show(activity.activity, 2131165226,
					activity.getString(2131165667), 2131165668, 2131165669,
					new ConfirmYesClickListener(this),
					new ConfirmNoClickListener(this));
		else
			activity.syncDownloadStates(false);
	}
}
