/*
 * Tests sharing the app. A logged-in user opens the share screen, which shows a WeChat icon.
 * Pressing the share button hands the sharing library a web-page share with the download URL and
 * the app's title.
 */
package com.rentelor.beautycn.activity.user;

import android.widget.ImageView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(AppTestRunner.class)
public class UserShareActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}


	@Test
	public void theAppIsSharedToWechatAsItsDownloadPage() {
		UserShareActivity activity = Robolectric.buildActivity(UserShareActivity.class).setup().get();
		assertNotNull(((ImageView) activity.findViewById(R.id.iv_weixin)).getDrawable());
		System.setProperty("sharesdk.share.platform", "Wechat");
		// Keeps the previous parameters so the wait can detect a new share by identity.
		Platform.ShareParams before = OnekeyShare.getLastShareParams();
		activity.findViewById(R.id.ll_save).performClick();
		waitFor("the share", () -> OnekeyShare.getLastShareParams() != before);
		Platform.ShareParams shared = OnekeyShare.getLastShareParams();
		assertEquals("http://salon-app.example/download.html", shared.getUrl());
		assertEquals("中国美发沙龙统一前台", shared.getTitle());
		// The share goes out as a web page, not as an image or text.
		assertEquals(Platform.SHARE_WEBPAGE, shared.getShareType());
	}
}
