package com.example.examda.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.ruking.library.common.util.HashUtil;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J55: a WeChat Pay order goes out and its answer (unpaid) comes back to the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayResultTest {

	/** The order as the server sends it: DES/CBC with the key derived from the seed, Base64. */
	private static String encrypt(String json) throws Exception {
		byte[] key = new HashUtil().hash("YOUR_KEY_SEED").substring(0, 8).toLowerCase().getBytes();
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
		return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes("UTF-8")));
	}

	@Test
	public void weChatPayComesBackUnpaid() throws Exception {
		R25_PaymentActivity paying = Robolectric.buildActivity(R25_PaymentActivity.class).get();
		new ShareManager().payOrder(paying, encrypt("{\"partnerId\":\"p1\",\"prepayId\":\"wx1\",\"sign\":\"s\"}"));
		Intent answer = shadowOf(paying).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get().isFinishing());
		assertNull(shadowOf(paying).getNextStartedActivity());
		assertFalse(paying.isFinishing());
		assertNotNull(ShadowDialog.getLatestDialog());
	}
}
