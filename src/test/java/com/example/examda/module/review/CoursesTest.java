/*
 * Three Robolectric tests of the courses part. Each logs in through Screens.login(1). Where a
 * course must be owned, each adds an order with StudyApi and marks it paid on the ApiServer proxy
 * before any screen opens. The first goes from NR01 to NR02, NR03 and NR04, and ends with
 * SessionManager's signed flag set. The second signs the package's protocol through MyClassApi
 * instead of the screen and follows NR02 into NR05. The third stays on NR03 and feeds it inputs
 * that fail its checks one at a time.
 */
package com.example.examda.module.review;

import com.example.examda.Screens;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;
import com.example.examda.module.review.newActivity.NR02_MyCourseActivity;
import com.example.examda.module.review.newActivity.NR03_SignProtocolActivity;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.module.review.newActivity.NR04_ProtocolActivity;
import com.example.examda.module.review.newActivity.NR05_VIPIamelloseActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The courses tab lists the exam's classes by class type; my courses after a paid order; a course's protocol signed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursesTest {
	@Test
	public void coursesTabAndMyCourses() throws Exception {
		Application app = login(1);
		// The order is created and paid before NR01 opens, so NR02 already lists the course when
		// reached.
		String order = (String) new StudyApi().addOrder(app, "7001", "", "13800000000", "王小明", "北京").obj;
		ApiServer.startAsProxy().setPaid(order);
		NR01_CourseHomeActivity home = start(NR01_CourseHomeActivity.class, new Intent(app, NR01_CourseHomeActivity.class).putExtra("type", 1));
		png(home, "nr01");
		// "全部班级" first, then the class types; the first page lists the exam's courses
		assertNotNull(seen(home.getWindow().getDecorView(), "精讲班"));
		assertNotNull(seen(home.getWindow().getDecorView(), "经济法基础冲刺班"));

		tap(home, "我的课程");
		Activity mine = next(home);
		assertEquals(NR02_MyCourseActivity.class, mine.getClass());
		png(mine, "nr02");
		// the paid course under its exam class, its protocol not signed yet
		assertNotNull(seen(mine.getWindow().getDecorView(), "初级会计实务精讲班"));
		// Signing starts from the course's row; next hands back the NR03 it started, cast so its
		// views can be filled.
		tap(mine, "签署协议");
		NR03_SignProtocolActivity sign = (NR03_SignProtocolActivity) next(mine);
		// the prefill: the user's phone in the phone field
		assertEquals("13800000000", ((EditText) sign.findViewById(R.id.student_phone)).getText().toString());
		((EditText) sign.findViewById(R.id.student_id_code)).setText("110101199001011234");
		((CheckBox) sign.findViewById(R.id.checkbox_accept)).setChecked(true);
		png(sign, "nr03");
		tap(sign, "提交");
		Activity signed = next(sign);
		assertEquals(NR04_ProtocolActivity.class, signed.getClass());
		// The flag is read straight from the SessionManager singleton after the submit.
		assertTrue(SessionManager.getInstance().signed);
		png(signed, "nr04");
		// NR04 must show the ID number and phone that were just entered on NR03.
		assertNotNull(seen(signed.getWindow().getDecorView(), "110101199001011234"));
		assertNotNull(seen(signed.getWindow().getDecorView(), "13800000000"));
	}

	/** VIP: a bought package (zhuHeTf 1, its protocol signed) opens NR05 from my courses, listing its courses; a course opens its detail. */
	@Test
	public void vipPackage() throws Exception {
		Application app = login(1);
		String order = (String) new StudyApi().addOrder(app, "7003", "", "13800000000", "王小明", "北京").obj;
		ApiServer.startAsProxy().setPaid(order);
		// The protocol is signed through MyClassApi before NR02 opens, so this test reaches NR05
		// without going through NR03.
		new MyClassApi().addProtocol(app, "王小明", "13800000000", "7003", "110101199001011234");
		NR02_MyCourseActivity mine = start(NR02_MyCourseActivity.class, new Intent(app, NR02_MyCourseActivity.class));
		Screens.tapRow(mine, "初级会计职称VIP套餐");
		Activity vip = next(mine);
		assertEquals(NR05_VIPIamelloseActivity.class, vip.getClass());
		png(vip, "nr05");
		assertNotNull(seen(vip.getWindow().getDecorView(), "经济法基础冲刺班"));
		Screens.tapRow(vip, "初级会计实务精讲班");
		// The detail intent is read rather than launched; its courseId must be 7001, the course of
		// the tapped row inside the package.
		Intent detail = shadowOf(vip).getNextStartedActivity();
		assertEquals(NR10_CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("7001", detail.getStringExtra("courseId"));
	}

	/** NR03's checks in order: an empty name, a wrong ID number (15 or 18 digits pass), the agreement box; each shows its toast and sends nothing. */
	@Test
	public void signChecks() throws Exception {
		Application app = login(1);
		NR03_SignProtocolActivity sign = start(NR03_SignProtocolActivity.class, new Intent(app, NR03_SignProtocolActivity.class).putExtra("myclassid", "7001"));
		EditText name = (EditText) sign.findViewById(R.id.student_name), code = (EditText) sign.findViewById(R.id.student_id_code);
		// The checks run in order, so each later step first fixes the field refused before it; the
		// empty name comes first.
		name.setText("");
		tap(sign, "提交");
		assertEquals("请输入学员姓名", ShadowToast.getTextOfLatestToast());
		name.setText("王小明");
		// 17 digits is neither 15 nor 18, so the ID check refuses it.
		code.setText("11010119900101123");
		tap(sign, "提交");
		assertEquals("请输入正确的身份证号码（15或18位）", ShadowToast.getTextOfLatestToast());
		// 15 digits pass the ID check, leaving the unticked agreement box as the next refusal.
		code.setText("110101900101123");
		tap(sign, "提交");
		assertEquals("请阅读并同意报名协议", ShadowToast.getTextOfLatestToast());
		// None of the three refused submits started an activity.
		assertNull(shadowOf(sign).getNextStartedActivity());
	}
}
