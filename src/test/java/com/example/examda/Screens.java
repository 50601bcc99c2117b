/*
 * Test helpers built on Robolectric shadows. login prepares the local server and the session;
 * start and next build activities from intents; idle, until and waitFor give background work and
 * the main looper time. find, seen, shows and texts walk view trees depth first. tap, tapRow and
 * tapDialog find a view by its text, click it and then idle, while png and prompt draw windows to
 * files under target. Everything runs on the test thread, so a helper sees only work the app
 * finished during an idle.
 */
package com.example.examda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.examda.account.SessionManager;
import com.example.examda.api.AccountApi;
import com.example.examda.model.Area;
import com.example.examda.model.ClassNode;
import com.example.examda.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared driving of the screens in tests: the stand-in server, a login with the current exam, starting, waiting, finding texts. */
public class Screens {
	/** user 1 or 2 of the stand-in's data logs in (0 none); the current exam is 初级会计职称 in 北京. */
	public static Application login(int user) throws Exception {
		// Started first, before the login below sends any request.
		ApiServer.startAsProxy();
		Application app = RuntimeEnvironment.getApplication();
		// User 1 and user 2 each have their own phone number and password. Any other positive
		// value logs in as the second user.
		if (user > 0) new AccountApi().login(app, user == 1 ? "13800000000" : "13900000000", user == 1 ? "123456" : "654321");
		ClassNode exam = new ClassNode();
		exam.setClassId("11");
		exam.setCourseClassId("202");
		exam.setNewsClassId("102");
		exam.setClassCname("初级会计职称");
		// Course and area are stored for every user value, 0 included, so even a guest starts with
		// an exam already chosen.
		SessionManager.getInstance().setCurrentCourse(app, exam);
		SessionManager.getInstance().setStudyInfo(app, new Area("1", "北京", 11, "1"));
		return app;
	}

	/** Sets the screen up and lets it load. */
	public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		// 20 rounds: about 1 s of real sleep and 2 s of looper time.
		idle(20);
		return a;
	}

	/** Starts the screen the activity started last. */
	public static Activity next(Activity from) throws Exception {
		// The intent is taken off the shadow's queue. If nothing was started, i is null and
		// getComponent throws a NullPointerException.
		Intent i = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	/** n times: 50 ms for background threads, then 100 ms of the main looper. */
	public static void idle(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			// The real sleep lets network and worker threads answer; idleFor then runs what they
			// posted and moves timers on by 100 ms.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Idles until done (at most 150 times); returns done. */
	public static boolean until(BooleanSupplier done) throws InterruptedException {
		// At most 150 rounds, about 7.5 s of sleep. done is asked once more after the loop, so the
		// result reflects the last idle.
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) idle(1);
		return done.getAsBoolean();
	}

	/** until(done), failing the test if it does not come. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		assertTrue(until(done));
	}

	/** Taps the view showing text in the latest dialog. */
	public static void tapDialog(String text) throws InterruptedException {
		// find needs the whole text to match and ignores visibility. With no match it returns
		// null, and performClick then throws.
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, text).performClick();
		idle(20);
	}

	/** Draws the latest dialog's window into target/NAME.png, failing unless its title is shown on one line and each of words (its message, its buttons' words: a view's whole text, else a part of it) is shown whole, no line cut off. */
	public static View prompt(String name, String title, String... words) throws Exception {
		View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Drawn before the checks, so the picture exists for a failing case too.
		png(root, name);
		TextView t = seen(root, title);
		// A title that wraps to a second line fails here. The message gives the window width and
		// every visible text, to show what was laid out.
		assertTrue("not on one line: " + title + " in " + root.getWidth() + " px: " + texts(root), t != null && t.getLineCount() == 1);
		for (String word : words) {
			View exact = find(root, null, word);
			// An exact match that is shown is preferred; otherwise the first shown text containing
			// the word is used, such as a button whose label is part of a longer string. find
			// returns only TextViews, so the cast holds.
			TextView v = exact != null && exact.isShown() ? (TextView) exact : seen(root, word);
			assertTrue("cut off: " + word + " in " + root.getWidth() + " px: " + texts(root), v != null && whole(v));
		}
		return root;
	}

	/** Whether v is tall enough for all its lines, none cut off. */
	public static boolean whole(TextView v) {
		// Total padding includes room taken by compound drawables. Example: height 40, padding 4
		// and 4, text layout 36: 44 > 40, so the text is cut. getLayout() is null until the view
		// has been laid out.
		return v.getHeight() >= v.getTotalPaddingTop() + v.getLayout().getHeight() + v.getTotalPaddingBottom();
	}

	/** The text view under v showing text (with the tag, if one is given), or null. */
	public static View find(View v, String tag, String text) {
		// contentEquals compares character by character, so styled text still matches a plain
		// string. The first match in depth-first child order wins.
		if (v instanceof TextView && (tag == null || tag.equals(v.getTag())) && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), tag, text);
				if (f != null) return f;
			}
		return null;
	}

	/** Whether a text view under v shows a text holding text. */
	public static boolean shows(View v, String text) {
		// Unlike seen, visibility and size are ignored here, so hidden texts count too.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	/** The text view under v that is shown on the screen (isShown, width and height above 0) with a text holding text, or null. */
	public static TextView seen(View v, String text) {
		// A view that is not shown, or has no size, prunes its whole subtree. Example: a GONE
		// container hides every label inside it, and so does a container laid out at 0 height.
		if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView f = seen(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		return null;
	}

	/** Taps the shown view holding text under the activity's window, failing the test where none is shown. */
	public static void tap(Activity a, String text) throws InterruptedException {
		TextView v = seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		v.performClick();
		idle(20);
	}

	/** Taps a shown row by its text, as a finger on the text reaches the row: the nearest view around it that listens for clicks, or the list item it stands in. */
	public static void tapRow(Activity a, String text) throws InterruptedException {
		View v = seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		// A list row with no listener of its own is clicked the way the list would click it:
		// performItemClick with its position and id. Otherwise the view reached is clicked, which
		// may be the window's root.
		if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int i = list.getPositionForView(v);
			list.performItemClick(v, i, list.getItemIdAtPosition(i));
		} else {
			v.performClick();
		}
		idle(20);
	}

	/** Draws the activity's window into target/NAME.png (the test class needs @GraphicsMode(NATIVE) for text). */
	public static File png(Activity a, String name) throws Exception {
		return png(a.getWindow().getDecorView(), name);
	}

	/** Draws a window's root (an activity's, a popup's or a dialog's) into target/NAME.png. */
	public static File png(View root, String name) throws Exception {
		// createBitmap rejects a zero width or height, so a root that was never laid out still
		// gives a 1×1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to user.dir, the directory the tests run in, e.g. the module root
		// under Maven; an existing file of that name is overwritten.
		File png = new File(System.getProperty("user.dir"), "target/" + name + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png;
	}

	/** The texts shown under v, one a line. */
	public static String texts(View v) {
		// Only visibility counts here, not size. Views that are not TextViews add only their
		// children's lines.
		if (v.getVisibility() != View.VISIBLE) return "";
		StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}
}
