/*
 * Opens the ShareSDK one-key share dialog with QQ hidden from its platform list, and attaches a
 * ShareContent callback that rewrites the share parameters for the chosen platform. showShare
 * derives the title from shareType and reports the outcome to a ShareResultListener along with the
 * work id. showShareDefault takes the title directly and sets no result callback.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rentelor.beautycn.activity.wxapi.ShareResultListener;

public class ShareHelper {

	public static void showShare(Context context, int shareType, String workId,
			String text, String linkUrl, String imageUrl,
			View hiddenView) {
		// The SDK is initialised on every call, before the dialog is built.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.addHiddenPlatform(QQ.NAME);
		// 设置分享内容
		oks.setText(text);
		if (hiddenView != null)
			oks.setViewToShare(hiddenView);
		oks.setCallback(new ShareResultListener(context, shareType, workId));
		// A shareType of 1 uses the share text as the title, 2 uses a fixed stylist-share title,
		// and 3 a fixed store-share title; any other value leaves the title empty.
		String title = "";
		if (shareType == 1) {
			title = text;
		} else if (shareType == 2) {
			title = "发型师分享";
		} else if (shareType == 3) {
			title = "门店分享";
		}
		oks.setShareContentCustomizeCallback(new ShareContent(text, linkUrl,
				imageUrl, title));

		// 启动分享GUI
		oks.show(context);
	}
	public static void showShareDefault(Context context,String title, String text,
			String linkUrl, String imageUrl,
			View hiddenView) {
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.addHiddenPlatform(QQ.NAME);
		// 设置分享内容
		oks.setText(text);
		if (hiddenView != null)
			oks.setViewToShare(hiddenView);
		oks.setShareContentCustomizeCallback(new ShareContent(text, linkUrl,
				imageUrl, title));

		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * Holds the text, link, image URL and title captured at construction; the no-argument
	 * constructor leaves all four null.
	 */
	static class ShareContent implements ShareContentCustomizeCallback {

		private String text;
		private String url;
		private String imageUrl;
		private String title;

		public ShareContent() {
		}

		public ShareContent(String shareText, String titleUrl, String imageUrl,
				String title) {
			this.text = shareText;
			this.url = titleUrl;
			this.imageUrl = imageUrl;
			this.title = title;
		}

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			Log.d("share", text + ":" + url + ":" + imageUrl);
			// WeChat chat and Moments both share as a webpage card with link and image; Moments
			// gets the share text as its title, while chat gets the title field.
			if (WechatMoments.NAME.equals(platform.getName())
					|| Wechat.NAME.equals(platform.getName())) {
				Log.d("share", "微信" + Wechat.NAME);
				paramsToShare.setUrl(url);
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setImageUrl(imageUrl);
				if (WechatMoments.NAME.equals(platform.getName()))
					paramsToShare.setTitle(text);
				else
					paramsToShare.setTitle(title);
				paramsToShare.setText(text);
			} else if (QQ.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
				paramsToShare.setTitleUrl(url);
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setSite("靓丽预约");
				paramsToShare.setSiteUrl("http://api.salon-booking.example/");
			}
			else {
				paramsToShare.setUrl(url);
				paramsToShare.setImageUrl(imageUrl);
				paramsToShare.setText(text);
			}
		}

	}

}
