/*
 * On a click, reads the activity's course data and shows a ConfirmDialog2 holding the certificate
 * name and getYearTh on two lines. It has a single OK button with no action attached.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * The certificate badge under a course's chapter list: shows the certificate the course leads to
 * and its issuer.
 */
class CertificateClickListener implements View.OnClickListener {
	final NR10_CourseDetailsActivity activity;

	CertificateClickListener(NR10_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// courseData must hold a MyClassInfo whenever the badge can be clicked, as it is cast
		// without a check.
		MyClassInfo info = (MyClassInfo) activity.courseData;
		ConfirmDialog2.show(activity.activity, R.string.dialog_title, info.getCertificateName() + "\n" + info.getYearTh(), R.string.ok, null);
	}
}
