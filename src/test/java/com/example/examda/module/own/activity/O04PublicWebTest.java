package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.examda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21: O04 opened with the extras its starters pass shows the title and loads the page with the Referer header. */
@RunWith(RobolectricTestRunner.class)
public class O04PublicWebTest {
	@Test
	public void webPageOpened() {
		String url = "http://m.wx.exam-site.example/integral/appraffle";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), O04_PublicWebActivity.class).putExtra("title", "积分抽奖")
				.putExtra("url", url).putExtra("type", 0);
		O04_PublicWebActivity a = Robolectric.buildActivity(O04_PublicWebActivity.class, intent).setup().get();
		assertEquals("积分抽奖", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
		assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
		assertEquals("www.examsite.example", shadowOf(a.webView).getLastAdditionalHttpHeaders().get("Referer"));
	}
}
