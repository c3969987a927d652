// Stand-in for ShareSDK's Platform (2.x API; not served by any registry). Sign-in is not rebuilt:
// showUser reads the signed-in user from system properties sharesdk.<name>.userId, .userName, .userIcon,
// .userGender and .token, and on the main looper calls the listener's onComplete(ACTION_USER_INFOR) when
// sharesdk.<name>.userId is set, else onError (the platform's client is not installed).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

	public static final int ACTION_USER_INFOR = 1;
	public static final int ACTION_SHARE = 2;
	public static final int SHARE_WEBPAGE = 4;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	protected Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Web or client sign-in: there is neither here, so the choice changes nothing. */
	public void SSOSetting(boolean disable) {
	}

	/** account null: the user who signs in. */
	public void showUser(String account) {
		db.load(name);
		final boolean signedIn = db.getUserId() != null;
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (signedIn) {
					l.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
				} else {
					l.onError(Platform.this, ACTION_USER_INFOR,
							new IllegalStateException(name + " client is not installed"));
				}
			}
		});
	}

	/** Forgets the signed-in user's data. */
	public void removeAccount() {
		db.clear();
	}

	/** What is shared; OnekeyShare fills it through ShareContentCustomizeCallback. */
	public static class ShareParams {
		private String text, title, titleUrl, url, imageUrl, site, siteUrl;
		private int shareType;

		public void setText(String text) { this.text = text; }
		public void setTitle(String title) { this.title = title; }
		public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
		public void setUrl(String url) { this.url = url; }
		public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
		public void setSite(String site) { this.site = site; }
		public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
		public void setShareType(int shareType) { this.shareType = shareType; }

		public String getText() { return text; }
		public String getTitle() { return title; }
		public String getUrl() { return url; }
		public int getShareType() { return shareType; }
	}
}
