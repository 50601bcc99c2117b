package com.example.examda.module.review;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.model.ClassPackage;
import com.example.examda.module.review.model.CourseClass;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;
import com.example.examda.module.review.newActivity.NR02_MyCourseActivity;
import com.example.examda.module.review.newActivity.NR03_SignProtocolActivity;
import com.example.examda.module.review.newActivity.NR04_ProtocolActivity;
import com.example.examda.server.ApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J38: the courses tab lists the exam's classes by class type; my courses after a paid order; a course's protocol signed. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
	@Test
	public void coursesTabAndMyCourses() throws Exception {
		Application app = login(1);
		NR01_CourseHomeActivity home = start(NR01_CourseHomeActivity.class, new Intent(app, NR01_CourseHomeActivity.class).putExtra("type", 1));
		List<ClassPackage> groups = ReflectionHelpers.getField(home, "courseGroups");
		// "全部班级" first, then the class types 精讲班 and 冲刺班
		assertEquals(3, groups.size());
		assertEquals("精讲班", groups.get(1).getBzName());
		assertEquals(2, groups.get(0).getChildren().size());

		String order = (String) new StudyApi().addOrder(app, "7001", "", "13800000000", "王小明", "北京").obj;
		ApiServer.startAsProxy().setPaid(order);
		NR02_MyCourseActivity mine = start(NR02_MyCourseActivity.class, new Intent(app, NR02_MyCourseActivity.class));
		ExpandableListAdapter adapter = ((ExpandableListView) ReflectionHelpers.getField(mine, "listView")).getExpandableListAdapter();
		// the paid course under its exam class
		assertEquals(1, adapter.getGroupCount());
		assertEquals("7001", ((CourseClass) adapter.getChild(0, 0)).getMyClassId());

		NR03_SignProtocolActivity sign = start(NR03_SignProtocolActivity.class, new Intent(app, NR03_SignProtocolActivity.class).putExtra("myclassid", "7001"));
		((EditText) sign.findViewById(R.id.student_phone)).setText("13800000000");
		((EditText) sign.findViewById(R.id.student_id_code)).setText("110101199001011234");
		((CheckBox) sign.findViewById(R.id.checkbox_accept)).setChecked(true);
		sign.findViewById(R.id.view_scanner_finish).performClick();
		idle(10);
		Intent next = shadowOf(sign).getNextStartedActivity();
		assertEquals(NR04_ProtocolActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(SessionManager.getInstance().signed);
	}
}
