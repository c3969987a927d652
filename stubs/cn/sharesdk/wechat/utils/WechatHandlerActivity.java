// Stand-in for ShareSDK's WeChat callback activity (not served by any registry). There is no WeChat client
// here to send requests, so the two handlers are only called by whoever starts them; by default they do nothing.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	/** WeChat asks the app to open with a message. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat asks the app to show a message. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
