/*
 * Receives WeChat callbacks through ShareSDK's WechatHandlerActivity base and answers with two
 * plain Android actions: starting this package's launch intent, or toasting extended info.
 */
package com.rentelor.beautycn.activity.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message，打开本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		startActivity(getPackageManager().getLaunchIntentForPackage(
				getPackageName()));

	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 若消息中带有应用的自定义信息，则以Toast展示该信息。
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// The checks run left to right, so the cast below happens only for a non-null
		// WXAppExtendObject.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}

	}

}
