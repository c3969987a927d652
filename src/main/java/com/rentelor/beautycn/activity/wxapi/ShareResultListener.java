/*
 * Reacts to ShareSDK share outcomes with toasts and, on success, reports the share to a
 * share-service endpoint. The constructor captures the context, share type and work id, plus the
 * "beautycn" private preferences and a device id read once from UserIdProvider. onComplete turns
 * the share type into a path segment and formats the address with the product name and work id. It
 * then writes the access token, device id and cache flag into HttpRequest's static fields and
 * executes the request with a ShareRequestCallback.
 */
package com.rentelor.beautycn.activity.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.HttpRequest;
import app.util.UserIdProvider;
import app.util.Utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.rentelor.beautycn.MainApp;

import java.util.HashMap;

public class ShareResultListener implements PlatformActionListener {

	Context context;
	int shareType;
	String workId;
	String deviceId;
	SharedPreferences prefs;

	public ShareResultListener(Context context, int shareType, String workId) {
		this.prefs = context.getSharedPreferences("beautycn", Context.MODE_PRIVATE);
		this.deviceId = UserIdProvider.getUserId(context);
		this.context = context;
		this.shareType = shareType;
		this.workId = workId;
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> arg2) {
		Utils.showToast(context, "正在请求分享服务器");
		// Types other than 1, 2 or 3 keep this empty string, so type 4 gives an address ending in
		// /m//add/ followed by the work id.
		String shareRef = "";
		if (shareType == 1)
			shareRef = "work";
		if (shareType == 2)
			shareRef = "designer";
		if (shareType == 3)
			shareRef = "shop";

		String address = String
				.format("http://api.share-service.example/message/share/p/%1$s/m/%2$s/add/%3$s",
						MainApp.productName, shareRef, workId);

		// These are class-level fields, so the values stay set for any later HttpRequest use; with
		// no stored token the empty default is used.
		HttpRequest.accessToken = prefs.getString("access_token", "");
		HttpRequest.deviceId = deviceId;
		HttpRequest.cacheEnabled = true;
		HttpRequest req = HttpRequest.create(context, address);
		req.setCallback(new ShareRequestCallback(this));
		req.execute();

	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Utils.showToast(context, "分享失败");
		t.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Utils.showToast(context, "取消分享");
	}

}
