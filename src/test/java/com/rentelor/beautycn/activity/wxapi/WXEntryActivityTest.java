/*
 * Tests the WeChat entry screen's two callbacks. A get-message request starts WelcomeActivity. A
 * show-message request whose media object is an app-extend object shows that object's extInfo as a
 * toast.
 */
package com.rentelor.beautycn.activity.wxapi;

import android.content.Intent;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void wechatsRequestsOpenTheAppAndShowTheMessage() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		// An empty message is enough to launch the app.
		entry.onGetMessageFromWXReq(new WXMediaMessage());
		Intent launch = shadowOf(entry).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

		// extInfo carries the text the screen must show in the toast.
		WXAppExtendObject app = new WXAppExtendObject();
		app.extInfo = "来自微信的消息";
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = app;
		entry.onShowMessageFromWXReq(message);
		assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
	}
}
