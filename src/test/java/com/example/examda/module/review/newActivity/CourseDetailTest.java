package com.example.examda.module.review.newActivity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.tapDialog;
import static com.example.examda.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.api.StudyApi;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A course's detail from the courses tab: its lessons, added to the cart, its introduction with labels, a coupon and its 加入收藏; a bought course's filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class CourseDetailTest {
	@Test
	public void detailCartIntroductionAndFilter() throws Exception {
		Application app = login(1);
		NR01_CourseHomeActivity home = start(NR01_CourseHomeActivity.class, new Intent(app, NR01_CourseHomeActivity.class).putExtra("type", 1));
		// the class-type picker lists the exam's class types
		tap(home, "选课");
		Activity picker = next(home);
		assertEquals(NR13_XQBJActivity.class, picker.getClass());
		png(picker, "nr13");
		assertNotNull(seen(picker.getWindow().getDecorView(), "冲刺班"));
		tapRow(home, "经济法基础冲刺班");
		NR10_CourseDetailsActivity detail = (NR10_CourseDetailsActivity) next(home);
		View screen = detail.getWindow().getDecorView();
		png(detail, "nr10");
		assertNotNull(seen(screen, "第1讲 总论"));
		// the cart toasts: added the first time, already there the second
		tap(detail, "加入购物车");
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		tap(detail, "加入购物车");
		assertEquals("该课程已在购物车中", ShadowToast.getTextOfLatestToast());

		// the 评价 tab shows a comment's row above its 我的订单 bar
		new StudyApi().saveComment(app, "7002", "讲得透彻", "t2", "");
		tap(detail, "评价");
		png(detail, "nr10_comments");
		assertNotNull(seen(screen, "讲得透彻"));
		assertNotNull(seen(screen, "我的订单"));
		tap(detail, "简介");
		idle(20);
		// the labels as their names, and the course's coupon
		assertNotNull(seen(screen, "讲得清楚"));
		// its button, scrolled to as a finger would, keeps the course in 我的收藏
		View favor = seen(screen, "加入收藏");
		favor.requestRectangleOnScreen(new android.graphics.Rect(0, 0, favor.getWidth(), favor.getHeight()), true);
		tapRow(detail, "加入收藏");
		assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
		png(detail, "nr12");
		tap(detail, "领取");
		// a claim that fails (no network) is not told as 操作成功; with the network back it is
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		View get = NR12_CourseIntroductionActivity.progressDialog.getContentView().findViewById(com.example.examda.R.id.btn_tagClose);
		get.performClick();
		idle(10);
		View failed = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		png(failed, "nr12_coupon_failed");
		assertNull(seen(failed, "操作成功"));
		tapDialog("继续");
		shadowOf(cm).setActiveNetworkInfo(net);
		get.performClick();
		idle(10);
		assertNotNull(seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "操作成功"));
		assertEquals(1, ((java.util.List<com.example.examda.module.review.model.Coupon>) new com.example.examda.module.review.myclass.MyClassApi().getCoupon(app).obj).get(0).getIsReceive());

		// a bought course: its menu's filter opens NR11 with the course's teachers by year
		String order = (String) new StudyApi().addOrder(app, "7001", "", "13800000000", "王小明", "北京").obj;
		ApiServer.startAsProxy().setPaid(order);
		NR10_CourseDetailsActivity bought = start(NR10_CourseDetailsActivity.class, new Intent(app, NR10_CourseDetailsActivity.class)
				.putExtra("free", 0).putExtra("courseId", "7001").putExtra("myclassid", "0").putExtra("teacherid", "0"));
		png(bought, "nr10_bought");
		assertNotNull(seen(bought.getWindow().getDecorView(), "第1讲 会计概述"));
		// the menu's centre button fans its entries out
		ViewGroup menu = (ViewGroup) bought.findViewById(com.example.examda.R.id.circularmenumode);
		menu.getChildAt(menu.getChildCount() - 1).performClick();
		idle(10);
		png(bought, "nr10_menu");
		tapRow(bought, "筛选");
		Activity filter = next(bought);
		assertEquals(NR11_ScreenActivity.class, filter.getClass());
		png(filter, "nr11");
	}

	/** The package row opens NR10 with its courses' lessons, and 立即购买 opens the order form for the package. */
	@Test
	public void packageDetail() throws Exception {
		Application app = login(2);
		NR01_CourseHomeActivity home = start(NR01_CourseHomeActivity.class, new Intent(app, NR01_CourseHomeActivity.class).putExtra("type", 1));
		tapRow(home, "初级会计职称VIP套餐");
		NR10_CourseDetailsActivity detail = (NR10_CourseDetailsActivity) next(home);
		png(detail, "nr10package");
		assertNotNull(seen(detail.getWindow().getDecorView(), "第1讲 会计概述"));
		tap(detail, "立即购买");
		Intent form = shadowOf(detail).getNextStartedActivity();
		assertEquals(com.example.examda.module.review.activity.R11_InformationActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("7003", form.getStringExtra("course"));
	}

	/** 选课: with 冲刺班 chosen and 只看已选班级 ticked, NR01 keeps 全部班级 and 冲刺班 and hides the other types. */
	@Test
	public void chosenClassTypeOnly() throws Exception {
		Application app = login(2);
		ActivityController<NR01_CourseHomeActivity> home = Robolectric.buildActivity(NR01_CourseHomeActivity.class,
				new Intent(app, NR01_CourseHomeActivity.class).putExtra("type", 1)).setup();
		idle(20);
		tap(home.get(), "选课");
		ActivityController<NR13_XQBJActivity> picker = Robolectric.buildActivity(NR13_XQBJActivity.class,
				shadowOf(home.get()).getNextStartedActivity()).setup();
		home.pause();
		tap(picker.get(), "冲刺班");
		tap(picker.get(), "只看已选班级");
		png(picker.get(), "nr13chosen");
		picker.pause();
		home.resume();
		idle(20);
		png(home.get(), "nr01chosen");
		View tabs = home.get().findViewById(com.example.examda.R.id.tab_layout);
		assertNotNull(seen(tabs, "冲刺班"));
		assertNull(seen(tabs, "精讲班"));
		assertNull(seen(tabs, "VIP套餐"));
	}
}
