package com.example.examda.module.review.newActivity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.module.review.model.Coupon;
import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.module.review.myclass.MyClassApi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39: a course's detail with its chapters and lessons; a coupon received from its introduction. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
	@Test
	public void detailAndCoupon() throws Exception {
		Application app = login(1);
		NR10_CourseDetailsActivity detail = start(NR10_CourseDetailsActivity.class, new Intent(app, NR10_CourseDetailsActivity.class)
				.putExtra("free", 0).putExtra("courseId", "7001").putExtra("myclassid", "0").putExtra("teacherid", "0"));
		MyClassInfo info = (MyClassInfo) detail.courseData;
		MyClassInfo chapter = (MyClassInfo) info.getDetails().get(0);
		assertEquals("第一章 会计概述", chapter.getChapterName());
		assertEquals("第1讲 会计概述", ((MyClassInfo) chapter.getDetails().get(0)).getName());
		assertEquals("7101", detail.getCourseInfo("")[10]);

		NR12_CourseIntroductionActivity intro = start(NR12_CourseIntroductionActivity.class, new Intent(app, NR12_CourseIntroductionActivity.class)
				.putExtra("free", 3).putExtra("myclassid", "7001").putExtra("courseId", "0"));
		intro.findViewById(R.id.iv_nr12_coupon).performClick();
		idle(10);
		NR12_CourseIntroductionActivity.progressDialog.getContentView().findViewById(R.id.btn_tagClose).performClick();
		idle(10);
		List<Coupon> coupons = (List<Coupon>) new MyClassApi().getCoupon(app).obj;
		assertEquals(1, coupons.get(0).getIsReceive());
	}
}
