/*
 * Feeds push payloads to the app's receiver as broadcasts shaped like the push SDK's. It then
 * reads the posted notifications from the NotificationManager shadow, looking each one up by its
 * type as the id. The main looper is moved forward five seconds so that delayed posting runs. The
 * tests show that two pushes arriving close together end as one notification, for the later push.
 */
package com.example.examda.broadcastAndService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification that opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void push(String json) {
		// The broadcast is limited to this package, and the action and payload extras carry what
		// the receiver reads.
		app.sendBroadcast(new Intent("com.igexin.sdk.action.examda").setPackage(app.getPackageName())
				.putExtra("action", 10001).putExtra("payload", json.getBytes()));
		// Runs the receiver, which is dispatched on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Notification shown(int type) {
		// The notification id equals the push type, so type 1 and type 4 land in different slots.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(type);
	}

	/** A later news push opens its own article, not the one of the push before it. */
	@Test
	public void newsPushOpensItsOwnArticle() {
		push("{\"type\":1,\"typeId\":\"3001\",\"content\":\"第一篇\"}");
		// Five seconds of looper time let the delayed post happen before the notification is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("3001", shadowOf(shown(1).contentIntent).getSavedIntent().getStringExtra("id"));
		// Same type 1, so this push replaces the first one; its intent must carry 3004, not the
		// earlier 3001.
		push("{\"type\":1,\"typeId\":\"3004\",\"content\":\"第二篇\"}");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent open = shadowOf(shown(1).contentIntent).getSavedIntent();
		assertEquals(C20_NewsDetails.class.getName(), open.getComponent().getClassName());
		assertEquals("3004", open.getStringExtra("id"));
	}

	@Test
	public void onlyTheLastPushOfAQuietPeriodIsShown() {
		push("{\"type\":1,\"typeId\":\"42\",\"content\":\"first\"}");
		push("{\"type\":4,\"url\":\"http://m.exam.example/a\",\"content\":\"second\"}");
		// Both pushes came before the clock moved, so only the second one, of type 4, gets posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The type 1 push was followed by another within the quiet period, so it never produced a
		// notification.
		assertNull(shown(1));
		assertEquals(O04_PublicWebActivity.class.getName(),
				shadowOf(shown(4).contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
