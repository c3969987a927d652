// Stand-in for ShareSDK's OnekeyShare (not served by any registry). There is no share menu: show() shares,
// on the main looper, to the platform named by system property sharesdk.share.platform (e.g. "Wechat"): the
// customize callback fills the ShareParams, which getLastShareParams() keeps for a test, then the callback
// gets onComplete(ACTION_SHARE). With no setting, or a hidden or unknown name, the share is cancelled.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OnekeyShare {

	private static volatile Platform.ShareParams lastShareParams;

	private final Set<String> hiddenPlatforms = new HashSet<String>();
	private String text;
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;

	/** The params of the last share that completed, null before any. */
	public static Platform.ShareParams getLastShareParams() {
		return lastShareParams;
	}

	/** Web or client sign-in: there is neither here. */
	public void disableSSOWhenAuthorize() {
	}

	public void addHiddenPlatform(String name) {
		hiddenPlatforms.add(name);
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The view is shared as a picture by platforms that take one; none here does. */
	public void setViewToShare(View view) {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void show(Context context) {
		String name = System.getProperty("sharesdk.share.platform");
		final Platform platform = name == null || hiddenPlatforms.contains(name) ? null
				: ShareSDK.getPlatform(name);
		final Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		final PlatformActionListener cb = callback;
		final ShareContentCustomizeCallback customize = customizeCallback;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (platform == null) {
					if (cb != null) {
						cb.onCancel(null, Platform.ACTION_SHARE);
					}
					return;
				}
				if (customize != null) {
					customize.onShare(platform, params);
				}
				lastShareParams = params;
				if (cb != null) {
					cb.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
				}
			}
		});
	}
}
